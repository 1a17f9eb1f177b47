package unnamed;

import android.content.Context;

/**
 * Loads the emoji font for context.
 */
public final class FontLoadTask {
    public Context context;
}
