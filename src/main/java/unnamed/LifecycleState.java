package unnamed;

/**
 * Ordered: a state compares greater than every state before it, so compareTo(STARTED) >= 0 means
 * started or resumed.
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
