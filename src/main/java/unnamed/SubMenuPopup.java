/*
 * A popup for MenuBarPresenter built in one of two variants: variant 0 shows a submenu, and
 * variant 1 is the one stored as the presenter's overflow popup. Both hand the presenter's
 * callback to the popup. On dismissal, each clears its own slot on the presenter before the base
 * dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class SubMenuPopup extends PopupMenuHelper {
    public final int variant;

    public final MenuBarPresenter parent;

    public SubMenuPopup(MenuBarPresenter parent, Context c, NestedMenu subMenu, View anchor) {
        super(c, subMenu, anchor, false, 2130903074, 0);
        this.variant = 0;
        this.parent = parent;
        // When the item's 0x20 flag is clear, the popup anchors to the overflow button, or to the
        // menu view if there is no button; otherwise anchorView stays as the superclass left it.
        if ((subMenu.item.flags & 0x20) != 32) {
            View anchorView = parent.overflowButton;
            if (anchorView == null) anchorView = (View) parent.menuView;
            this.anchorView = anchorView;
        }
        MenuPresenterCallback callback = presenterCallback = parent.presenterCallback;
        DropDownPopup popup = this.popup;
        if (popup != null) popup.setCallback(callback);
    }

    public SubMenuPopup(MenuBarPresenter parent, Context c, MenuBuilder menu, View anchor) {
        super(c, menu, anchor, true, 2130903074, 0);
        this.variant = 1;
        this.parent = parent;
        dropDownGravity = 8388613;
        MenuPresenterCallback callback = presenterCallback = parent.presenterCallback;
        DropDownPopup popup = this.popup;
        if (popup != null) popup.setCallback(callback);
    }

    @Override
    public final void onDismiss() {
        switch (this.variant) {
            case 0:
                this.parent.subMenuPopup = null;
                super.onDismiss();
                break;
            default:
                MenuBuilder menu = this.parent.menu;
                // Variant 1 closes the whole menu, passing true, before clearing the overflow
                // slot.
                if (menu != null) menu.close(true);
                this.parent.overflowPopup = null;
                super.onDismiss();
                break;
        }
    }
}
