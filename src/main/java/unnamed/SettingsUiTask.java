package unnamed;

/**
 * UI-thread steps of the Sony high-frame-rate focus swap (PreviewSessionCallback): the session
 * starts in touch focus and goes back to auto focus once active. Kind 19: the focus controls show
 * the new session's mode. Kind 20: auto focus is restored and sent to the camera.
 */
public final class SettingsUiTask implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public SettingsUiTask(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity activity = this.controller.activity;
        if (this.kind == 20) {
            CameraActivity.focusMode = "auto";
            activity.applyFocusMode();
        }
        activity.updateFocusUi();
    }
}
