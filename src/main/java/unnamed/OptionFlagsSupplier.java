package unnamed;

/**
 * Hands out the one OptionFlags instance.
 */
public final class OptionFlagsSupplier {
    public static final OptionFlagsSupplier instance = new OptionFlagsSupplier();
    public final Lazy supplier = new Lazy(new OptionFlags());
}
