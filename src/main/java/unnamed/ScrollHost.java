package unnamed;

/**
 * What DispatchRunnable's type 18 runs for; only the type is named.
 */
public interface ScrollHost {
}
