package unnamed;

import android.util.Log;

public final class ErrorLogger {
    /**
     * Called where a value turned out not to be of the type the caller casts it to.
     */
    public static void report() {
        throw new ClassCastException();
    }

    public static void log(String message) {
        Log.e("ErrorLogger", message);
    }
}
