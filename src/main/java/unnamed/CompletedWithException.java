/*
 * Holds a completion result that ended in a Throwable, plus a handled flag. The flag is kept as
 * int 1 or 0 so the static field updater can change it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedWithException {
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletedWithException.class, "_handled");
    public final Throwable cause;
    private volatile int _handled;

    public CompletedWithException(Throwable cause, boolean handled) {
        this.cause = cause; 
        this._handled = handled == true ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
