/*
 * Holds one CheckFlags in a Lazy from class load, and get returns that same object on each call.
 */
package unnamed;

/**
 * Hands out the one CheckFlags instance.
 */
public final class CheckFlagsSupplier {
    public static final CheckFlagsSupplier instance = new CheckFlagsSupplier();
    public final Lazy supplier = new Lazy(new CheckFlags());

    public final Object get() {
        return (CheckFlags) this.supplier.value;
    }
}
