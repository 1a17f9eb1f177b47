package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of the settings controller's confirm dialogs (ActionClickListener3 19,
 * ActionClickListener5 4).
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final CameraSettingsController2 target;
    public final int kind;

    public DismissListener(CameraSettingsController2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A shown dialog brings the system bars back; the camera screen hides them again.
        this.target.activity.mainActivity.updateSystemBars();
    }
}
