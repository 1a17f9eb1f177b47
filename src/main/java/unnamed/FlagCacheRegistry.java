package unnamed;

/**
 * Holds the registered FlagCache; RegistryHolder sets it once, under this class's lock.
 */
public final class FlagCacheRegistry {
    public static FlagCache instance;
}
