package unnamed;

/**
 * One menu item: its group, its flags (8 hidden, 0x20 shown as an action) and the submenu it
 * opens, if any.
 */
public final class MenuItemImpl {
    public int mGroup;
    public int flags;
    public NestedMenu subMenu;

    public final boolean isVisible() {
        return (this.flags & 8) == 0;
    }

    public final boolean hasSubMenu() {
        return this.subMenu != null;
    }
}
