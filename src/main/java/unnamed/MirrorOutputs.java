package unnamed;

import android.media.ImageReader;

/**
 * The readers that mirror the first and second image readers' frames.
 */
public final class MirrorOutputs {
    public ImageReader firstMirror;
    public ImageReader secondMirror;
}
