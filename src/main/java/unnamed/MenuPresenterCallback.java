/*
 * Callback pair for a menu closing and for an item being selected in it.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuPresenterCallback {
    void onMenuClosed(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
