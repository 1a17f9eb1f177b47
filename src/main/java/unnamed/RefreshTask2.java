/*
 * Runs on behalf of an ExposureTimerTask and refreshes its controller's CameraActivity. Mode 0
 * only refreshes; any other mode applies settings first. While the controller's autoExposure is
 * set, each run marks settingsState changed.
 */
package unnamed;

import android.os.Build;

public final class RefreshTask2 implements Runnable {
    public final int mode;
    public final ExposureTimerTask owner;

    public RefreshTask2(ExposureTimerTask frameTimerTask, int i) {
        this.mode = i;
        this.owner = frameTimerTask;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CameraSettingsController2 controller = this.owner.controller;
                CameraActivity activity = controller.activity;
                activity.refreshUi();
                if (controller.autoExposure) {
                    activity.settingsState.changed = true;
                    // Below SDK 29, autoExposure is cleared after one mark, so later runs skip it
                    // until it is set again. On 29 and up it stays set, and every run marks again.
                    if (Build.VERSION.SDK_INT < 29) {
                        controller.autoExposure = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                CameraSettingsController2 controller2 = this.owner.controller;
                CameraActivity activity2 = controller2.activity;
                // Settings are applied before the UI refresh.
                activity2.applySettings();
                activity2.refreshUi();
                if (controller2.autoExposure) {
                    activity2.settingsState.changed = true;
                    if (Build.VERSION.SDK_INT < 29) {
                        controller2.autoExposure = false;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
