package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the measurement service behind the app's analytics (Play services' upload
 * controller, which can't be had here). It runs the bundled event code on its worker thread:
 * DispatchRunnable 26 sets it up, EventLogListener and DispatchTask 9 hand it each event, and
 * SwitchRunnable 6 passes the event on to processEvent, which keeps it as a batch in the upload
 * queue: the app id (field 1) and its events (field 2), each event its name (1), origin (2), time
 * in ms (3) and parameters (4, a map), in protobuf wire format. There is no network here, so no
 * batch is ever sent; the batches stay queued.
 */
public final class MeasurementController extends UploadController {
    public static final FieldDescriptor APP_ID = field("appId", 1);
    public static final FieldDescriptor EVENTS = field("events", 2);
    public static final FieldDescriptor NAME = field("name", 1);
    public static final FieldDescriptor ORIGIN = field("origin", 2);
    public static final FieldDescriptor TIMESTAMP = field("timestampMillis", 3);
    public static final FieldDescriptor PARAMS = field("params", 4);

    public final MeasurementScheduler worker = new MeasurementScheduler();
    public final ServiceRegistry registry = new ServiceRegistry();
    public final ContinuationKey clock = new ContinuationKey(1);
    public final HashMap apps = new HashMap();
    // Per app id: user properties by name, conditional ones by name.
    public final HashMap userProperties = new HashMap();
    public final HashMap conditionalProperties = new HashMap();
    public final MeasurementFlags flags = new MeasurementFlags() {
        // The per-app settings come from the server, so every setting keeps its default.
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isFlagEnabled(String appId, DatabaseFlag flag) {
            return Boolean.TRUE.equals(flag.get(null));
        }

        @Override
        public long getLong(String appId, DatabaseFlag flag) {
            return ((Long) flag.get(null)).longValue();
        }
    };
    public final WorkerScheduler workerScheduler = new WorkerScheduler() {
        @Override
        public void assertOnWorkerThread() {
            worker.checkThread();
        }

        @Override
        public void post(Runnable task) {
            worker.execute(task);
        }
    };

    public static FieldDescriptor field(String name, int tag) {
        return new FieldDescriptor(name, Collections.singletonMap(ProtobufField.class, new ProtobufFieldImpl(tag)));
    }

    // The app itself is the one app measured; setup runs on the worker (DispatchRunnable 26).
    public MeasurementController(Context context) {
        AppMeasurementRuntime runtime = new AppMeasurementRuntime();
        runtime.context = context;
        runtime.clock = this.clock;
        runtime.scheduler = this.worker;
        LogSafe logger = new LogSafe();
        logger.error = new LogcatChannel(Log.ERROR);
        logger.warn = new LogcatChannel(Log.WARN);
        logger.info = new LogcatChannel(Log.INFO);
        logger.debug = new LogcatChannel(Log.DEBUG);
        logger.verbose = new LogcatChannel(Log.VERBOSE);
        runtime.logger = logger;
        this.runtime = runtime;
        this.worker.k = runtime;
        this.registry.controller = this;
        this.uploadContext = new UploadContext();
        // Rules engines come with the app's server-side settings, so none is ever loaded.
        this.uploadContext.eesCache = new EesCache() {
            @Override
            public Object lookup(String appId) {
                return null;
            }
        };
        String appId = context.getPackageName();
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(appId, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        long now = System.currentTimeMillis();
        this.apps.put(appId, new AppInfoParcel(appId, null, null, version, now, now, null, true, true, now, null, 1800000L, 0, false, true, null, 0L, new ArrayList(), null, null, null, true, 0L, 0, null, 0, 0L, Locale.getDefault().toString(), TimeZone.getDefault().getID(), now, 0));
        this.worker.execute(new DispatchRunnable(26, this));
    }

    @Override
    public final void checkReady() {
        if (!this.initialized.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    @Override
    public final WorkerScheduler scheduler() {
        return this.workerScheduler;
    }

    @Override
    public final void prepareUpload() {
        checkComponent(this.database);
    }

    @Override
    public final LogSafe logger() {
        return this.runtime.logger;
    }

    @Override
    public final ContinuationKey clock() {
        return this.clock;
    }

    // Uploading needs the network, which isn't here: the app's batches stay queued.
    @Override
    public final void processQueue(String appId) {
        logger().verbose.logArgs(appId, this.database.query(appId).size(), "Network not available, batches stay queued. appId, count");
    }

    @Override
    public final void processEvent(AppEvent event, AppInfoParcel appMetadata) {
        scheduler().assertOnWorkerThread();
        ArrayList events = new ArrayList();
        events.add(event);
        ContentValues row = new ContentValues();
        row.put("app_id", appMetadata.appId);
        row.put("measurement_batch", encodeBatch(appMetadata.appId, events));
        row.put("creation_timestamp", System.currentTimeMillis());
        this.database.writableDatabase().insert("upload_queue", null, row);
        logger().verbose.logArg(event, "Event queued for upload");
        processQueue(appMetadata.appId);
    }

    public static byte[] encodeBatch(String appId, ArrayList events) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        HashMap encoders = new HashMap();
        encoders.put(AppEvent.class, new AppEventEncoder());
        ProtobufEncoderContext context = new ProtobufEncoderContext(out, encoders, new HashMap(), null);
        try {
            context.addValue(APP_ID, appId);
            context.addValue(EVENTS, events);
        } catch (IOException e) {
            // A byte array stream does not fail.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // An event for an app this service doesn't know is dropped.
    @Override
    public final void logEventForApp(String appId, AppEvent event) {
        AppInfoParcel appMetadata = findAppMetadata(appId);
        if (appMetadata == null) {
            logger().warn.logArg(appId, "No app data available; dropping event");
            return;
        }
        new SwitchRunnable(this.registry, event, appMetadata, 6).run();
    }

    public final HashMap propertiesOf(HashMap byApp, String appId) {
        HashMap properties = (HashMap) byApp.get(appId);
        if (properties == null) {
            properties = new HashMap();
            byApp.put(appId, properties);
        }
        return properties;
    }

    @Override
    public final void setConditionalProperty(ConditionalProperty property, AppInfoParcel appMetadata) {
        propertiesOf(this.conditionalProperties, appMetadata.appId).put(property.userProperty.name, property);
    }

    @Override
    public final void clearConditionalProperty(ConditionalProperty property, AppInfoParcel appMetadata) {
        propertiesOf(this.conditionalProperties, appMetadata.appId).remove(property.userProperty.name);
    }

    @Override
    public final void setUserProperty(UserProperty property, AppInfoParcel appMetadata) {
        propertiesOf(this.userProperties, appMetadata.appId).put(property.name, property.getValue());
    }

    @Override
    public final void deleteUserProperty(String name, AppInfoParcel appMetadata) {
        propertiesOf(this.userProperties, appMetadata.appId).remove(name);
    }

    @Override
    public final AppInfoParcel findAppMetadata(String appId) {
        return (AppInfoParcel) this.apps.get(appId);
    }

    @Override
    public final MeasurementFlags getFeatureFlags() {
        return this.flags;
    }

    // Batches queued before setup stay queued like every other.
    @Override
    public final void finishInit() {
        for (Object appId : this.apps.keySet()) {
            processQueue((String) appId);
        }
    }

    @Override
    public final Object getAppData(String appId) {
        return findAppMetadata(appId);
    }

    // No consent is stored, so every consent type stays granted.
    @Override
    public final ConsentSettings getConsentSettings(String appId) {
        return ConsentSettings.fromSerialized(100, null);
    }

    @Override
    public final AppRecord loadApp(AppInfoParcel appMetadata) {
        return new AppRecord(appMetadata.appId, appMetadata.appInstanceId);
    }

    // No request goes out, so no answer comes back; one that did would only be logged.
    @Override
    public final void handleResponse(String url, int statusCode, Throwable error, byte[] responseBody, java.util.Map headers) {
        logger().verbose.logArgs(url, statusCode, "Upload response. url, status");
    }
}
