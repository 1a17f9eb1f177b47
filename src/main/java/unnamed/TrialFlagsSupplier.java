package unnamed;

/**
 * Hands out the one TrialFlags instance.
 */
public final class TrialFlagsSupplier {
    public static final TrialFlagsSupplier instance = new TrialFlagsSupplier();
    public final Lazy supplier = new Lazy(new TrialFlags());
}
