package unnamed;

/**
 * Work queued for a store's write loop.
 */
public final class PendingJob {
}
