package unnamed;

/**
 * SUSPENDED is what ArgChecks.registerOn returns when the job had already completed and
 * nothing was registered.
 */
public enum SuspendMarker {
    SUSPENDED
}
