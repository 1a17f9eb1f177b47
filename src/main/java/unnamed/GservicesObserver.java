package unnamed;

import android.database.ContentObserver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks the cache invalid when the provider's values change, so the next read clears it.
 */
public final class GservicesObserver extends ContentObserver {
    public final GservicesCache cache;

    public GservicesObserver(GservicesCache cache) {
        super(null);
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        ((AtomicBoolean) cache.invalidated).set(true);
    }
}
