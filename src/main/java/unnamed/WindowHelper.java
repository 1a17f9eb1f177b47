/*
 * Sets whether the window's decor view fits the system windows.
 */
package unnamed;

import android.view.Window;

public final class WindowHelper {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
