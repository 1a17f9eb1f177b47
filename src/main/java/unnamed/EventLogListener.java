/*
 * Routes analytics events and network responses to an UploadController. logEvent drops any event
 * with an empty or null origin, reporting an error through the runtime's logger when a runtime
 * exists; otherwise it posts a DispatchTask to the controller's scheduler. onResponse forwards all
 * of its arguments to handleResponse.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

public final class EventLogListener implements EventLogger, ResponseCallback {
    public final UploadController appMeasurement;

    public EventLogListener(
            UploadController appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    @Override
    public void logEvent(String origin, String name, Bundle extras) {
        if (TextUtils.isEmpty(origin)) {
            // Without an app id the event is only reported, not logged
            AppMeasurementRuntime runtime = this.appMeasurement.runtime;
            if (runtime != null) {
                LogSafe logger = runtime.logger;
                // The logger is checked for initialization before its error channel is read.
                AppMeasurementRuntime.ensureInitialized(logger);
                logger.error.logArg(name, "AppId not known when logging event");
            }
            return;
        }

        this.appMeasurement.scheduler().post(new DispatchTask(this, origin, name, extras, 9));
    }

    @Override
    public void onResponse(String url, int statusCode, Throwable error, byte[] responseBody, Map headers) {
        appMeasurement.handleResponse(url, statusCode, error, responseBody, headers);
    }
}
