/*
 * Checks that removing one delegate from the shared registry of weak references also drops any
 * cleared references found while walking it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.ref.WeakReference;
import org.junit.Test;

public class NightModeDelegateTest {
    static final class Delegate extends AppDelegateTarget {
        @Override
        public void onDestroy() {
        }

        @Override
        public boolean requestWindowFeature(int featureId) {
            return false;
        }
    }

    @Test
    public void removeDelegateDropsItAndClearedReferencesWhileWalking() {
        Delegate gone = new Delegate();
        Delegate kept = new Delegate();
        // The registry is static and shared by all callers, so it is emptied first to make the
        // count below exact.
        SetBacking live = NightModeDelegate.activeDelegates;
        live.clear();
        live.add(new WeakReference<>(null));
        live.add(new WeakReference<>(gone));
        live.add(new WeakReference<>(null));
        live.add(new WeakReference<>(kept));
        // Of the four entries, the two cleared ones and the one for gone are dropped, leaving only
        // kept: 4 − 3 = 1.
        NightModeDelegate.removeDelegate(gone);
        assertEquals(1, live.size());
        assertSame(kept, ((WeakReference) live.iterator().next()).get());
    }
}
