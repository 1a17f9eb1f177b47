package unnamed;

import android.view.View;

/**
 * Runs on the UI thread after the top menu hide option steps to 3 (always hide): kind 28 hides the
 * top panel.
 */
public final class MenuUiTask implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public MenuUiTask(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 28:
                this.controller.activity.topPanel.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
