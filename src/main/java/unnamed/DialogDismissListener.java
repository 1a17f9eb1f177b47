package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of the preset name dialog (ActionClickListener5 3).
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PresetController target;
    public final int kind;

    public DialogDismissListener(PresetController target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A shown dialog brings the system bars back; the camera screen hides them again.
        ((CameraActivity) this.target.host).mainActivity.updateSystemBars();
    }
}
