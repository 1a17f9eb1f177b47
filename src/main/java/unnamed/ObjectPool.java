package unnamed;

/**
 * A fixed-size pool of reusable objects: a holds them, b counts them.
 */
public final class ObjectPool {
    public final Object[] a;
    public int b;

    public ObjectPool(int size) {
        this.a = new Object[size];
    }
}
