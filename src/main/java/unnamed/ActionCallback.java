package unnamed;

import android.widget.CompoundButton;

/**
 * Kind 1: the two LUT switches. Each turns its part of the LUT on or off and enables its slider
 * to match; the export reads the same statics.
 */
public final class ActionCallback implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final CameraSettingsController2 controller;

    public ActionCallback(int kind, CameraSettingsController2 controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        CameraActivity activity = this.controller.activity;
        if (button == activity.firstLutSwitch) {
            CameraSettingsController2.defaultColorFilter = checked ? 1 : 0;
            activity.firstLutSeekBar.setEnabled(checked);
        } else {
            CameraSettingsController2.contrastEnabled = checked ? 1 : 0;
            activity.secondLutSeekBar.setEnabled(checked);
        }
    }
}
