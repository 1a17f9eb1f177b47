package unnamed;

import android.util.Log;

/**
 * Small string-building helpers.
 */
public final class MathUtils2 {

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    // A preference key: the prefix, then the caller appends the camera or profile id.
    public static StringBuilder keyBuilder(Object prefs, String prefix) {
        prefs.getClass();
        return new StringBuilder(prefix);
    }

    public static String joinWithInt(String text, int value, String suffix) {
        return text + value + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // Start modes: 0 default, 1 lazy, 2 atomic, 3 undispatched; -1 for any other value.
    public static int stateOf(int start) {
        return start >= 0 && start <= 3 ? start : -1;
    }

    public static void logException(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
