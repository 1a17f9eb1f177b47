package unnamed;

/**
 * String-building helpers.
 */
public final class SizeConfigurator {

    public static StringBuilder concat(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }

    public static String indexMessage(int index, String prefix) {
        return prefix + index;
    }

    public static String withPrefix(int value, String prefix) {
        return indexMessage(value, prefix);
    }

    // A label that must fit the panel column: the string cut to widthDp, then the separator.
    public static void appendFittedString(android.content.res.Resources resources, int stringId, float widthDp, StringBuilder builder, String separator) {
        builder.append(CameraMathUtils.ellipsize(resources.getString(stringId), widthDp)).append(separator);
    }
}
