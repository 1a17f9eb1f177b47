package unnamed;

import android.util.Log;

/**
 * Debug logging of the transport runtime, under tags prefixed "TRuntime.".
 */
public final class TransportLog {
    public static String o(String tag) {
        return "TRuntime.".concat(tag);
    }

    public static void j(String tag, String format, Object arg) {
        String fullTag = o(tag);
        if (Log.isLoggable(fullTag, 3)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
