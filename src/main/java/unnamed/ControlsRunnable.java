package unnamed;

/**
 * UI job by kind: 22 and 25 follow the bottom colour and menu buttons back to shown, 10 follows
 * the secondary renderer being switched off.
 */
public final class ControlsRunnable implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public ControlsRunnable(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22:
                this.controller.updateFilterButtons();
                return;
            case 25:
                this.controller.updateMenuState2();
                return;
            default:
                this.controller.updateOverlayVisibility();
        }
    }
}
