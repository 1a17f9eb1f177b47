package unnamed;

/**
 * Hands out the one RolloutFlags instance.
 */
public final class RolloutFlagsSupplier {
    public static final RolloutFlagsSupplier instance = new RolloutFlagsSupplier();
    public final Lazy supplier = new Lazy(new RolloutFlags());
}
