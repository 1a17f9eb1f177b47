package unnamed;

/**
 * The holder of the standard dispatchers.
 */
public final class DispatcherRef {
}
