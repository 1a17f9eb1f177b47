package unnamed;

/**
 * Kind 17 resends the request on the camera handler after a mode change; kind 21 is the
 * executor's background job (runBackgroundTask), which refreshes the meter.
 */
public final class HandlerTaskB implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public HandlerTaskB(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity activity = this.controller.activity;
        if (this.kind == 17) {
            activity.resetSettings();
            activity.applyRequest(activity.requestBuilder, false);
            return;
        }
        this.controller.refreshMeter();
    }
}
