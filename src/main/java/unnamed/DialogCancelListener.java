package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the preset name dialog. The click closes the dialog, and
 * its DialogDismissListener does the rest.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final PresetController target;
    public final int kind;

    public DialogCancelListener(PresetController target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
