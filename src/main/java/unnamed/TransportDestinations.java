package unnamed;

/**
 * Where transports send by default.
 */
public final class TransportDestinations {
    public static final String defaultDestination = "default";
}
