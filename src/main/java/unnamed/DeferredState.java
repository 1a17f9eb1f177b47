/*
 * Holds a volatile state slot that other code reads and swaps atomically through the shared
 * STATE_UPDATER.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DeferredState {

    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(DeferredState.class, Object.class, "_state");

    private volatile Object _state;
}
