package unnamed;

import android.util.Size;

/**
 * Gives a camera preview view its buffer size on the UI thread: kind 0 the primary preview, any
 * other kind the secondary one.
 */
public final class SurfaceSizeUpdate implements Runnable {
    public final CameraActivity camera;
    public final Size size;
    public final int kind;

    public SurfaceSizeUpdate(CameraActivity camera, Size size, int kind) {
        this.camera = camera;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.camera.primaryPreview.setSurfaceSize(this.size);
        } else {
            this.camera.secondaryPreview.setSurfaceSize(this.size);
        }
    }
}
