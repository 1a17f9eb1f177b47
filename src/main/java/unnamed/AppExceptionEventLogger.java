package unnamed;

import android.os.Bundle;

/**
 * The crash reporter's analytics event logger: logs an app-exception event with its parameters.
 */
public interface AppExceptionEventLogger {
    void logEvent(Bundle params);
}
