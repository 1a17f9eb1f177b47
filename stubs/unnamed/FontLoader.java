package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Fetches the emoji font from a font provider on executor.
 */
public abstract class FontLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
    public android.content.Context context;
    public ContinuationKey fontHelper;
    // Who waits for the load; cleared once the result is handed over.
    public FontLoadCallback callback;

    // Asks the font provider for the emoji font. Play services' provider isn't here, so it
    // answers "not found" (1) and the platform default typeface stays in use.
    public FontInfo fetchFonts() {
        return new FontInfo(null, 1);
    }

    public void cleanUp() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }

    public abstract void load(FontLoadCallback callback);
}
