package unnamed;

import android.view.MenuItem;

/**
 * Gives the menu item a listener sees for a framework menu item; the app's items are framework
 * items already, so each stands for itself.
 */
public class MenuItemMapper {
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        return menuItem;
    }
}
