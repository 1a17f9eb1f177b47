package unnamed;

import android.text.TextPaint;

/**
 * Asks the platform fonts whether they draw a sequence as one glyph (TaggedHolder.hasGlyph); b
 * holds one reusable StringBuilder per thread.
 */
public final class GlyphChecker {
    public static final ThreadLocal b = new ThreadLocal();
    public final TextPaint a = new TextPaint();
}
