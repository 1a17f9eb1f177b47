package unnamed;

import android.view.View;

/**
 * Runs on the UI thread after the top menu hide option steps to 0 (never hide): kind 14 shows the
 * top panel again.
 */
public final class MenuTask implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public MenuTask(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                this.controller.activity.topPanel.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
