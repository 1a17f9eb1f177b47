package unnamed;

import android.net.Uri;

/**
 * Where the measurement library's remote flags are read from.
 */
public final class FlagUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode("com.google.android.gms.measurement"));
}
