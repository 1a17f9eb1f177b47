package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The window of an open menu, dropped down from its anchor; callback hears of the menu's close
 * and item picks.
 */
public final class DropDownPopup {
    public final PopupWindow popupWindow;
    public final View anchor;
    public MenuPresenterCallback callback;

    public DropDownPopup(Context context, View anchor) {
        this.popupWindow = new PopupWindow(context);
        this.anchor = anchor;
    }

    public final void setCallback(MenuPresenterCallback callback) {
        this.callback = callback;
    }

    // A showing popup is laid out again for its new content.
    public final void show() {
        if (this.popupWindow.isShowing()) {
            this.popupWindow.update();
        } else {
            this.popupWindow.showAsDropDown(this.anchor);
        }
    }

    public final void dismiss() {
        this.popupWindow.dismiss();
    }
}
