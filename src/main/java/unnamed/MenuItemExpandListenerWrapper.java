/*
 * Adapts a platform expand/collapse listener by passing each menu item through the mapper's
 * wrapMenuItem before forwarding it. The delegate's boolean is returned unchanged, so the delegate
 * still decides whether the expand or collapse goes ahead.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener delegate;
    public final MenuItemMapper menuItemWrapper;


    public MenuItemExpandListenerWrapper(MenuItemMapper menuItemWrapper, MenuItem.OnActionExpandListener delegate) {
        this.menuItemWrapper = menuItemWrapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        return this.delegate.onMenuItemActionCollapse(this.menuItemWrapper.wrapMenuItem(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.delegate.onMenuItemActionExpand(this.menuItemWrapper.wrapMenuItem(menuItem));
    }
}
