package unnamed;

/**
 * The billing client's connection state and its error log.
 */
public abstract class PacketDecoder {
    public abstract void setState(int state);

    public abstract void sendError(int reason, int operation, ResponseStatus status);
}
