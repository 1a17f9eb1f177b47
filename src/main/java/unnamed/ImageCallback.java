package unnamed;

import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

/**
 * The preview reader's listener. The renderer draws into this reader only for a requested frame
 * grab, so each RGBA image is copied out, the request is cleared and ImageSaver writes it as a JPG
 * off the frame thread.
 */
public final class ImageCallback implements ImageReader.OnImageAvailableListener {
    public final CameraActivity camera;

    public ImageCallback(CameraActivity camera) {
        this.camera = camera;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // One image arrives per grab, so the next image is the grabbed one.
        Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }
        Image.Plane plane = image.getPlanes()[0];
        // The image goes back to the reader now, so its pixels are copied first.
        ByteBuffer pixels = ByteBuffer.allocate(plane.getBuffer().remaining());
        pixels.put(plane.getBuffer()).rewind();
        ImageSaver saver = new ImageSaver(this.camera, false, pixels, plane.getRowStride(), image.getHeight(),
                plane.getPixelStride(), image.getWidth());
        image.close();
        SurfaceRenderer renderer = this.camera.renderer;
        if (renderer != null) {
            renderer.setSnapshotRequested(false);
        }
        CameraActivity.backgroundExecutor.execute(saver);
    }
}
