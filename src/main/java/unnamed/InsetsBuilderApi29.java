/*
 * Builds window insets through the platform WindowInsets.Builder. It starts empty or from an
 * existing insets object, takes system-window and stable insets converted to platform form, and on
 * build wraps the platform result back into the compat type.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderApi29 extends WindowInsetsImplBase {

    public final WindowInsets.Builder mBuilder;

    public InsetsBuilderApi29() {
        mBuilder = WindowInsetsBuilderHelper.newBuilder();
    }

    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        super(insets);
        final WindowInsets platformInsets = insets.toWindowInsets();
        // If the compat insets have no platform counterpart, it starts from an empty builder
        // instead.
        mBuilder = platformInsets != null ? WindowInsetsBuilderHelper.builderFrom(platformInsets)
                : WindowInsetsBuilderHelper.newBuilder();
    }

    @Override
    public void setSystemWindowInsets(Insets2 systemWindowInsets) {
        WindowInsetsBuilderCompat.setSystemWindowInsets(mBuilder, systemWindowInsets.toPlatform());
    }

    @Override
    public void setStableInsets(Insets2 stableInsets) {
        WindowInsetsBuilderCompat.setStableInsets(mBuilder, stableInsets.toPlatform());
    }

    @Override
    public WindowInsetsCompat build() {
        // applyInsetTypes runs before the builder is built, so its changes are part of the result.
        applyInsetTypes();
        WindowInsetsCompat instance = WindowInsetsCompat.toWindowInsetsCompat(
                mBuilder.build(), null);
        // Overrides on the new instance are cleared to null before it is returned.
        instance.impl.setOverrides(null);
        return instance;
    }
}
