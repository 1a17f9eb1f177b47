/*
 * Collects dialog settings in a DialogParams and builds a platform AlertDialog from them only when
 * show is called. Each setter resolves its string resource right away through the params' context
 * and stores the text, plus the listener for buttons. show always passes on the title, message,
 * view and the cancel and dismiss listeners, but adds the icon and buttons only when they were
 * set.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's alert dialog builder; show() hands the collected params to the platform AlertDialog.
 */
public final class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public final void setTitle(int resId) {
        // getText resolves the resource immediately, so an unknown resId throws here rather than
        // in show.
        params.title = params.context.getText(resId);
    }

    public final void setMessage(int resId) {
        params.message = params.context.getText(resId);
    }

    public final void setView(View view) {
        params.view = view;
    }

    public final void setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(resId);
        params.positiveListener = listener;
    }

    public final void setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(resId);
        params.negativeListener = listener;
    }

    public final AlertDialog show() {
        DialogParams p = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setView(p.view)
                .setOnCancelListener(p.onCancelListener)
                .setOnDismissListener(p.onDismissListener);
        // An icon id of 0 means no icon, because 0 is never a valid resource id.
        if (p.iconId != 0) {
            builder.setIcon(p.iconId);
        }
        if (p.positiveText != null) {
            builder.setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            builder.setNegativeButton(p.negativeText, p.negativeListener);
        }
        // AlertDialog.Builder.show creates the dialog, shows it and returns it; calling show again
        // builds a second dialog from the same params.
        return builder.show();
    }
}
