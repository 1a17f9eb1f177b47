/*
 * Both helpers concatenate in a fixed order: finish appends value then suffix to the builder's
 * text, and joinInts writes prefix, first, separator, second.
 */
package unnamed;

/**
 * Message building for the parcel readers.
 */
public final class TextFormat {
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * For example, joinInts(3, 7, "size ", "x") gives "size 3x7".
     */
    public static String joinInts(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
