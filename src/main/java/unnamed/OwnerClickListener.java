package unnamed;

import android.view.View;
import android.view.ViewGroup;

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
                CameraActivity.selectedWhiteBalance = this.value;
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
