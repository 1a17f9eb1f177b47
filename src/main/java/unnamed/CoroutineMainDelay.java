/*
 * Class initialization reads the kotlinx.coroutines.main.delay system property, and a
 * SecurityException counts as no property. Unless the value parses as true, ignoring case, it
 * touches the default dispatcher. Otherwise it reads the main dispatcher references.
 * MAIN_DELAY_MODE stays 0 either way.
 */
package unnamed;

public abstract class CoroutineMainDelay {
    public static final int MAIN_DELAY_MODE;

    static {
        MAIN_DELAY_MODE = 0;
        // The static reads below only force initialization of the holder classes.
        int initValue = SystemPropsHolder.VALUE;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            DefaultDispatcher t2 = DefaultDispatcher.INSTANCE;
        } else {
            DispatcherRef ref = DispatcherRefs.PRIMARY;
            DispatcherNode node = DispatcherNodes.MAIN;
            DispatcherNode inner = node.inner;
            if (node == null) {
                DefaultDispatcher t2 = DefaultDispatcher.INSTANCE;
            }
        }
    }
}
