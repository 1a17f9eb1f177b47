/*
 * Keeps what is needed to open a menu drop-down: the menu, anchor, style attribute and resource,
 * and gravity. Dismissal clears the popup reference, so popup is non-null only while a drop-down
 * is shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a menu in a drop-down anchored on a view; popup is the drop-down while it is open.
 */
public class PopupMenuHelper implements PopupWindow.OnDismissListener {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public View anchorView;
    /**
     * 8388611 is Gravity.START, so the drop-down aligns to the anchor's start edge.
     */
    public int dropDownGravity = 8388611;
    public MenuPresenterCallback presenterCallback;
    public DropDownPopup popup;

    public PopupMenuHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    @Override
    public void onDismiss() {
        // Clearing the reference here keeps a closed drop-down from being taken for an open one.
        this.popup = null;
    }
}
