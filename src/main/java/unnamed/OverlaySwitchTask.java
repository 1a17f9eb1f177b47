package unnamed;

/**
 * Kind 0: gives the external display's presentation a new rotation, then runs the follow-up job
 * once its surface is ready (the camera restart after an HDMI change).
 */
public final class OverlaySwitchTask implements Runnable {
    public final FocusOverlay overlay;
    public final int rotation;
    public final boolean rotationSupported;
    public final String caller;
    public final Runnable then;
    public final int kind;

    public OverlaySwitchTask(FocusOverlay overlay, int rotation, boolean rotationSupported, String caller, Runnable then, int kind) {
        this.overlay = overlay;
        this.rotation = rotation;
        this.rotationSupported = rotationSupported;
        this.caller = caller;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.overlay.applyRotation(this.rotation, this.rotationSupported);
                this.overlay.runOnSurface(this.caller, this.then);
                return;
            default:
                return;
        }
    }
}
