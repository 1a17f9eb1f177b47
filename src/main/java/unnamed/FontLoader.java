package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Fetches the emoji font from a font provider on executor.
 */
public abstract class FontLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public abstract void load(FontLoadCallback callback);
}
