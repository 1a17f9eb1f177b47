package unnamed;

import android.content.Context;

/**
 * Colour resources for the overlay views.
 */
public final class ThemeUtils {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
