/*
 * Abstract base for delegates that share a process-wide default night mode and a set of weak
 * references to live delegates, guarded by a single lock object.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;

abstract public class NightModeDelegate {

    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    public static int defaultNightMode;
    public static final Object activeLock;
    public static final SetBacking activeDelegates;

    static {
        new ArrayDeque();
        // -100 matches none of the three MODE constants.
        NightModeDelegate.defaultNightMode = -100;
        activeDelegates = new SetBacking(0);
        activeLock = new Object();
    }

    abstract public void onDestroy();

    /**
     * The mode is stored without a lock and is not checked against the MODE constants.
     */
    public static void setDefaultNightMode(int mode) {
        NightModeDelegate.defaultNightMode = mode;
    }

    abstract public boolean requestWindowFeature(int featureId);

    // drops the given delegate and any whose reference has been cleared
    public static void removeDelegate(AppDelegateTarget appDelegateTarget) {
        // The shared set is walked and pruned while holding activeLock.
        synchronized (NightModeDelegate.activeLock) {
            SetBacking backing = NightModeDelegate.activeDelegates;
            Iterator iterator = backing.iterator();
            for (KeyIterator ki = (KeyIterator) iterator; ki.hasNext(); ) {
                Object wr = ki.next();
                // Each entry is a WeakReference, and a cleared one returns null. That entry is
                // dropped in the same pass, so one call also prunes delegates that have been
                // collected.
                NightModeDelegate delegate = (NightModeDelegate)((WeakReference)wr).get();
                if (delegate == appDelegateTarget || delegate == null) {
                    ki.remove();
                }
            }
        }
    }
}
