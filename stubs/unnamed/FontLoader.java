package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for the emoji font loader, which fetches the emoji font from Play services' font
 * provider on executor; that provider can't be reached here.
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
