package unnamed;

import java.util.ArrayList;

/**
 * A popup or action menu: its items, the ones left for the list after the action bar takes its
 * action items (mNonActionItems), the item expanded in place, and the presenters told when it
 * closes.
 */
public class MenuBuilder {
    public final ArrayList<MenuItemImpl> mItems = new ArrayList<>();
    public final ArrayList<MenuItemImpl> mNonActionItems = new ArrayList<>();
    public final ArrayList<ResultListener> presenters = new ArrayList<>();
    public MenuItemImpl mExpandedItem;
    public boolean mGroupDividerEnabled;

    public final ArrayList<MenuItemImpl> getVisibleItems() {
        ArrayList<MenuItemImpl> visible = new ArrayList<>();
        for (MenuItemImpl item : this.mItems) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    // Action items (flag 0x20) show in the bar, so the list keeps only the others.
    public final void flagActionItems() {
        this.mNonActionItems.clear();
        for (MenuItemImpl item : getVisibleItems()) {
            if ((item.flags & 0x20) == 0) {
                this.mNonActionItems.add(item);
            }
        }
    }

    public final boolean isGroupDividerEnabled() {
        return this.mGroupDividerEnabled;
    }

    public final void close(boolean allMenusAreClosing) {
        for (ResultListener presenter : new ArrayList<>(this.presenters)) {
            presenter.onEvent(this, allMenusAreClosing);
        }
    }
}
