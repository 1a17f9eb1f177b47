package unnamed;

import android.os.Bundle;

/**
 * Told of each analytics event as it is logged.
 */
public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
