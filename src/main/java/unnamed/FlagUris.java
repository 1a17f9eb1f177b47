package unnamed;

import android.net.Uri;

/**
 * Where the measurement library's remote flags are read from. The code gives no address and
 * nothing reads through it here, so it is empty.
 */
public final class FlagUris {
    public static final Uri CONTENT_URI = Uri.EMPTY;
}
