package unnamed;

import android.util.Log;

/**
 * Records a throwable that a cleanup step caught (crash reports are not uploaded here).
 */
public final class ErrorReporter {

    public static void record(Throwable th) {
        Log.e("ErrorReporter", String.valueOf(th.getMessage()), th);
    }
}
