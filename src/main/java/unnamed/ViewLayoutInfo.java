package unnamed;

/**
 * A layout manager and the axis (0 horizontal) along which its children are checked.
 */
public final class ViewLayoutInfo {
    public final LayoutManagerBase layoutManager;
    public final int axis;

    public ViewLayoutInfo(LayoutManagerBase layoutManager, int axis) {
        this.layoutManager = layoutManager;
        this.axis = axis;
    }
}
