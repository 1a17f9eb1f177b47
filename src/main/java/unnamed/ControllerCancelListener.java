package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the preset delete and overwrite dialogs (ActionClickListener2 9/10).
 */
public final class ControllerCancelListener implements DialogInterface.OnCancelListener {
    public final CameraSettingsController2 target;
    public final int kind;

    public ControllerCancelListener(CameraSettingsController2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A shown dialog brings the system bars back; the camera screen hides them again.
        this.target.activity.mainActivity.updateSystemBars();
    }
}
