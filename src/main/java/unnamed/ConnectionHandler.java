package unnamed;

/**
 * The billing service connection; reports a failed connection through its session and to its own
 * listener (DispatchRunnable 19).
 */
public abstract class ConnectionHandler {
    public PacketDecoder session;

    public abstract void handleError(ResponseStatus status);
}
