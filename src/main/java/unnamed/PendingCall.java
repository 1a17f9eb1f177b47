package unnamed;

/**
 * A call waiting for its remote service; callback hears the outcome.
 */
public class PendingCall {
    public final EventCallback callback;

    public PendingCall(EventCallback callback) {
        this.callback = callback;
    }
}
