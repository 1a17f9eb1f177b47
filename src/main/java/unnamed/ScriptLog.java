package unnamed;

import android.util.Log;

/**
 * Log of the script runtime.
 */
public final class ScriptLog {
    public static void error(String message) {
        Log.e("ScriptRuntime", message);
    }
}
