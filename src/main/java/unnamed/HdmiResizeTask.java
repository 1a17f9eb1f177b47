package unnamed;

import android.util.Size;

/**
 * Gives a camera preview surface of the external display's presentation the new preview size:
 * kind 0 the main one, any other kind the secondary one.
 */
public final class HdmiResizeTask implements Runnable {
    public final FocusOverlay overlay;
    public final Size size;
    public final int kind;

    public HdmiResizeTask(FocusOverlay overlay, Size size, int kind) {
        this.overlay = overlay;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.overlay.cameraPrimaryOverlay.setSurfaceSize(this.size);
        } else {
            this.overlay.cameraSecondaryOverlay.setSurfaceSize(this.size);
        }
    }
}
