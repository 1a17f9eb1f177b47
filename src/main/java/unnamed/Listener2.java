/*
 * Marker interface that adds nothing to BaseListener.
 */
package unnamed;

public interface Listener2 extends BaseListener {
}
