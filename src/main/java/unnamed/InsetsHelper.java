package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * API 30 system-bar calls for MainActivity.updateSystemBars.
 */
public final class InsetsHelper {
    // With the navigation bar hidden, content is laid out under it.
    public static void configureHidden(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    // A shown navigation bar keeps its own space, so controls are not drawn under it.
    public static void configureVisible(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    // Hidden bars come back for a moment on a swipe from the edge, then hide again.
    public static void configureBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    // Light icons over the dark camera screen.
    public static void configureAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
