package unnamed;

/**
 * UI job by kind: 12 and 18 follow the bottom colour and menu buttons being hidden, 4 follows
 * the primary renderer being switched off.
 */
public final class LayoutRunnable implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public LayoutRunnable(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                this.controller.updateFilterButtons();
                return;
            case 18:
                this.controller.updateMenuState2();
                return;
            default:
                this.controller.updateOverlayVisibility();
        }
    }
}
