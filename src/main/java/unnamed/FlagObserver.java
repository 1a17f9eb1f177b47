package unnamed;

import android.database.ContentObserver;

/**
 * Drops a ConfigLoader's cached values when its provider reports a change, so the next read
 * queries again, then runs the loader's change callback.
 */
public final class FlagObserver extends ContentObserver {
    public final ConfigLoader loader;

    public FlagObserver(ConfigLoader loader) {
        super(null);
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        synchronized (this.loader.lock) {
            this.loader.values = null;
        }
        if (this.loader.runnable != null) {
            this.loader.runnable.run();
        }
    }
}
