package unnamed;

/**
 * Runs one controller job chosen by kind. Kinds 23 and 26 are posted to the camera handler and
 * resend the request after zoom or ISO changed; the others refresh views on the UI thread.
 */
public final class ApplyZoomTask implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public ApplyZoomTask(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraSettingsController2 controller = this.controller;
        CameraActivity activity = controller.activity;
        switch (this.kind) {
            case 1:
                controller.updateProfileLabel();
                return;
            case 4:
                controller.updateSizeText();
                return;
            case 5:
            case 28:
                controller.updateZoomControls();
                return;
            case 7:
                controller.populateBluetoothDevices();
                return;
            case 8:
                // A long-press capture got its key-up code; shown like the short capture's.
                new UiTask(controller, 20).run();
                return;
            case 9:
            case 10:
                // A long or double capture got its key-down code.
                new UiTask(controller, 16).run();
                return;
            case 15:
                // The LUT export has ended: its progress view closes.
                activity.progressView.setVisibility(android.view.View.GONE);
                return;
            case 22:
                // After savePresetsAsync released the camera (the policy's accept, a restart):
                // the first start asks for the permissions, then the screen starts again.
                if (!activity.permissionsRequested) {
                    controller.requestRequiredPermissions();
                }
                activity.onResume();
                return;
            case 23:
                activity.applyRequest(activity.requestBuilder, false);
                return;
            case 24:
                controller.updateButtonsEnabled();
                return;
            case 26:
                // The new ISO goes into the request with the other settings.
                activity.applySettings();
                return;
            case 27:
                controller.refreshMeter();
                return;
            default:
                controller.refreshAllControls();
        }
    }
}
