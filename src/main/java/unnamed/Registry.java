package unnamed;

/**
 * The protobuf runtime's shared instance. CacheHolder reads it so that it is set up before the
 * empty message-info factory is handed out.
 */
public final class Registry {
    public static final Registry INSTANCE = new Registry();
}
