package unnamed;

import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ImageView;

import java.util.List;

/**
 * Follow-up jobs posted with a target and a value. Kind 10: after an encoded video frame, asks the
 * encoder for a sync frame when the frame flags say so (value[0] == 1). Kind 14: hands a loaded
 * font to its callback. Kind 16: publishes the launcher shortcuts. Kind 17: shows a file's
 * thumbnail.
 */
public final class BufferDrainTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public BufferDrainTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10: {
                int[] flags = (int[]) this.value;
                if (flags[0] == 1) {
                    CameraActivity session = ((VideoCodecCallback) this.target).session;
                    MediaCodec codec = session.getVideoCodec();
                    if (codec != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("request-sync", 0);
                        try {
                            codec.setParameters(bundle);
                        } catch (Exception e) {
                            session.logException(e, new Pair[0]);
                        }
                    }
                }
                return;
            }
            case 14:
                ((FontCallback) this.target).onFontRetrieved((android.graphics.Typeface) this.value);
                return;
            case 16:
                ((ShortcutManager) this.target).setDynamicShortcuts((List) this.value);
                return;
            case 17:
                ((ImageView) this.value).setImageBitmap((Bitmap) this.target);
                return;
            default:
                return;
        }
    }
}
