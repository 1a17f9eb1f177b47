package unnamed;

/**
 * Runs on the UI thread after the CPU preview textures were updated (DeferredTaskRunnable, kind
 * 1): the mirror display's CPU surface is turned like its GPU one (OverlayRotationTask) and shown,
 * the second preview's ("cpur") while the mirror keeps that one, else the first's; then the
 * caller's runnable runs. caller names the chain of steps that led here.
 */
public final class TextureUpdateTask implements Runnable {
    public final CameraActivity camera;
    public final int rotation;
    public final boolean rotationSupported;
    public final String caller;
    public final boolean remember;
    public final Runnable then;
    public final int kind;

    public TextureUpdateTask(CameraActivity camera, int rotation, boolean rotationSupported, String caller, boolean remember, Runnable then, int kind) {
        this.camera = camera;
        this.rotation = rotation;
        this.rotationSupported = rotationSupported;
        this.caller = caller;
        this.remember = remember;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FocusOverlay overlay = this.camera.focusOverlay;
        if (overlay != null && overlay.visible) {
            overlay.applyRotation(this.rotation, this.rotationSupported);
            if (overlay.surfaceMode.equals("cpur")) {
                overlay.showCpuPreviewRight(this.remember);
            } else {
                overlay.showCpuPreview(this.remember);
            }
        }
        if (this.then != null) {
            this.then.run();
        }
    }
}
