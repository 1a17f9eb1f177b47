package unnamed;

import android.view.WindowInsets;

/**
 * Base of the insets readers (WindowInsetsImplApi21, over platform insets) and builders
 * (InsetsBuilderApi29). On its own it holds no insets: nothing to consume, all stable insets
 * zero, and build gives back the insets it started from.
 */
public class WindowInsetsImplBase {
    public final WindowInsetsCompat host;
    public final WindowInsets insets;
    public Insets2[] overrides;

    public WindowInsetsImplBase() {
        this(new WindowInsetsCompat(null), null);
    }

    public WindowInsetsImplBase(WindowInsetsCompat host) {
        this(host, null);
    }

    public WindowInsetsImplBase(WindowInsetsCompat host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return this.host;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return this.host;
    }

    public Insets2 getStableInsets() {
        return Insets2.of(0, 0, 0, 0);
    }

    public boolean isConsumed() {
        return false;
    }

    public void setStableInsets(Insets2 stableInsets) {
    }

    public void setSystemWindowInsets(Insets2 systemWindowInsets) {
    }

    public final void setOverrides(Insets2[] overrides) {
        this.overrides = overrides;
    }

    // No inset types are set apart from the system window and stable insets, so none wait here.
    public void applyInsetTypes() {
    }

    public WindowInsetsCompat build() {
        applyInsetTypes();
        return this.host;
    }
}
