package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs SoftwareMuxer's numbered messages on the muxer worker's thread.
 */
public final class MuxerHandler extends Handler {
    public final SoftwareMuxer muxer;

    public MuxerHandler(Looper looper, SoftwareMuxer muxer) {
        super(looper);
        this.muxer = muxer;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.muxer.handleMessage(msg);
    }
}
