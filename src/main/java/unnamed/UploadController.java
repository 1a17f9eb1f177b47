package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The measurement upload controller: events, user and conditional properties, and the upload
 * queue with per-destination backoff.
 */
public abstract class UploadController {
    public final HashMap backoffStates = new HashMap();
    public UploadDatabase database;
    public UploadContext uploadContext;
    public UploadSynchronizer synchronizer;

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public abstract void checkReady();

    public abstract WorkerScheduler scheduler();

    public abstract void prepareUpload();

    public abstract LogSafe logger();

    public abstract ContinuationKey clock();

    public abstract void processQueue(String appId);

    public abstract void processEvent(AppEvent event, AppInfoParcel appMetadata);

    public abstract void logEventForApp(String appId, AppEvent event);

    public abstract void setConditionalProperty(ConditionalProperty property, AppInfoParcel appMetadata);

    public abstract void clearConditionalProperty(ConditionalProperty property, AppInfoParcel appMetadata);

    public abstract void setUserProperty(UserProperty property, AppInfoParcel appMetadata);

    public abstract void deleteUserProperty(String name, AppInfoParcel appMetadata);

    public abstract AppInfoParcel findAppMetadata(String appId);

    public UploadListener listener;
    public UploadPipeline pipeline;
    public UploadScheduler scheduler;
    public UploadHandler handler;
    public UploadComponentFactory componentFactory;
    // Components made and components opened; DispatchRunnable 26 logs a difference.
    public int expectedComponents;
    public int initializedComponents;
    public final AtomicBoolean initialized = new AtomicBoolean();

    public abstract MeasurementFlags getFeatureFlags();

    public abstract void finishInit();

    // The measurement runtime whose logger reports events that come without an app id.
    public AppMeasurementRuntime runtime;

    // An upload's network answer: url, HTTP status, failure, body and headers.
    public abstract Object getAppData(String appId);

    public abstract ConsentSettings getConsentSettings(String appId);

    // The app's stored record, made from its metadata when there is none yet.
    public abstract AppRecord loadApp(AppInfoParcel appMetadata);

    public abstract void handleResponse(String url, int statusCode, Throwable error, byte[] responseBody, Map headers);
}
