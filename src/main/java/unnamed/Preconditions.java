/*
 * Each check returns its argument unchanged, so a caller can validate and assign in one
 * expression.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Argument checks of the measurement code.
 */
public final class Preconditions {

    public static String checkNotEmpty(String value) {
        // True for both null and "".
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
