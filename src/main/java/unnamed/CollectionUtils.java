/*
 * Rejects a negative count with an IllegalArgumentException that names it, while zero passes.
 */
package unnamed;

public final class CollectionUtils {
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            // For example, (-1, "size") gives "size cannot be negative but was: -1".
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
