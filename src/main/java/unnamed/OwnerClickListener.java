package unnamed;

import android.view.View;
import android.view.ViewGroup;

import lv.brivirio.mcpro24fps.MCNumberPicker;

/**
 * Click on a button of the white balance list (kind 0): selects that white balance mode, marks only
 * the clicked button and applies the mode to the camera. Kind 1 is the list's save button.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final CameraSettingsController2 owner;
    public final int value;
    public final int kind;

    public OwnerClickListener(CameraSettingsController2 owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CameraActivity activity = this.owner.activity;
                if (this.value > 99) {
                    // A stored preset ("id|name|temperature|tint") is its temperature picked on the
                    // Kelvin picker, as a scroll picks one, with its tint.
                    String[] fields = activity.wbPresetPrefs.getString("wb_preset_" + this.value, "").split("\\|", -1);
                    CameraActivity.wbTint = Float.parseFloat(fields[3]);
                    MCNumberPicker picker = activity.kelvinPicker;
                    int from = picker.getValue();
                    picker.setIDValue(String.valueOf(Math.round(Float.parseFloat(fields[2]) / 100.0f) * 100));
                    picker.onValueChange(picker, from, picker.getValue());
                }
                CameraActivity.selectedWhiteBalance = this.value;
                activity.awbButton.setText(activity.getWbPresetName(this.value, false));
                ViewGroup list = activity.whiteBalanceList;
                for (int i = 0; i < list.getChildCount(); i++) {
                    list.getChildAt(i).setSelected(false);
                }
                view.setSelected(true);
                activity.prefs.saveWbPresets();
                activity.applySettings();
                return;
            }
            case 1:
                // The list's save button: the current white balance becomes a named preset.
                this.owner.activity.showWbPresetNameDialog();
                return;
            default:
                return;
        }
    }
}
