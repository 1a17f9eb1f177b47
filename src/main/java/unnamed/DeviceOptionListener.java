package unnamed;

import android.view.View;

/**
 * The device option rows the other listeners leave out: kind 0 turns the preview's mirror on an
 * external display on or off (updateHdmiMode), 1 steps the screen-off limit, and any other kind
 * opens the recorded files.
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
                this.controller.updateHdmiMode(CameraActivity.previewHdmi == 0);
                return;
            case 1:
                this.controller.cycleScreenOffLimit(true);
                return;
            default:
                this.controller.openFileBrowser();
        }
    }
}
