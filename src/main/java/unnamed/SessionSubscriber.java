package unnamed;

/**
 * A component told of session changes; sessionState keeps the session id it has stored.
 */
public final class SessionSubscriber {
    public TaggedHolder sessionState;
}
