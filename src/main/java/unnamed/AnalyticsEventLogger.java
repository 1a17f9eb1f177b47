package unnamed;

import android.os.Bundle;

/**
 * Logs the crash reporter's app exception event to analytics.
 */
public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
