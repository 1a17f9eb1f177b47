package unnamed;

/**
 * Hands out the one SwitchFlags instance.
 */
public final class SwitchFlagsSupplier {
    public static final SwitchFlagsSupplier instance = new SwitchFlagsSupplier();
    public final Lazy supplier = new Lazy(new SwitchFlags());
}
