package unnamed;

/**
 * Hands out the one OverrideFlags instance.
 */
public final class OverrideFlagsSupplier {
    public static final OverrideFlagsSupplier instance = new OverrideFlagsSupplier();
    public final Lazy supplier = new Lazy(new OverrideFlags());
}
