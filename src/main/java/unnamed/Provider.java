/*
 * Gives an object on each get call; implementations decide how.
 */
package unnamed;

public interface Provider {
    Object get();
}
