package unnamed;

/**
 * What a subscriber is told of a new session.
 */
public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }
}
