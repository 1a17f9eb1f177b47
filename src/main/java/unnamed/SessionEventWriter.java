package unnamed;

/**
 * Writes an exception as an event of the open crash-report session.
 */
public abstract class SessionEventWriter {
    public abstract void write(Throwable throwable, Thread thread, String type, SessionEvent event, boolean fatal);
}
