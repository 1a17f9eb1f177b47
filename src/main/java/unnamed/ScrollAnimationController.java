package unnamed;

import android.widget.ListView;

/**
 * Scrolls a menu list while a drag rests near its edge; DispatchRunnable 0 is its frame step.
 */
public abstract class ScrollAnimationController {
    public MenuListViewBase view;
    public ListView scroller;
    public final ScrollAnimationState state = new ScrollAnimationState();
    public boolean active;
    public boolean startPending;
    public boolean cancelPending;

    // Whether the list can still scroll the way the drag points.
    public abstract boolean canContinue();
}
