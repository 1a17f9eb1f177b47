package unnamed;

import android.graphics.Typeface;

/**
 * A provider fetch's outcome: the typeface with status 0, or null with the failure reason
 * (-1 provider not found, -3 font load error).
 */
public final class FontResult {
    public final Typeface typeface;
    public final int status;

    public FontResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
