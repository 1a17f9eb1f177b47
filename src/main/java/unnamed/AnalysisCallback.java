package unnamed;

import android.media.Image;
import android.media.ImageReader;

/**
 * The raw reader's listener. The reader holds two images, so each one is released at once to keep
 * the raw stream flowing.
 */
public final class AnalysisCallback implements ImageReader.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image != null) {
            image.close();
        }
    }
}
