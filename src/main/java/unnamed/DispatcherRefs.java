/*
 * Holds the one shared dispatcher holder, made once when the class loads.
 */
package unnamed;

public final class DispatcherRefs {
    public static final DispatcherRef PRIMARY = new DispatcherRef();
}
