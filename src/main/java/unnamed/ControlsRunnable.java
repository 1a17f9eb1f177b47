package unnamed;

/**
 * UI job by kind: 22 and 25 follow the bottom colour and menu buttons back to shown, 10 follows
 * the secondary renderer being switched off; 30 hides the overlay UiTask 13 shows, 31/32 show and
 * hide the histogram.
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
            case 30:
                this.controller.activity.overlayView.setVisibility(8);
                return;
            case 31:
            case 32:
                this.controller.activity.histogramView.setVisibility(this.kind == 31 ? 0 : 8);
                return;
            default:
                this.controller.updateOverlayVisibility();
        }
    }
}
