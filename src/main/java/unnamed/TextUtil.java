/*
 * Prepends a label to a number's decimal text, e.g. joinNumber(5, "id=") gives "id=5".
 */
package unnamed;

public final class TextUtil {
    public static String joinNumber(int number, String prefix) {
        return prefix + number;
    }
}
