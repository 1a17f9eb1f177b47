package unnamed;

import android.net.Uri;

/**
 * One font file a font provider answered with; statusCode 0 is OK, 1 not found.
 */
public final class FontInfo {
    public final Uri uri;
    public final int statusCode;

    public FontInfo(Uri uri, int statusCode) {
        this.uri = uri;
        this.statusCode = statusCode;
    }
}
