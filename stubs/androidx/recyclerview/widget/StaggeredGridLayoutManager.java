package androidx.recyclerview.widget;

/**
 * Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: the bundled code posts its
 * check for gaps between spans, which the served AAR does not make public.
 */
public class StaggeredGridLayoutManager {
    // No spans are laid out by this stand-in, so there is no gap to close.
    public final void checkForGaps() {
    }
}
