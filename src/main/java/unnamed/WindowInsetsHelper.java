/*
 * Static pass-throughs to View inset methods: one asks for insets to be reapplied, and the other
 * two apply or dispatch the given insets and return the view's result.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }

    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }

    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}
