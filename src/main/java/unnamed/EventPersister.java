package unnamed;

/**
 * Keeps a crash-report session's events (DeferredTaskRunnable type 2).
 */
public interface EventPersister {
    void persist(ReportItem item, String sessionId, boolean highPriority);
}
