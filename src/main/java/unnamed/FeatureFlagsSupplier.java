package unnamed;

/**
 * Hands out the one FeatureFlags instance, whose report switches are the defaults SettingsParser
 * reads.
 */
public final class FeatureFlagsSupplier {
    public static final FeatureFlagsSupplier instance = new FeatureFlagsSupplier();
    public final Lazy supplier = new Lazy(new FeatureFlags(true, false, false));

    public final Object get() {
        return (FeatureFlags) this.supplier.value;
    }
}
