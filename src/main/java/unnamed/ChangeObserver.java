/*
 * Counts content change notifications: each onChange call increments the shared
 * BooleanFlag.changeCount, whatever selfChange is.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        BooleanFlag.changeCount.incrementAndGet();
    }

    public ChangeObserver(Handler handler) {
        super(handler);
    }
}
