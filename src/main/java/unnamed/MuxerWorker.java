package unnamed;

import android.os.HandlerThread;

/**
 * The thread one SoftwareMuxer works on when CameraActivity.useMuxerThread is set.
 */
public final class MuxerWorker extends HandlerThread {
    public final MuxerHandler handler;

    public MuxerWorker(SoftwareMuxer muxer) {
        super("MuxerWorker");
        start();
        this.handler = new MuxerHandler(getLooper(), muxer);
    }
}
