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

    // "<text> <first><text2><second>", e.g. "Unpaired surrogate at index 3 of 7".
    public static String concat(int first, int second, String text, String text2) {
        return text + first + text2 + second;
    }

    // Start modes: 0 default, 1 lazy, 2 atomic, 3 undispatched; -1 for any other value.
    public static int stateOf(int start) {
        return start >= 0 && start <= 3 ? start : -1;
    }

    public static void logException(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logError(String tag, Exception e) {
        logException(tag, e);
    }

    public static Integer add(Integer value, int step) {
        return value + step;
    }

    public static boolean hasFlag(Integer flags, int flag) {
        return (flags & flag) != 0;
    }

    public static String appendAll(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }

    // A value as a whole number of 1/scale steps, as the preset labels and seek bars show it.
    public static int scaleRound(float value, float scale) {
        return Math.round(value * scale);
    }

    public static int toProgress(float value, float scale) {
        return scaleRound(value, scale);
    }

    public static void closeQuietly(android.database.Cursor cursor) {
        try {
            cursor.close();
        } catch (RuntimeException ignored) {
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    public static String formatIndex(int index, int size, String prefix, String separator) {
        return prefix + index + separator + size;
    }

    // Stored enum values count from 1, so 0 can stand for none.
    public static int[] statusValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int statusOrdinal(int status) {
        return status - 1;
    }

    // Items of a holder type the app never creates cannot be animated.
    public static void reportUnexpected(Object item) {
        item.getClass();
        ErrorLogger.report();
    }

    public static RuntimeException buildError(int index, java.util.ArrayList items) {
        items.get(index).getClass();
        return new ClassCastException();
    }
}
