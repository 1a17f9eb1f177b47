package unnamed;

/**
 * Follow-up jobs of the settings controller. 0, 14 and 20 run off the UI thread and apply the
 * current settings to the camera request (after an orientation change, after the timers stop, after
 * a range jump); 2 clears both ramp buttons before a ramp starts or is cancelled; 29 refreshes the
 * HDR label after the HDR state changed.
 */
public final class ModeRefreshTask implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public ModeRefreshTask(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraSettingsController2 controller = this.controller;
        switch (this.kind) {
            case 2:
                // The pressed button is marked again by the caller when a new ramp starts.
                controller.activity.rampStartButton.setActivated(false);
                controller.activity.rampEndButton.setActivated(false);
                return;
            case 29:
                controller.updateHdrLabel();
                return;
            default:
                controller.activity.applySettings();
                return;
        }
    }
}
