package unnamed;

import android.os.Bundle;

/**
 * Takes analytics events logged for an app id (origin) by name with their parameters.
 */
public interface EventLogger {
    void logEvent(String origin, String name, Bundle extras);
}
