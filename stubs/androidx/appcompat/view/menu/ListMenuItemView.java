package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.MenuItemBinder;
import unnamed.MenuItemImpl;

/**
 * Stand-in for androidx.appcompat.view.menu.ListMenuItemView: the bundled menu code binds its own
 * item type (unnamed.MenuItemImpl), which the served AAR's row view does not take.
 */
public class ListMenuItemView extends LinearLayout implements MenuItemBinder {
    public MenuItemImpl itemData;
    public boolean groupDividerEnabled;
    public boolean forceShowIcon;

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(MenuItemImpl item) {
        this.itemData = item;
    }

    public MenuItemImpl getItemData() {
        return this.itemData;
    }

    public void setGroupDividerEnabled(boolean enabled) {
        this.groupDividerEnabled = enabled;
    }

    public void setForceShowIcon(boolean force) {
        this.forceShowIcon = force;
    }
}
