/*
 * Keeps one shared supplier holding a single ConfigFlags made at class load, and get returns that
 * same instance on every call.
 */
package unnamed;

/**
 * Hands out the one ConfigFlags instance.
 */
public final class ConfigFlagsSupplier {
    public static final ConfigFlagsSupplier instance = new ConfigFlagsSupplier();
    public final Lazy supplier = new Lazy(new ConfigFlags());

    public final Object get() {
        return (ConfigFlags) this.supplier.value;
    }
}
