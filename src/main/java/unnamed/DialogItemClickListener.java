/*
 * Turns a list item click into a dialog callback: the params' click listener gets the dialog and
 * the clicked position, and the dialog is then dismissed unless keepOpen is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams builder;
    public final AlertDialogController dialog;

    public DialogItemClickListener(DialogParams builder, AlertDialogController dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DialogParams params = builder;
        DialogInterface.OnClickListener listener = params.clickListener;
        // The callback runs before any dismissal, so it still sees the dialog open.
        listener.onClick(dialog.dialog, position);
        if (!params.keepOpen) {
            dialog.dialog.dismiss();
        }
    }
}
