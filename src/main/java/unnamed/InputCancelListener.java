package unnamed;

import android.content.DialogInterface;

/**
 * Cancel (back or outside touch) of the settings controller's confirm and input dialogs.
 */
public final class InputCancelListener implements DialogInterface.OnCancelListener {
    public final CameraSettingsController2 target;
    public final int kind;

    public InputCancelListener(CameraSettingsController2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A shown dialog brings the system bars back; the camera screen hides them again.
        this.target.activity.mainActivity.updateSystemBars();
    }
}
