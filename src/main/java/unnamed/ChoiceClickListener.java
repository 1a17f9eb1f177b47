package unnamed;

import android.view.View;

/**
 * LUT panel choices: kind 0 picks the preset type, kind 1 the cube size; the LUT export reads
 * both, and only the tapped button of the row stays selected. Kind 2 is the panel's export button.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final int value;
    public final int kind;

    public ChoiceClickListener(CameraSettingsController2 controller, int value, int kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            this.controller.activity.exportLut();
            return;
        }
        if (this.kind == 0) {
            // The type is the LUT view's mode (1 red, 4 teal, as the buttons name them): one LUT
            // is now shown, so the view appears (ViewUpdateTask 0) with that type (1). The LUT's
            // tables take the custom black and white points in type 4 (lutCurveMode).
            CameraSettingsController2.activeCameraId = CameraSettingsController2.lutCurveMode = CameraActivity.presetMode = this.value;
            CameraActivity.activeModeCount = 1;
            this.controller.activity.hostActivity.runOnUiThread(new ViewUpdateTask(this.controller, 1));
            this.controller.activity.hostActivity.runOnUiThread(new ViewUpdateTask(this.controller, 0));
        } else {
            CameraSettingsController2.cachedZoomIndex = this.value;
        }
        android.view.ViewGroup row = (android.view.ViewGroup) view.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(row.getChildAt(i) == view);
        }
    }
}
