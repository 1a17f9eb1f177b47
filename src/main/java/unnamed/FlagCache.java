package unnamed;

/**
 * The process's cache of remote flag values; RegistryHolder makes and registers the one instance.
 */
public final class FlagCache {
}
