package unnamed;

/**
 * Hands out the one GatingFlags instance.
 */
public final class GatingFlagsSupplier {
    public static final GatingFlagsSupplier instance = new GatingFlagsSupplier();
    public final Lazy supplier = new Lazy(new GatingFlags());
}
