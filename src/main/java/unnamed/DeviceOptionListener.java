package unnamed;

import android.view.View;

/**
 * The device option rows: kind 0 turns the video's HDMI output on or off (toggleHdmi), 1 the
 * preview's mirror on an external display (updateHdmiMode), 2 steps the screen brightness, 3 the
 * screen-off limit, and any other kind opens the recorded files.
 */
public final class DeviceOptionListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final int kind;

    public DeviceOptionListener(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.controller.toggleHdmi(CameraActivity.videoHdmi == 0);
                return;
            case 1:
                this.controller.updateHdmiMode(CameraActivity.previewHdmi == 0);
                return;
            case 2:
                this.controller.toggleBrightness(true);
                return;
            case 3:
                this.controller.cycleScreenOffLimit(true);
                return;
            default:
                this.controller.openFileBrowser();
        }
    }
}
