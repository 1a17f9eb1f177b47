package unnamed;

import android.net.Uri;

/**
 * Where gservices values are read from.
 */
public final class GservicesContract {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
}
