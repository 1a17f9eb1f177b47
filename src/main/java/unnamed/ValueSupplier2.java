package unnamed;

/**
 * Hands out a value built on demand.
 */
public interface ValueSupplier2 {
    Object get();
}
