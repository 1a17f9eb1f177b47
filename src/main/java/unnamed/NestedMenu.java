package unnamed;

/**
 * The submenu of one item.
 */
public final class NestedMenu extends MenuBuilder {
    public final MenuItemImpl item;

    public NestedMenu(MenuItemImpl item) {
        this.item = item;
        item.subMenu = this;
    }
}
