/*
 * Holds the measurement runtime's components as public fields that start null until assigned. The
 * static checks throw IllegalStateException for a null component, and getService applies one
 * before returning the service client.
 */
package unnamed;

import android.content.Context;

/**
 * The measurement runtime: its components, each checked before use.
 */
public final class AppMeasurementRuntime {
    public LogSafe logger;
    public ContinuationKey clock;
    public MeasurementPrefs prefs;
    public IdentityManager identity;
    public EventUtils eventUtils;
    public MeasurementScheduler scheduler;
    public ForegroundMonitor sessionMonitor;
    public MeasurementConfig config;
    public MeasurementStorage storage;
    public TriggerManager triggerManager;
    public MeasurementServiceClient service;

    /**
     * Throws rather than returning null when service was never assigned.
     */
    public final MeasurementServiceClient getService() {
        ensureComponent(service);
        return service;
    }

    /**
     * The three checks differ only in parameter type; each throws the same message for null.
     */
    public static void ensureInitialized(LogSafe logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureService(IdentityManager identity) {
        if (identity == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Context context;
    public MeasurementFlags flags;
    public UploadScheduler uploadScheduler;
    public Object buildFlags;
}
