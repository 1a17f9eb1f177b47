package unnamed;

import android.graphics.Typeface;

/**
 * Waits for a font that may load later: told the typeface, or that it failed.
 */
public interface FontCallback {
    void onFontRetrieved(Typeface typeface);

    void onFailed();
}
