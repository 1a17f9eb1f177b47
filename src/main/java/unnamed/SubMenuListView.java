/*
 * Maps each hover event to the menu item under the pointer, with header rows subtracted. The
 * listener hears exit for the previous item before enter for the new one, and hoveredItem carries
 * the last item between events. Key handling uses the two arrow keys fixed at construction from
 * the layout direction. The open key clicks the selected item to show its submenu, and the close
 * key clears the selection and closes the menu. All other keys, and both arrows when nothing is
 * selected, go to the base class.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

/**
 * A menu list view that opens and closes submenus with the arrow keys and reports hovered items.
 */
public final class SubMenuListView extends MenuListViewBase {
    public MenuHoverListener listener;
    /**
     * The item last reported as entered, or null. It is compared by reference to detect a change.
     */
    public MenuItemImpl hoveredItem;
    public final int openSubmenuKey;
    public final int closeSubmenuKey;

    public SubMenuListView(Context context, boolean isChildMenu) {
        super(context, isChildMenu);

        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            // Right-to-left layout: the left key opens a submenu.
            openSubmenuKey = KeyEvent.KEYCODE_DPAD_LEFT;
            closeSubmenuKey = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            // Left-to-right layout: the right key opens a submenu.
            openSubmenuKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            closeSubmenuKey = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    public void setHoverListener(MenuHoverListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onHoverEvent(MotionEvent hover) {
        // Without a listener no tracking happens, and hoveredItem keeps its last value.
        if (listener != null) {
            ListAdapter adapter = getAdapter();
            MenuItemAdapter menuItemAdapter;
            int headersCount = 0;

            // A header-wrapping adapter shifts list positions by its header count. That count is
            // subtracted before asking the wrapped menu adapter for an item.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuItemAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                menuItemAdapter = (MenuItemAdapter) adapter;
            }

            MenuItemImpl item = null;
            // On hover exit (action 10, MotionEvent.ACTION_HOVER_EXIT) item stays null, so the
            // previously hovered item receives its exit callback.
            if (hover.getAction() != 10) {
                int pointPosition = this.pointToPosition((int) hover.getX(), (int) hover.getY());
                // pointToPosition returns -1 when no row is under the point. With two headers,
                // list position 3 maps to adapter item 1, while a header row or a position past
                // the last item gives null.
                if (pointPosition != -1) {
                    pointPosition -= headersCount;
                    if (pointPosition >= 0 && pointPosition < menuItemAdapter.getCount()) {
                        item = menuItemAdapter.getItem(pointPosition);
                    } else {
                        item = null;
                    }
                }
            }

            MenuItemImpl hoverItem = this.hoveredItem;
            // Callbacks fire only when the item changes: exit for the old one first, then enter
            // for the new one.
            if (hoveredItem != item) {
                MenuBuilder menuBuilder = menuItemAdapter.menuBuilder;
                if (hoverItem != null) {
                    listener.onItemHoverExit(menuBuilder, hoverItem);
                }

                hoveredItem = item;
                if (item != null) {
                    listener.onItemHoverEnter(menuBuilder, item);
                }
            }
        }

        // The event always continues to the base class, whatever the listener did.
        return super.onHoverEvent(hover);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        ListMenuItemView itemView = (ListMenuItemView) getSelectedView();
        // The open key is consumed even when the item is disabled or has no submenu; in that case
        // it does nothing.
        if (itemView != null && keyCode == openSubmenuKey) {
            if (itemView.isEnabled() && itemView.getItemData().hasSubMenu()) {
                performItemClick(itemView, getSelectedItemPosition(), getSelectedItemId());
            }
            result = true;
        } else if (itemView != null && keyCode == closeSubmenuKey) {
            // The selection is cleared first, then the MenuBuilder behind the adapter is closed
            // with false, and the key is consumed.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            MenuItemAdapter menuItemAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                menuItemAdapter = (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                menuItemAdapter = (MenuItemAdapter) adapter;
            }
            menuItemAdapter.menuBuilder.close(false);
            result = true;
        } else {
            // With nothing selected, both arrow keys reach the base class like any other key.
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
