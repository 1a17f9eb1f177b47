package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * A back handler that ApiCompat registers with the window's back dispatcher (API 33+).
 */
public interface BackCallback extends OnBackInvokedCallback {
}
