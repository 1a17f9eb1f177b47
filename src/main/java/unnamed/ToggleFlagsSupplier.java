package unnamed;

/**
 * Hands out the one ToggleFlags instance.
 */
public final class ToggleFlagsSupplier {
    public static final ToggleFlagsSupplier instance = new ToggleFlagsSupplier();
    public final Lazy supplier = new Lazy(new ToggleFlags());
}
