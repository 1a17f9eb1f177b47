package unnamed;

import android.util.Log;

public final class ErrorLogger {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    /**
     * Called where a value turned out not to be of the type the caller casts it to.
     */
    public static void report() {
        throw new ClassCastException();
    }

    // A required value was missing.
    public static void error(String message) {
        throw new NullPointerException(message);
    }

    public static void log(String message) {
        Log.e("ErrorLogger", message);
    }

    public static void log(String message, Throwable cause) {
        Log.e("ErrorLogger", message, cause);
    }

    public static void logWarning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    // A bound service's binder died; the connection stays as it is.
    public static void reportError() {
        Log.e("ErrorLogger", "Binder died while bound");
    }
}
