/*
 * Makes platform insets builders, either empty or copied from given insets, so single values can
 * be replaced before building.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * API 29 builders of platform insets.
 */
public final class WindowInsetsBuilderHelper {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder builderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
