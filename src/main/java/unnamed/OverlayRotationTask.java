package unnamed;

/**
 * Gives the external display's presentation a new rotation, then shows its GPU preview surface
 * again: kind 1 the rotated one, any other kind the plain one.
 */
public final class OverlayRotationTask implements Runnable {
    public final FocusOverlay overlay;
    public final boolean rotationSupported;
    public final int rotation;
    public final int kind;

    public OverlayRotationTask(FocusOverlay overlay, boolean rotationSupported, int rotation, int kind) {
        this.overlay = overlay;
        this.rotationSupported = rotationSupported;
        this.rotation = rotation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.overlay.applyRotation(this.rotation, this.rotationSupported);
        if (this.kind == 1) {
            this.overlay.showGpuPreviewRight(false);
        } else {
            this.overlay.showGpuPreview(false);
        }
    }
}
