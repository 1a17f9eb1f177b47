package unnamed;

/**
 * Writes an exception as an event of the open crash-report session; persister keeps the events
 * it writes (DeferredTaskRunnable type 2).
 */
public abstract class SessionEventWriter {
    public Object persister;

    public abstract void write(Throwable throwable, Thread thread, String type, EventMetadata event, boolean fatal);
}
