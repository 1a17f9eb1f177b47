package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What a DialogBuilder collects before show(): texts, buttons, icon and the close listeners.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public int iconId;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    // List dialogs: the item listener, and whether a pick leaves the dialog open.
    public DialogInterface.OnClickListener clickListener;
    public boolean keepOpen;

    public DialogParams(Context context) {
        this.context = context;
    }
}
