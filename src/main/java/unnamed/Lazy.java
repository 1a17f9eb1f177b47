package unnamed;

/**
 * Holds the instance a family supplier hands out; the instance is made before it is held.
 */
public final class Lazy {
    public final Object value;

    public Lazy(Object value) {
        this.value = value;
    }
}
