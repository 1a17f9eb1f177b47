package unnamed;

/**
 * A running registration of trigger uris.
 */
public interface TriggerSession {
    void cancel();
}
