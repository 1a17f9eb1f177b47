/*
 * Listener type that also reports a count of items through size.
 */
package unnamed;

public interface Countable extends BaseListener {

    int size();
}
