package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the settings controller's confirm dialogs. The click closes the dialog, and
 * its DismissListener does the rest.
 */
public final class CancelListener2 implements DialogInterface.OnClickListener {
    public final CameraSettingsController2 target;
    public final int kind;

    public CancelListener2(CameraSettingsController2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
