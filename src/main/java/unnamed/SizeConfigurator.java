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
}
