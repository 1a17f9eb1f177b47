package unnamed;

/**
 * Kind 3 refreshes the camera screen's controls on the UI thread once a preview session is ready.
 */
public final class UiRefreshRunnable implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public UiRefreshRunnable(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                this.controller.activity.refreshUi();
                return;
            default:
                return;
        }
    }
}
