package unnamed;

/**
 * Hands out the one LaunchFlags instance.
 */
public final class LaunchFlagsSupplier {
    public static final LaunchFlagsSupplier instance = new LaunchFlagsSupplier();
    public final Lazy supplier = new Lazy(new LaunchFlags());
}
