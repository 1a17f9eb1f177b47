package unnamed;

/**
 * A row view of a menu list that shows the item it is given.
 */
public interface MenuItemBinder {
    void bind(MenuItemImpl item);
}
