/*
 * Listener type whose single method supplies a value as Object.
 */
package unnamed;

public interface ValueSupplier extends BaseListener {
    Object get();
}
