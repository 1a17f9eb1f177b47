/*
 * Provides a null-safe mode comparison and helpers that append a value and a suffix to a builder,
 * then return the builder's whole text.
 */
package unnamed;

public final class CommonUtils {
    // A mode that is not set matches nothing.
    public static boolean matchesMode(Integer mode, int value) {
        // Unboxing happens only after the null check, so a null mode gives false instead of
        // throwing.
        return mode != null && mode == value;
    }

    public static String concatInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // The builder keeps what was appended, and the result includes anything it already held.
        return builder.toString();
    }

    public static String concatString(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
