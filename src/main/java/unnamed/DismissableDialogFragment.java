package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * A dialog fragment whose dismissal is reported to its listener (DispatchRunnable 3).
 */
public final class DismissableDialogFragment {
    public DialogInterface.OnDismissListener dismissListener;
    public Dialog dialog;
}
