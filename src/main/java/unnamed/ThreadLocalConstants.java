/*
 * Exposes the constant DEFAULT_INDEX, set to 0 in its static initializer.
 */
package unnamed;

public abstract class ThreadLocalConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new ThreadLocal<>();
    }
}
