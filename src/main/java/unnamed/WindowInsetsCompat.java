package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * A window's insets; impl reads them from the platform insets it wraps.
 */
public final class WindowInsetsCompat {
    public final WindowInsetsImplBase impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new WindowInsetsImplApi21(this, insets);
    }

    // The view is not needed: the insets already come as the platform gave them.
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public final WindowInsets toWindowInsets() {
        return this.impl.insets;
    }
}
