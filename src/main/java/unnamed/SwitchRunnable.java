/*
 * A Runnable that carries out one of fourteen unrelated tasks, picked by the integer type fixed at
 * construction, with three untyped slots (first, second, third) whose meaning changes from case to
 * case. One path turns job extras into a recording post-processing step: it may generate a 3D
 * lookup table as a .cube text file, embed it with the native muxer or pass it on to
 * processRecording, then finish the job and broadcast its id. The other paths hand work to
 * collaborators: sending a report and then sleeping for a backoff delay, running a background task
 * and posting its result to a Handler, applying a transform, feeding events and properties to an
 * upload controller, updating a queued upload batch, fetching an app instance id, or reporting
 * that a job finished. run() casts each slot to the type its case expects without checking it, so
 * every caller must fill the slots in the layout that its type's case reads.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import lv.brivirio.mcpro24fps.MCJobService;
import lv.brivirio.mcpro24fps.NativeMuxer;

/**
 * Instances are built once per task and run once. Nothing here is synchronized, so the public
 * slots must be fully set before run() is called on another thread.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 12 each have a case of their own. Any other value,
     * including the 13 set by the job constructor, falls through to the default branch, which
     * expects the JobServiceWrapper, LogSafe and JobParameters layout.
     */
    public final int type;
    /**
     * Untyped slot. Together with second and third it is read as whatever the case for the current
     * type casts it to, for example a ServiceRegistry in cases 5 to 8 but a QueuedBatchInfo in
     * cases 9 and 12.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Fixes type 10, so run() goes to fetchAppInstanceIdIntoReference. requireNonNull makes a null
     * client fail here, at construction, instead of later on the thread that runs the task.
     */
    public SwitchRunnable(MeasurementServiceClient client, AtomicReference reference, AppInfoParcel appMetadata) {
        this.type = 10;
        this.second = reference;
        this.third = appMetadata;
        Objects.requireNonNull(client);
        this.first = client;
    }

    /**
     * General form that keeps the argument order: obj goes to first, obj2 to second, obj3 to
     * third. The caller is responsible for matching the order to what case i casts.
     */
    public SwitchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The boolean only tells this overload apart from the one above and is never read. The
     * arguments are rotated: obj goes to second, obj2 to third and obj3 to first.
     */
    public SwitchRunnable(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.type = i;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    /**
     * Type 13 has no case of its own, so this instance always runs the default branch: it logs and
     * then reports the job parameters as finished to the wrapper's service.
     */
    public SwitchRunnable(JobServiceWrapper jobServiceWrapper, LogSafe logSafe, JobParameters jobParameters) {
        this.type = 13;
        this.third = jobServiceWrapper;
        this.first = logSafe;
        this.second = jobParameters;
    }

    /**
     * Type 2 with all slots null. Before run() is called, first must be set to a Handler, second
     * to a BackgroundTask and third to a ResultHandler through the public fields, because case 2
     * casts and uses all three.
     */
    public SwitchRunnable() {
        this.type = 2;
    }

    /**
     * Expects first = QueuedBatchInfo, second = ServiceRegistry, third = AppInfoParcel, and must run
     * on the controller's worker thread with a non-empty app id.
     */
    private final void updateQueuedBatchStatus() {
        ServiceRegistry registry = (ServiceRegistry) this.second;
        AppInfoParcel appMetadata = (AppInfoParcel) this.third;
        QueuedBatchInfo batchInfo = (QueuedBatchInfo) this.first;
        UploadController controller = registry.controller;
        // Ensures the controller is ready before its backoff map, scheduler and database are
        // touched.
        controller.checkReady();
        String appId = appMetadata.appId;
        // A null or empty app id makes this check throw before any database work is done.
        Preconditions.checkNotEmpty(appId);
        // Holds one backoff entry per upload destination. It lives on the controller, so it
        // persists across calls and is shared by every batch that goes to the same destination.
        HashMap backoffStates = controller.backoffStates;
        controller.scheduler().assertOnWorkerThread();
        controller.prepareUpload();
        UploadDatabase database = controller.database;
        UploadController.checkComponent(database);
        long rowId = batchInfo.rowId;
        long signalRowId = batchInfo.signalRowId;
        database.checkOnWorkerThread();
        database.checkInitialized();
        MeasurementBatch batch = null;
        Cursor cursor = null;
        try {
            // Reads at most one row, matched by rowId. The cursor indexes 1 to 9 used below follow
            // this column array, so any change to the order must be mirrored in the createBatch
            // arguments. Index 0 is never read, because rowId comes from batchInfo.
            cursor = database.writableDatabase().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
            // When no row matches, batch stays null and the missing-batch warning further down
            // handles it.
            if (cursor.moveToFirst()) {
                String batchAppId = cursor.getString(1);
                // The app id stored in the row must also be non-empty. An empty one throws here,
                // and that exception is not a SQLiteException, so the catch below does not swallow
                // it.
                Preconditions.checkNotEmpty(batchAppId);
                batch = database.createBatch(batchAppId, rowId, cursor.getBlob(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9));
            }
        } catch (SQLiteException e) {
            // A query failure is logged and not rethrown. batch stays null, so the status is
            // neither applied nor counted as a retry.
            LogSafe logSafe = ((AppMeasurementRuntime) database.runtime).logger;
            AppMeasurementRuntime.ensureInitialized(logSafe);
            logSafe.error.logArgs(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // With no batch, nothing is changed: no deletion, no retry increment and no backoff
        // update.
        if (batch == null) {
            controller.logger().warn.logArgs(appId, rowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
        } else {
            // The batch's destination is the key into the backoff map.
            String destination = batch.destination;
            int status = batchInfo.status;
            // Status 1 clears any backoff for the destination, deletes the batch, and, when a
            // linked row exists, rewrites that row. Every other status takes the retry path below.
            if (status == 1) {
                if (backoffStates.containsKey(destination)) {
                    backoffStates.remove(destination);
                }
                UploadDatabase queueDatabase = controller.database;
                UploadController.checkComponent(queueDatabase);
                Long boxedRowId = rowId;
                queueDatabase.deleteBatch(boxedRowId);
                controller.logger().verbose.logArgs(appId, boxedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                // A signalRowId of zero or less means the batch has no linked row. In that case
                // nothing more is done, and the queue is not processed from here.
                if (signalRowId > 0L) {
                    UploadDatabase signalDatabase = controller.database;
                    UploadController.checkComponent(signalDatabase);
                    AppMeasurementRuntime runtime = (AppMeasurementRuntime) signalDatabase.runtime;
                    signalDatabase.checkOnWorkerThread();
                    signalDatabase.checkInitialized();
                    Long boxedSignalRowId = signalRowId;
                    ContentValues contentValues = new ContentValues();
                    // The linked row is moved from upload_type 4 to upload_type 1, and its
                    // creation_timestamp is reset to the current wall-clock time.
                    contentValues.put("upload_type", Integer.valueOf(1));
                    ContinuationKey clock = runtime.clock;
                    LogSafe logSafe = runtime.logger;
                    Objects.requireNonNull(clock);
                    contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                    try {
                        // The WHERE clause also requires the same app id and upload_type 4, so a
                        // row that is already updated or belongs to another app is left alone. Any
                        // count other than exactly one row only produces a warning, and the flow
                        // continues to processQueue.
                        if (signalDatabase.writableDatabase().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1L) {
                            AppMeasurementRuntime.ensureInitialized(logSafe);
                            logSafe.warn.logArgs(appId, boxedSignalRowId, "Google Signal pending batch not updated. appId, rowId");
                        }
                    } catch (SQLiteException e) {
                        AppMeasurementRuntime.ensureInitialized(logSafe);
                        logSafe.error.logFormat("Failed to update google Signal pending batch. appid, rowId", appId, signalRowId, e);
                        throw e;
                    }
                    controller.logger().verbose.logArgs(appId, signalRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                    controller.processQueue(appId);
                }
            } else {
                // Status 3 additionally starts or extends the destination's backoff. Both status 3
                // and any other status other than 1 increment the batch's retry count.
                if (status == 3) {
                    BackoffState backoffState = (BackoffState) backoffStates.get(destination);
                    // The first failure for a destination creates a fresh entry. Later failures
                    // bump retryCount and recompute nextRetryTime from the existing entry.
                    if (backoffState == null) {
                        backoffState = new BackoffState(controller);
                        backoffStates.put(destination, backoffState);
                    } else {
                        backoffState.retryCount++;
                        backoffState.nextRetryTime = backoffState.computeNextRetryTime();
                    }
                    Objects.requireNonNull(controller.clock());
                    long currentTimeMillis = System.currentTimeMillis();
                    // Worked example: if nextRetryTime is 30,999 ms after now, delay / 1000 logs
                    // 30, because integer division truncates. A retry time that has already passed
                    // logs a negative number.
                    long delay = backoffState.nextRetryTime - currentTimeMillis;
                    controller.logger().verbose.logFormat("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, delay / 1000L);
                }
                UploadDatabase queueDatabase = controller.database;
                UploadController.checkComponent(queueDatabase);
                // This is the same rowId that was read from batchInfo at the top.
                Long boxedRowId = batchInfo.rowId;
                queueDatabase.incrementRetryCount(boxedRowId);
                controller.logger().verbose.logArgs(appId, boxedRowId, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
            }
        }
    }

    /**
     * Expects first = client, second = the AtomicReference a caller waits on, and third =
     * AppInfoParcel. The whole body holds the reference's monitor, which notify() in the finally
     * block requires.
     */
    private final void fetchAppInstanceIdIntoReference() {
        AtomicReference reference = (AtomicReference) this.second;
        // The lock is taken before any slot is read. A thread that called wait() on the same
        // reference can only resume after this block ends.
        synchronized (reference) {
            try {
                try {
                    MeasurementServiceClient client = (MeasurementServiceClient) this.first;
                    AppMeasurementRuntime runtime = (AppMeasurementRuntime) client.runtime;
                    MeasurementPrefs prefs = runtime.prefs;
                    AppMeasurementRuntime.ensureComponent(prefs);
                    // When analytics storage consent is denied, both the in-memory cached id and
                    // the stored id are cleared, and the reference is set to null so the waiting
                    // thread sees no id.
                    if (!prefs.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        LogSafe logSafe = runtime.logger;
                        AppMeasurementRuntime.ensureInitialized(logSafe);
                        logSafe.info.log("Analytics storage consent denied; will not get app instance id");
                        IdentityManager identity = ((AppMeasurementRuntime) client.runtime).identity;
                        AppMeasurementRuntime.ensureService(identity);
                        identity.cachedAppInstanceId.set(null);
                        MeasurementPrefs storedPrefs = runtime.prefs;
                        AppMeasurementRuntime.ensureComponent(storedPrefs);
                        storedPrefs.appInstanceId.store(null);
                        reference.set(null);
                    } else {
                        // A null service means no remote connection. In that case the reference
                        // keeps whatever value it held before, and only an error is logged.
                        MeasurementService service = client.service;
                        if (service != null) {
                            // The remote result is stored first and then read back, so the waiting
                            // thread sees the same value that gets cached.
                            reference.set(service.getAppInstanceId((AppInfoParcel) this.third));
                            String appInstanceId = (String) reference.get();
                            // Only a non-null id is cached and persisted. A null result leaves the
                            // earlier cached and stored ids as they were.
                            if (appInstanceId != null) {
                                IdentityManager identity = ((AppMeasurementRuntime) client.runtime).identity;
                                AppMeasurementRuntime.ensureService(identity);
                                identity.cachedAppInstanceId.set(appInstanceId);
                                MeasurementPrefs storedPrefs = runtime.prefs;
                                AppMeasurementRuntime.ensureComponent(storedPrefs);
                                storedPrefs.appInstanceId.store(appInstanceId);
                            }
                            // This runs only after a remote call that did not throw.
                            client.onServiceUsed();
                        } else {
                            LogSafe logSafe = runtime.logger;
                            AppMeasurementRuntime.ensureInitialized(logSafe);
                            logSafe.error.log("Failed to get app instance id");
                        }
                    }
                } catch (RemoteException e) {
                    LogSafe logSafe = ((AppMeasurementRuntime) ((MeasurementServiceClient) this.first).runtime).logger;
                    AppMeasurementRuntime.ensureInitialized(logSafe);
                    logSafe.error.logArg(e, "Failed to get app instance id");
                }
            } finally {
                // wake up the thread waiting on the reference
                ((AtomicReference) this.second).notify();
            }
        }
    }

    /**
     * Expects first = client, second = AppInfoParcel and third = ResultCallback. Consent denial, a
     * missing service and a RemoteException all deliver null.
     */
    private final void fetchAppInstanceIdForCallback() {
        ResultCallback callback = (ResultCallback) this.third;
        MeasurementServiceClient client = (MeasurementServiceClient) this.first;
        // Starts as null, so consent denial, a missing service and a RemoteException all leave
        // null for the finally block to deliver.
        String appInstanceId = null;
        try {
            try {
                AppMeasurementRuntime runtime = (AppMeasurementRuntime) client.runtime;
                MeasurementPrefs prefs = runtime.prefs;
                LogSafe logSafe = runtime.logger;
                AppMeasurementRuntime.ensureComponent(prefs);
                // Applies the same consent rule as the reference-based variant: a denial clears
                // both the cached id and the stored id.
                if (!prefs.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    AppMeasurementRuntime.ensureInitialized(logSafe);
                    logSafe.info.log("Analytics storage consent denied; will not get app instance id");
                    IdentityManager identity = runtime.identity;
                    AppMeasurementRuntime.ensureService(identity);
                    identity.cachedAppInstanceId.set(null);
                    AppMeasurementRuntime.ensureComponent(prefs);
                    prefs.appInstanceId.store(null);
                } else {
                    MeasurementService service = client.service;
                    if (service != null) {
                        // In this layout the AppInfoParcel is in second. In type 10 it is in
                        // third.
                        appInstanceId = service.getAppInstanceId((AppInfoParcel) this.second);
                        // A null id from the service is delivered as null but does not overwrite
                        // the cached or stored ids.
                        if (appInstanceId != null) {
                            IdentityManager identity = runtime.identity;
                            AppMeasurementRuntime.ensureService(identity);
                            identity.cachedAppInstanceId.set(appInstanceId);
                            AppMeasurementRuntime.ensureComponent(prefs);
                            prefs.appInstanceId.store(appInstanceId);
                        }
                        client.onServiceUsed();
                    } else {
                        AppMeasurementRuntime.ensureInitialized(logSafe);
                        logSafe.error.log("Failed to get app instance id");
                    }
                }
            } catch (RemoteException e) {
                LogSafe logSafe = ((AppMeasurementRuntime) client.runtime).logger;
                AppMeasurementRuntime.ensureInitialized(logSafe);
                logSafe.error.logArg(e, "Failed to get app instance id");
            }
        } finally {
            // the callback always receives the result, null on failure
            EventUtils eventUtils = ((AppMeasurementRuntime) client.runtime).eventUtils;
            AppMeasurementRuntime.ensureComponent(eventUtils);
            eventUtils.deliverString(appInstanceId, callback);
        }
    }

    /**
     * Skips null and swallows any exception from close(). This lets the finally blocks in run()
     * close every stream and descriptor, including ones already closed inside the try, without one
     * failure stopping the rest.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each case returns directly after its work, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    // Both are MCJobService instances with different roles. first supplies the
                    // cache directory for the LUT temp file and receives jobFinished. third
                    // supplies the content resolver, the cache directory for the metadata temp
                    // file, the processRecording context and the broadcast.
                    MCJobService callbackService = (MCJobService) this.third;
                    MCJobService jobService = (MCJobService) this.first;
                    JobParameters jobParameters = (JobParameters) this.second;
                    // Every setting below comes from the job's extras. A missing key reads as 0,
                    // false or null, depending on the getter.
                    BaseBundle extras = jobParameters.getExtras();
                    boolean useSoftwareMuxer = extras.getBoolean("USE_SOFTWARE_MUXER");
                    Uri uri = Uri.parse(extras.getString("uri"));
                    boolean useResolverProvider = extras.getBoolean("USE_RESOLVER_PROVIDER");
                    boolean useDocumentProvider = extras.getBoolean("USE_DOCUMENT_PROVIDER");
                    Integer videoGpu = extras.getInt("VIDEO_GPU");
                    Integer gpuPreset = extras.getInt("GPU_PRESET");
                    String lutFileName = extras.getString("lutfilename");
                    Integer whiteBalance = extras.getInt("mWB");
                    ByteBuffer lutBuffer;
                    // Only when the lut flag is set is a table generated. Otherwise lutBuffer is
                    // null, and neither the LUT embedding nor processRecording receives table
                    // bytes.
                    if (extras.getBoolean("lut")) {
                        int lutSize = extras.getInt("lutsize");
                        String lutTitle = extras.getString("luttitle");
                        int presetTopLimit = extras.getInt("PRESET_TOP_LIMIT");
                        int gpuPresetTopLimit = extras.getInt("mGPUPresetTopLimit");
                        Integer colorStandard = extras.getInt("ACTUAL_COLOR_STANDARD");
                        int presetFrom = extras.getInt("LUT_PRESET_FROM");
                        int pointsQty = extras.getInt("LUT_POINTS_QTY");
                        int presetTo = extras.getInt("LUT_PRESET_TO");
                        Integer presetToGamut = extras.getInt("LUT_PRESET_TO_GAMUT");
                        Integer previewLutType = extras.getInt("mPreviewLUTType");
                        Integer presetFromGamut = extras.getInt("LUT_PRESET_FROM_GAMUT");
                        Integer whiteBalanceOffset = extras.getInt("mWBOffset");
                        Integer brightnessRecover = extras.getInt("LUT_PRESET_BRIGHTNESS_RECOVER");
                        Integer brightnessRecoverLevel = extras.getInt("LUT_PRESET_BRIGHTNESS_RECOVER_LEVEL");
                        Integer shadowsRecover = extras.getInt("LUT_PRESET_SHADOWS_RECOVER");
                        Integer shadowsRecoverLevel = extras.getInt("LUT_PRESET_SHADOWS_RECOVER_LEVEL");
                        float presetHeight = (float) extras.getDouble("mPresetHeight");
                        float presetBlack = (float) extras.getDouble("mPresetBlack");
                        float presetBrightness = (float) extras.getDouble("mPresetBrightness");
                        int presetStops = extras.getInt("PRESET_STOPS");
                        int presetWidth = extras.getInt("PRESET_WIDTH");
                        int presetLevel = extras.getInt("PRESET_LEVEL");
                        int lutAllowed = extras.getInt("checkLUTAllowed");
                        int presetType = extras.getInt("LUT_PRESET_TYPE");
                        int jobCounter = MCJobService.jobCounter;
                        // Spacing between grid coordinates. For example, a lutSize of 33 gives
                        // 1/32 = 0.03125, so index 32 maps to exactly 1.0.
                        float step = 1.0F / (lutSize - 1);
                        // The top limits are passed as non-zero only when presetType is 4. For any
                        // other preset type both are 0.
                        int topLimit = presetType == 4 ? presetTopLimit : 0;
                        ByteBuffer generated = null;
                        File createTempFile = null;
                        FileOutputStream fileOutputStream = null;
                        OutputStream bufferedOutputStream = null;
                        DataInputStream dataInputStream = null;
                        try {
                            Integer topLimitValue = topLimit;
                            Integer gpuTopLimitValue = presetType != 4 ? 0 : gpuPresetTopLimit;
                            presetFrom += 1000;
                            // As read below, the returned array holds per-point offsets at indexes
                            // 0 to pointsQty-1, a second set of offsets at pointsQty to
                            // 2*pointsQty-1, and nine matrix values starting at 2*pointsQty. It
                            // must therefore hold at least 2*pointsQty+9 floats.
                            float[] tables = CameraMathUtils.buildLutTables(videoGpu, gpuPreset, topLimitValue, gpuTopLimitValue, colorStandard, presetFrom, pointsQty, pointsQty, presetTo, presetToGamut, previewLutType, whiteBalance, presetFromGamut, whiteBalanceOffset, brightnessRecover, brightnessRecoverLevel, shadowsRecover, shadowsRecoverLevel, presetHeight, presetBlack, presetBrightness, presetStops, presetWidth, presetLevel, lutAllowed, false);
                            // The temp file exists only long enough to be read back into memory.
                            // It is deleted both on success and in the finally block.
                            createTempFile = File.createTempFile("metalut", ".cube", jobService.getCacheDir());
                            fileOutputStream = new FileOutputStream(createTempFile);
                            bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 4096);
                            String header = "# mcpro24fps generated LUT " + lutTitle + " \n";
                            String titleLine = header + "TITLE \"" + lutFileName + "\"\n";
                            // Writes the three .cube header lines: a comment line, TITLE with the
                            // LUT file name, and LUT_3D_SIZE with the grid size.
                            bufferedOutputStream.write((titleLine + "LUT_3D_SIZE " + lutSize + "\n").getBytes());
                            PrefsStateHelper colorMatrix = new PrefsStateHelper(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F});
                            // Worked example: with a pointsQty of 256, the nine matrix values are
                            // read from indexes 512 to 520.
                            int matrixOffset = pointsQty * 2;
                            colorMatrix.multiplyMatrix(new PrefsStateHelper(new float[]{tables[matrixOffset], tables[matrixOffset + 1], tables[matrixOffset + 2], tables[matrixOffset + 3], tables[matrixOffset + 4], tables[matrixOffset + 5], tables[matrixOffset + 6], tables[matrixOffset + 7], tables[matrixOffset + 8]}));
                            float[] axis = new float[lutSize];
                            // Precomputes each grid coordinate once, shared by all three axes. For
                            // example, with lutSize 33 and pointsQty 256, index 16 gives 0.5,
                            // round(0.5*255) = 128, so axis[16] = 0.5 + tables[128].
                            for (int index = 0; index < lutSize; index++) {
                                float value = CameraMathUtils.clamp(index * step, 0.0F, 1.0F);
                                float maxIndex = pointsQty - 1;
                                axis[index] = value + tables[(int) CameraMathUtils.clamp(Math.round(value * maxIndex), 0.0F, maxIndex)];
                            }
                            // Locale.US keeps '.' as the decimal separator whatever the device
                            // locale is. With no forced fraction digits and up to ten allowed, 1.0
                            // prints as "1" and 0.5 as "0.5".
                            DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
                            decimalFormat.setMaximumFractionDigits(10);
                            decimalFormat.setMinimumFractionDigits(0);
                            float curveMax = pointsQty - 1;
                            // .cube order: red changes fastest, blue slowest
                            for (int blue = 0; blue < lutSize; blue++) {
                                // getMatrixValue(row, column) is used with the row as the output
                                // channel and the column as the input channel. The blue column's
                                // contribution is computed once per blue step and reused across
                                // the inner loops.
                                float blueRed = colorMatrix.getMatrixValue(0, 2) * axis[blue];
                                float blueGreen = colorMatrix.getMatrixValue(1, 2) * axis[blue];
                                float blueBlue = colorMatrix.getMatrixValue(2, 2) * axis[blue];
                                for (int green = 0; green < lutSize; green++) {
                                    // Adds the green column's contribution to the blue partial
                                    // sums, so the innermost loop only has to add the red column.
                                    float greenRed = colorMatrix.getMatrixValue(0, 1) * axis[green] + blueRed;
                                    float greenGreen = colorMatrix.getMatrixValue(1, 1) * axis[green] + blueGreen;
                                    float greenBlue = colorMatrix.getMatrixValue(2, 1) * axis[green] + blueBlue;
                                    for (int red = 0; red < lutSize; red++) {
                                        // Each channel is clamped to [0,1] before it indexes the
                                        // second offset table, which keeps the rounded index
                                        // within 0 to pointsQty-1.
                                        float r = CameraMathUtils.clamp(colorMatrix.getMatrixValue(0, 0) * axis[red] + greenRed, 0.0F, 1.0F);
                                        float g = CameraMathUtils.clamp(colorMatrix.getMatrixValue(1, 0) * axis[red] + greenGreen, 0.0F, 1.0F);
                                        float b = CameraMathUtils.clamp(colorMatrix.getMatrixValue(2, 0) * axis[red] + greenBlue, 0.0F, 1.0F);
                                        float[] color = CameraMathUtils.applyRgbCurve(
                                                r + tables[(int) CameraMathUtils.clamp(Math.round(r * curveMax), 0.0F, curveMax) + pointsQty],
                                                g + tables[(int) CameraMathUtils.clamp(Math.round(g * curveMax), 0.0F, curveMax) + pointsQty],
                                                b + tables[(int) CameraMathUtils.clamp(Math.round(b * curveMax), 0.0F, curveMax) + pointsQty]);
                                        // Writes one output triple per grid entry, lutSize cubed
                                        // lines in total; for example, lutSize 33 gives 35,937
                                        // lines.
                                        bufferedOutputStream.write((decimalFormat.format(color[0]) + " " + decimalFormat.format(color[1]) + " " + decimalFormat.format(color[2]) + "\n").getBytes());
                                    }
                                }
                            }
                            // Both streams must be closed so that all buffered bytes reach the
                            // file before its length is measured and it is read back.
                            bufferedOutputStream.close();
                            fileOutputStream.close();
                            int length = (int) createTempFile.length();
                            dataInputStream = new DataInputStream(new FileInputStream(createTempFile));
                            byte[] lutBytes = new byte[length];
                            // readFully fills the whole array or throws, so generated is set only
                            // when the complete file was read.
                            dataInputStream.readFully(lutBytes);
                            generated = ByteBuffer.wrap(lutBytes);
                            dataInputStream.close();
                            createTempFile.delete();
                        } catch (Exception e) {
                            MathUtils2.logException(CameraActivity.logTag, e);
                        } finally {
                            // These closes also run on the success path, where the streams are
                            // already closed; closeQuietly absorbs any resulting exception.
                            closeQuietly(bufferedOutputStream);
                            closeQuietly(fileOutputStream);
                            closeQuietly(dataInputStream);
                            if (createTempFile != null) {
                                createTempFile.delete();
                            }
                        }
                        lutBuffer = generated;
                    } else {
                        lutBuffer = null;
                    }
                    String path = uri.getPath();
                    int jobCounter = MCJobService.jobCounter;
                    JobService finishingService = jobService;
                    MetadataTask metadataTask;
                    // A resolver-provider job gets a task built from the URI and the
                    // document-provider flag. Any other job gets a task built from the URI's file
                    // path.
                    if (useResolverProvider) {
                        metadataTask = new GservicesFetcher(useDocumentProvider, finishingService, uri);
                    } else {
                        metadataTask = new CameraPrefs(finishingService, path, 26, false);
                    }
                    // The software-muxer path may embed the table directly into the file and then
                    // runs the metadata task. The other path hands everything to processRecording.
                    if (useSoftwareMuxer) {
                        // The table is embedded only when mRemoveHDR10 equals 1. The int is boxed
                        // so that it can be compared with the boxed 1.
                        if (Integer.valueOf(extras.getInt("mRemoveHDR10")).equals(1)) {
                            Boolean hdrRemovalFlag = CameraActivity.hdrRemovalFlag;
                            ParcelFileDescriptor openFileDescriptor = null;
                            ParcelFileDescriptor open = null;
                            ParcelFileDescriptor openFileDescriptor2 = null;
                            FileInputStream fileInputStream = null;
                            FileOutputStream fileOutputStream2 = null;
                            File file = null;
                            try {
                                byte[] lutBytes;
                                if (lutBuffer != null) {
                                    // A zero-capacity buffer counts as no table. array() works
                                    // here because the buffer was created with ByteBuffer.wrap.
                                    lutBytes = lutBuffer.capacity() > 0 ? lutBuffer.array() : null;
                                } else {
                                    lutBytes = null;
                                }
                                // A null or empty LUT file name gives a null name; otherwise
                                // ".cube" is appended, for example "film" becomes "film.cube".
                                String lutName = (lutFileName != null && !lutFileName.isEmpty()) ? lutFileName.concat(".cube") : null;
                                if (lutBytes != null) {
                                    // For content URIs the source is read through a resolver
                                    // descriptor, and the edited copy goes to a temp file in the
                                    // third service's cache directory, named after the current
                                    // time in milliseconds.
                                    if (useResolverProvider) {
                                        openFileDescriptor = callbackService.getContentResolver().openFileDescriptor(uri, "r");
                                        File cacheDir = new ContextWrapper(callbackService).getCacheDir();
                                        file = new File(cacheDir, System.currentTimeMillis() + ".lut.tmp");
                                        // 939524096 = MODE_READ_WRITE | MODE_CREATE
                                        open = ParcelFileDescriptor.open(file, 939524096);
                                        // Every argument except the last two is a neutral
                                        // placeholder, so this call only adds the table bytes and
                                        // their name to the copy written to the temp descriptor.
                                        boolean edited = NativeMuxer.editMetadataFd(openFileDescriptor.getFd(), open.getFd(), -1, -1, -1, -1, false, 0, null, 0, 0, false, 0, false, (short) 0, (byte) 0, (byte) 0, (byte) 0, 0L, 0, 0, null, null, lutBytes, lutName);
                                        // Both descriptors are closed before the temp file is
                                        // reopened for reading, so the output is complete by the
                                        // time it is copied back.
                                        openFileDescriptor.close();
                                        open.close();
                                        // Only a successful edit is written back over the original
                                        // content through the "w" descriptor. A failed edit leaves
                                        // the original untouched.
                                        if (edited) {
                                            openFileDescriptor2 = callbackService.getContentResolver().openFileDescriptor(uri, "w");
                                            fileInputStream = new FileInputStream(file);
                                            FileDescriptor fileDescriptor = openFileDescriptor2.getFileDescriptor();
                                            fileOutputStream2 = new FileOutputStream(fileDescriptor);
                                            byte[] copyBuffer = new byte[65536];
                                            while (true) {
                                                int read = fileInputStream.read(copyBuffer);
                                                // read returns -1 at end of file. Any value of 0 or
                                                // less ends the copy, which is done in 64 KiB
                                                // chunks.
                                                if (read <= 0) {
                                                    break;
                                                }
                                                fileOutputStream2.write(copyBuffer, 0, read);
                                            }
                                            fileOutputStream2.close();
                                            fileInputStream.close();
                                            openFileDescriptor2.close();
                                        }
                                    } else {
                                        // For plain paths the edited copy is written next to the
                                        // source with a ".lut.tmp" suffix. On success it replaces
                                        // the source by deleting the source and then renaming the
                                        // copy.
                                        String sourcePath = uri.getPath();
                                        String tempPath = sourcePath + ".lut.tmp";
                                        boolean edited = NativeMuxer.editMetadata(sourcePath, tempPath, -1, -1, -1, -1, false, 0, null, 0, 0, false, 0, false, (short) 0, (byte) 0, (byte) 0, (byte) 0, 0L, 0, 0, null, null, lutBytes, lutName);
                                        if (edited) {
                                            new File(sourcePath).delete();
                                            new File(tempPath).renameTo(new File(sourcePath));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                MathUtils2.logException(CameraActivity.logTag, e);
                            } finally {
                                closeQuietly(fileOutputStream2);
                                closeQuietly(fileInputStream);
                                closeQuietly(openFileDescriptor2);
                                closeQuietly(openFileDescriptor);
                                closeQuietly(open);
                                // Removes the cache-directory temp file used by the content-URI
                                // branch. The sibling ".lut.tmp" file of the path branch is not
                                // tracked by this variable.
                                if (file != null) {
                                    file.delete();
                                }
                            }
                        }
                        // Runs whether or not a table was embedded.
                        metadataTask.execute();
                    } else {
                        Timecode timecode;
                        if (extras.getBoolean("timecode")) {
                            int hours = extras.getInt("timecodeHours");
                            int minutes = extras.getInt("timecodeMinutes");
                            int seconds = extras.getInt("timecodeSeconds");
                            int frames = extras.getInt("timecodeFrames");
                            int fps = extras.getInt("timecodeFps");
                            boolean dropFrame = extras.getBoolean("timecodeIsDrop");
                            // The narrowing casts keep only the low bits: hours must fit in a
                            // short, and minutes, seconds and frames in a byte, so a frames value
                            // of 200 would arrive as -56.
                            timecode = new Timecode((short) hours, (byte) minutes, (byte) seconds, (byte) frames, dropFrame, fps);
                        } else {
                            timecode = null;
                        }
                        int timecodeId = extras.getInt("timecodeId");
                        extras.getInt("gyroId");
                        extras.getInt("lutId");
                        int emptyId = extras.getInt("emptyId");
                        int overflowBefore = extras.getInt("overflowBefore");
                        int overflowAfter = extras.getInt("overflowAfter");
                        int videoWidth = extras.getInt("videosizeWidth");
                        int videoHeight = extras.getInt("videosizeHeight");
                        new Size(videoWidth, videoHeight);
                        String lutEditable;
                        // A failure while reading this extra is logged, and null is passed on in
                        // place of the value.
                        try {
                            lutEditable = extras.getString("luteditable");
                        } catch (Exception e) {
                            MathUtils2.logException(CameraActivity.logTag, e);
                            lutEditable = null;
                        }
                        long size = extras.getLong("size");
                        boolean addTimecode = extras.getBoolean("add_timecode");
                        Integer frameRate = extras.getInt("mFPS");
                        Integer desqueezeType = extras.getInt("META_DESQUEEZE_TYPE");
                        Float desqueeze = (float) extras.getDouble("mDesqueeze");
                        Float videoDesqueeze = (float) extras.getDouble("VIDEO_DESQUEEZE");
                        String codec = extras.getString("mCodec");
                        Integer removeHdr10r = extras.getInt("mRemoveHDR10r");
                        Integer removeHdr10rDolby = extras.getInt("mRemoveHDR10rDolby");
                        Integer removeHdr10rAvc = extras.getInt("mRemoveHDR10rAVC");
                        Integer removeHdr10rApv = extras.getInt("mRemoveHDR10rAPV");
                        Integer colorRange = extras.getInt("mColorRange");
                        Integer colorRangeDolby = extras.getInt("mColorRangeDolby");
                        Integer colorRangeAvc = extras.getInt("mColorRangeAVC");
                        Integer colorRangeApv = extras.getInt("mColorRangeAPV");
                        int metaBitDepth = extras.getInt("metaBitDepth");
                        String metaCurve = extras.getString("metaCurve");
                        Integer preset = extras.getInt("PRESET");
                        String metaGpuCurve = extras.getString("metaGPUCurve");
                        boolean gpuPresetDelog = extras.getBoolean("GPU_PRESET_DELOG");
                        Integer actualColorRange = extras.getInt("ACTUAL_COLOR_RANGE");
                        String metaWhiteBalance = extras.getString("metaWB");
                        String metaGamut = extras.getString("metaGamut");
                        Integer whiteBalanceGamut = extras.getInt("mWBGamut");
                        boolean checkSlowDown = extras.getBoolean("checkSlowDown");
                        Integer slowDown = extras.getInt("mSlowDown");
                        Integer selectedKelvins = extras.getInt("mSelectedKelvins");
                        Integer toneMaxCurvePoints = extras.getInt("mToneMaxCurvePoints");
                        Integer exposureType = extras.getInt("mExposureType");
                        String metaDeviceBrand = extras.getString("metaDeviceBrand");
                        String metaDeviceModel = extras.getString("metaDeviceModel");
                        String metaDeviceHardware = extras.getString("metaDeviceHardware");
                        int metaAndroidSdk = extras.getInt("metaAndroidSDK");
                        String metaVersion = extras.getString("metaVersion");
                        String metaCamera = extras.getString("metaCamera");
                        String metaCodec = extras.getString("metaCodec");
                        int metaBitRate = extras.getInt("metaBitRate");
                        String metaTemperature = extras.getString("metaTemperature");
                        int metaDensity = extras.getInt("metaDensity");
                        String metaExposure = extras.getString("metaExposure");
                        int metaIso = extras.getInt("metaISO");
                        String metaShutter = extras.getString("metaShutter");
                        String metaGpu = extras.getString("metaGPU");
                        String metaGooglePlay = extras.getString("metaGooglePlay");
                        long audioBrokenBuffers = extras.getLong("mAudioBrokenBuffers");
                        long audioNullBuffers = extras.getLong("mAudioNullBuffers");
                        long audioSentBuffers = extras.getLong("mAudioSendedBuffers");
                        long audioEncodedBuffers = extras.getLong("mAudioEncodedBuffers");
                        String dynamicRange = extras.getString("mDynamicRangeString");
                        Integer removeHdr10 = extras.getInt("mRemoveHDR10");
                        boolean checkBitrateHack = extras.getBoolean("checkBitrateHack");
                        extras.getLong("getPTSUs");
                        String gpsLocation = extras.getString("GPSLocation");
                        Integer correctionPreset = extras.getInt("correctionPreset");
                        // Passes the extras gathered above, together with the generated table
                        // (possibly null) and the chosen metadata task, to processRecording along
                        // with the third service.
                        ViewUtils.processRecording(uri, timecode, timecodeId, emptyId, overflowBefore, overflowAfter, metadataTask, callbackService, size, useResolverProvider, addTimecode, frameRate, desqueezeType, desqueeze, videoGpu, videoDesqueeze, codec, removeHdr10r, removeHdr10rDolby, removeHdr10rAvc, removeHdr10rApv, colorRange, colorRangeDolby, colorRangeAvc, colorRangeApv, metaBitDepth, metaCurve, preset, metaGpuCurve, gpuPresetDelog, gpuPreset, actualColorRange, metaWhiteBalance, metaGamut, whiteBalance, whiteBalanceGamut, checkSlowDown, slowDown, selectedKelvins, toneMaxCurvePoints, exposureType, metaDeviceBrand, metaDeviceModel, metaDeviceHardware, metaAndroidSdk, metaVersion, metaCamera, metaCodec, metaBitRate, metaTemperature, metaDensity, metaExposure, metaIso, metaShutter, metaGpu, metaGooglePlay, audioBrokenBuffers, audioNullBuffers, audioSentBuffers, audioEncodedBuffers, dynamicRange, removeHdr10, checkBitrateHack, lutBuffer, lutFileName, lutEditable, gpsLocation, correctionPreset);
                    }
                    // Both branches reach this line. The job is marked finished with no reschedule
                    // on the first service, and then a broadcast carrying the job id is sent
                    // through the third service.
                    finishingService.jobFinished(jobParameters, false);
                    MCJobService.metadataSaveBroadcast(callbackService, false, jobParameters.getJobId());
                    return;
                }
            case 1:
                {
                    Object[] formatArgs = new Object[1];
                    ReportQueue reportQueue = (ReportQueue) this.first;
                    // The report is sent first, and only then is the pending count reset to zero.
                    reportQueue.sendReport((SessionReport) this.second, (CompletionSource) this.third);
                    reportQueue.state.pendingCount.set(0);
                    // Milliseconds per report at the configured rate. For example, a rate of 10
                    // per minute gives 6,000 ms.
                    double interval = 60000.0 / reportQueue.ratePerMinute;
                    // Exponential backoff capped at one hour. For example, with a base of 2, three
                    // attempts and a 6,000 ms interval, the delay is 2^3 * 6,000 = 48,000 ms;
                    // anything above 3,600,000 ms is cut to that cap.
                    double delay = Math.min(3.6E06, Math.pow(reportQueue.base, reportQueue.attemptCount()) * interval);
                    Locale locale = Locale.US;
                    formatArgs[0] = delay / 1000.0;
                    String.format(locale, "%.2f", formatArgs);
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    // The cast drops any fractional milliseconds from the delay.
                    long sleepMillis = (long) delay;
                    try {
                        // Blocks the thread that runs this task for the whole delay. An interrupt
                        // simply ends the wait early, and the case then returns.
                        Thread.sleep(sleepMillis);
                    } catch (InterruptedException e) {}
                    return;
                }
            case 2:
                {
                    Object obj;
                    try {
                        // Any exception thrown by the task becomes a null result, so the Handler
                        // always receives a post.
                        obj = ((BackgroundTask) this.second).call();
                    } catch (Exception e) {
                        obj = null;
                    }
                    ResultHandler resultHandler = (ResultHandler) this.third;
                    ((Handler) this.first).post(new TaskRunnable(resultHandler, 5, obj));
                    return;
                }
            // In this layout first holds the Matrix3, second the applier and third the target.
            case 3:
                ((TransformApplier) this.second).applyToTarget((TransformTarget) this.third, (Matrix3) this.first);
                return;
            // Same layout as case 3, except that third holds a TransformSource and the source-side
            // method is used.
            case 4:
                ((TransformApplier) this.second).applyToSource((TransformSource) this.third, (Matrix3) this.first);
                return;
            case 5:
                {
                    UploadController uploadController = ((ServiceRegistry) this.first).controller;
                    uploadController.checkReady();
                    ConditionalProperty conditionalProperty = (ConditionalProperty) this.second;
                    Object value = conditionalProperty.userProperty.getValue();
                    AppInfoParcel appMetadata = (AppInfoParcel) this.third;
                    // A null property value means the conditional property is to be cleared; any
                    // other value sets it.
                    if (value == null) {
                        uploadController.clearConditionalProperty(conditionalProperty, appMetadata);
                    } else {
                        uploadController.setConditionalProperty(conditionalProperty, appMetadata);
                    }
                    return;
                }
            case 6:
                {
                    AppEvent appEvent = (AppEvent) this.second;
                    AppInfoParcel appMetadata = (AppInfoParcel) this.third;
                    ServiceRegistry serviceRegistry = (ServiceRegistry) this.first;
                    serviceRegistry.getClass();
                    UploadController uploadController = serviceRegistry.controller;
                    // A "_cmp" event whose non-empty params carry a "_cis" of either referrer
                    // source is renamed "_cmpx", keeping its params, origin and timestamp. Every
                    // other event passes through unchanged.
                    if ("_cmp".equals(appEvent.name)) {
                        EventParams eventParams = appEvent.params;
                        if (eventParams != null) {
                            BaseBundle bundle = eventParams.bundle;
                            if (bundle.size() != 0) {
                                String campaignSource = bundle.getString("_cis");
                                if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                                    uploadController.logger().debug.logArg(appEvent.toString(), "Event has been filtered ");
                                    appEvent = new AppEvent("_cmpx", eventParams, appEvent.origin, appEvent.timestamp);
                                }
                            }
                        }
                    }
                    String eventName = appEvent.name;
                    UploadContext uploadContext = uploadController.uploadContext;
                    UploadSynchronizer uploadSynchronizer = uploadController.synchronizer;
                    UploadController.checkComponent(uploadContext);
                    String appId = appMetadata.appId;
                    // The EES runtime is looked up only for a non-empty app id. An empty id always
                    // takes the plain processing path at the end.
                    EesRuntime eesRuntime = TextUtils.isEmpty(appId) ? null : (EesRuntime) uploadContext.eesCache.lookup(appId);
                    if (eesRuntime != null) {
                        TaggedHolder holder = null;
                        boolean applied = false;
                        // holder is taken from the runtime before evaluation. An EesException is
                        // logged and leaves applied false, so the event is processed unmodified.
                        try {
                            holder = eesRuntime.context;
                            UploadController.checkComponent(uploadSynchronizer);
                            HashMap paramMap = UploadSynchronizer.bundleToMap(appEvent.params.toBundle(), true);
                            String mappedName = EventNameMapper.map(eventName, EventNameMapper.SOURCE_NAMES, EventNameMapper.TARGET_NAMES);
                            String eesName = mappedName == null ? eventName : mappedName;
                            applied = eesRuntime.evaluate(new EesEvent(eesName, appEvent.timestamp, paramMap));
                        } catch (EesException e) {
                            uploadController.logger().error.logArgs(appMetadata.gmpAppId, eventName, "EES error. appId, eventName");
                        }
                        // When EES did not apply, the event is processed as it is and the case
                        // returns, so the list of added events below is not examined.
                        if (!applied) {
                            uploadController.logger().verbose.logArg(eventName, "EES was not applied to event");
                            uploadController.checkReady();
                            uploadController.processEvent(appEvent, appMetadata);
                            return;
                        }
                        // When the runtime's secondary event differs from its primary one, the
                        // converted secondary event is processed in place of the incoming event;
                        // otherwise the incoming event is processed.
                        if (!((EesEvent) holder.secondary).equals((EesEvent) holder.primary)) {
                            uploadController.logger().verbose.logArg(eventName, "EES edited event");
                            UploadController.checkComponent(uploadSynchronizer);
                            AppEvent editedEvent = UploadSynchronizer.toAppEvent((EesEvent) holder.secondary);
                            uploadController.checkReady();
                            uploadController.processEvent(editedEvent, appMetadata);
                        } else {
                            uploadController.checkReady();
                            uploadController.processEvent(appEvent, appMetadata);
                        }
                        // Each extra event in the tertiary list is converted and processed after
                        // the main event, in list order.
                        if (!((ArrayList) holder.tertiary).isEmpty()) {
                            ArrayList addedEvents = (ArrayList) holder.tertiary;
                            int count = addedEvents.size();
                            for (int index = 0; index < count; index++) {
                                EesEvent eesEvent = (EesEvent) addedEvents.get(index);
                                uploadController.logger().verbose.logArg(eesEvent.name, "EES logging created event");
                                UploadController.checkComponent(uploadSynchronizer);
                                AppEvent createdEvent = UploadSynchronizer.toAppEvent(eesEvent);
                                uploadController.checkReady();
                                uploadController.processEvent(createdEvent, appMetadata);
                            }
                        }
                    } else {
                        uploadController.logger().verbose.logArg(appMetadata.appId, "EES not loaded for");
                        uploadController.checkReady();
                        uploadController.processEvent(appEvent, appMetadata);
                    }
                    return;
                }
            case 7:
                {
                    ServiceRegistry serviceRegistry = (ServiceRegistry) this.first;
                    serviceRegistry.controller.checkReady();
                    UploadController uploadController = serviceRegistry.controller;
                    AppEvent appEvent = (AppEvent) this.second;
                    // third holds the app id string, and second the event to be logged under it.
                    uploadController.logEventForApp((String) this.third, appEvent);
                    return;
                }
            case 8:
                {
                    ServiceRegistry serviceRegistry = (ServiceRegistry) this.first;
                    serviceRegistry.controller.checkReady();
                    UserProperty userProperty = (UserProperty) this.second;
                    Object value = userProperty.getValue();
                    AppInfoParcel appMetadata = (AppInfoParcel) this.third;
                    // Same null rule as case 5: a null value deletes the user property by name,
                    // and any other value sets it.
                    if (value == null) {
                        serviceRegistry.controller.deleteUserProperty(userProperty.name, appMetadata);
                    } else {
                        serviceRegistry.controller.setUserProperty(userProperty, appMetadata);
                    }
                    return;
                }
            case 9:
                updateQueuedBatchStatus();
                return;
            case 10:
                fetchAppInstanceIdIntoReference();
                return;
            case 11:
                fetchAppInstanceIdForCallback();
                return;
            case 12:
                {
                    // In this layout first holds the QueuedBatchInfo, second the client and third
                    // the AppInfoParcel, unlike case 9, where second is a ServiceRegistry.
                    MeasurementServiceClient client = (MeasurementServiceClient) this.second;
                    AppInfoParcel appMetadata = (AppInfoParcel) this.third;
                    QueuedBatchInfo batchInfo = (QueuedBatchInfo) this.first;
                    AppMeasurementRuntime runtime = (AppMeasurementRuntime) client.runtime;
                    MeasurementService service = client.service;
                    // Without a connected service the status update is dropped; it is only logged,
                    // not retried.
                    if (service == null) {
                        LogSafe logSafe = runtime.logger;
                        AppMeasurementRuntime.ensureInitialized(logSafe);
                        logSafe.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    } else {
                        try {
                            // onServiceUsed follows only a call that did not throw. A
                            // RemoteException is logged with the batch rowId.
                            service.updateBatchUploadStatus(appMetadata, batchInfo);
                            client.onServiceUsed();
                        } catch (RemoteException e) {
                            LogSafe logSafe = runtime.logger;
                            AppMeasurementRuntime.ensureInitialized(logSafe);
                            logSafe.error.logArgs(batchInfo.rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                        }
                    }
                    return;
                }
            default:
                {
                    // Reached by type 13 from the job constructor, or by any other type without a
                    // case of its own.
                    JobServiceWrapper jobServiceWrapper = (JobServiceWrapper) this.third;
                    LogSafe logSafe = (LogSafe) this.first;
                    JobParameters jobParameters = (JobParameters) this.second;
                    logSafe.verbose.log("AppMeasurementJobService processed last upload request.");
                    ((MeasurementJobHandler) (Service) jobServiceWrapper.service).onJobFinished(jobParameters);
                    return;
                }
        }
    }
}
