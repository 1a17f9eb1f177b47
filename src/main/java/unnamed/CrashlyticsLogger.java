/*
 * A result callback that only asks Log.isLoggable about the FirebaseCrashlytics tag at level 3
 * (DEBUG) and discards the answer.
 */
package unnamed;

import android.util.Log;

public final class CrashlyticsLogger implements ResultCallback {
    @Override
    public final void onResult(CallbackResult message) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
