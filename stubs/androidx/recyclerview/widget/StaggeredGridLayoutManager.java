package androidx.recyclerview.widget;

/**
 * Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: the served AAR lacks the
 * short member name the bundled code posts (J, the check for gaps between spans).
 */
public class StaggeredGridLayoutManager {
    // No spans are laid out by this stand-in, so there is no gap to close.
    public final void J() {
    }
}
