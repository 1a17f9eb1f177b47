package unnamed;

/**
 * The crash session whose keys are stored, and the store they go to.
 */
public final class KeyValueSession {
    public KeyValueStore store;
    public String sessionId;
}
