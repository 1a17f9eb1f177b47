package unnamed;

/**
 * Kind 25 refreshes the labels on the UI thread; kind 29 runs on the background handler after
 * the pending surfaces were dropped and reopens the camera.
 */
public final class DelayedAction implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public DelayedAction(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 29) {
            this.controller.openCamera(null);
            return;
        }
        this.controller.updateLabels();
    }
}
