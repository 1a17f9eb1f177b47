package unnamed;

/**
 * Records the measurement session's engagement and ends the session.
 */
public abstract class SessionRecorder {
    public SessionClock clock;

    public abstract void endSession(boolean force, boolean publish, long endTime);
}
