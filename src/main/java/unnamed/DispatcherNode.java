package unnamed;

/**
 * A dispatcher for the main thread; inner is its variant that runs at once when already there.
 */
public final class DispatcherNode {
    public DispatcherNode inner;
}
