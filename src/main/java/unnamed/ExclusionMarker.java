package unnamed;

import android.text.TextUtils;

/**
 * Marks the emoji whose sequence is exactly the excluded text (flag bit 4) and stops there.
 */
public final class ExclusionMarker implements EmojiCallback {
    public final String exclusion;

    public ExclusionMarker(String exclusion) {
        this.exclusion = exclusion;
    }

    @Override
    public boolean c(CharSequence charSequence, int start, int end, EmojiRasterizer rasterizer) {
        if (TextUtils.equals(charSequence.subSequence(start, end), this.exclusion)) {
            rasterizer.c |= 4;
            return false;
        }
        return true;
    }

    @Override
    public Object b() {
        return this;
    }
}
