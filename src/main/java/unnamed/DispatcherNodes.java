/*
 * Holds the shared main-thread dispatcher node, made once when the class loads.
 */
package unnamed;

public final class DispatcherNodes {
    public static final DispatcherNode MAIN = new DispatcherNode();
}
