package unnamed;

/**
 * Runs a section of upload work under the transport event store's lock (TransportEventStore).
 */
public interface TaskExecutor {
    void runGuarded(Runnable section);
}
