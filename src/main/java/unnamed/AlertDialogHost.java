package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * An alert dialog whose title, message, buttons and list the controller holds.
 */
public final class AlertDialogHost extends Dialog {
    public final AlertDialogController controller;

    public AlertDialogHost(Context context, int themeResId) {
        super(context, themeResId);
        this.controller = new AlertDialogController(getContext(), this, getWindow());
    }

    // The platform dialog requests its own window features; there is no separate delegate.
    public final Dialog getDelegate() {
        return this;
    }
}
