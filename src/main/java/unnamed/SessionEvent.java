package unnamed;

import java.util.Map;

/**
 * One event of a crash-report session: the session, the time in seconds and its attributes.
 */
public final class SessionEvent {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map attributes;

    public SessionEvent(String sessionId, long timestampSeconds, Map attributes) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.attributes = attributes;
    }
}
