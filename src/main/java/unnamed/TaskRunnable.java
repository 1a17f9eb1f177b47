/*
 * Runs one of many unrelated jobs, chosen by the type fixed at construction. The first and second
 * fields hold that job's operands, and each branch of run() casts them to the types it expects.
 * The jobs include opening a camera capture session from a list of output surfaces, draining a
 * SerialExecutor's queue as its worker, and reading a finished billing override future. Others
 * reflectively stop an activity, time out a future, forward task continuations, or perform
 * measurement and service-connection steps. toString gives specific text only for the billing
 * check and the executor worker.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch of run() and of toString(). Any value outside 0 to 19 takes run()'s
     * default branch, which treats first as a ConnectionSession and second as a ResponseStatus.
     */
    public final int type;
    /**
     * Not final because the executor worker (type 5) stores each task here while it runs and
     * clears it afterwards; toString reports this as the running task.
     */
    public Object first;
    /**
     * For type 5 this is the SerialExecutor whose queue lock guards both the queue and its state.
     */
    public final Object second;

    /**
     * Builds one OutputConfiguration per surface in first and opens a session on the CameraDevice
     * of the CameraClient in second. Failures are logged, and a UiTask with code 29 is
     * posted only when mainHandler exists.
     */
    private final void createCaptureSession() {
        List outputs = (List) this.first;
        // A boxed 10, compared with equals against the current quality and the bit depth setting.
        // HDR profiles are considered only when the quality equals it.
        Integer hdrLevel = 10;
        CameraActivity activity = ((CameraClient) this.second).activity;
        CameraActivity.ensureReady(activity);
        // Decided once per call. It selects the constrained high-speed session below and is handed
        // to the session callback.
        boolean highSpeed = activity.isHighSpeedMode(CameraActivity.frameRate, CameraActivity.videoSize);
        PreviewSessionCallback callback = new PreviewSessionCallback(this, highSpeed);
        try {
            int sessionMode = activity.getSessionMode();
            if (Build.VERSION.SDK_INT >= 28) {
                // From API 28, modes 0 and 1 are not custom. Mode 1 therefore gives false here but
                // true on older releases, where any positive mode counts. The flag then picks the
                // session-creation path below.
                activity.customSessionMode = sessionMode > 0 && sessionMode != 0 && sessionMode != 1;
            } else {
                activity.customSessionMode = sessionMode > 0;
            }
            ArrayList list = new ArrayList<>();
            for (Surface surface : (List<Surface>) outputs) {
                OutputConfiguration configuration = new OutputConfiguration(surface);
                int sdkInt = Build.VERSION.SDK_INT;
                // Stream use cases are set only from API 33. With the raw codec, only the raw
                // surface is tagged, and only if value 6 is listed. Otherwise the video use case
                // goes to the main surface, or to the secondary surface when outputMode is 1,
                // provided value 3 is listed. Every surface not given the video use case gets the
                // preview use case when value 1 is listed.
                if (sdkInt >= 33) {
                    if (CameraActivity.videoCodec.equals("raw")) {
                        if (surface.equals(activity.rawSurface) && activity.streamUseCases.contains(6L)) {
                            OutputConfigCompat.applyRawUseCase(configuration);
                        }
                    } else if (!surface.equals(activity.mainSurface)
                            && (!CameraActivity.outputMode.equals(1) || !surface.equals(activity.secondarySurface))
                            || !activity.streamUseCases.contains(3L)) {
                        if (activity.streamUseCases.contains(1L)) {
                            OutputConfigCompat.applyPreviewUseCase(configuration);
                        }
                    } else {
                        OutputConfigCompat.applyVideoUseCase(configuration);
                    }
                }
                // Sharing is switched on for each output whenever any share flag is set, not only
                // for the surfaces that get extra surfaces added below.
                if (CameraActivity.shareFirstMirror || CameraActivity.shareSecondMirror || CameraActivity.shareSecondarySurface
                        || CameraActivity.shareFirstReader || CameraActivity.shareSecondReader) {
                    configuration.enableSurfaceSharing();
                }
                // On the main surface, a shared first reader is added, along with its mirror when
                // that is shared too. On an output that is the first reader's own surface, a
                // shared mirror is added to it. The second reader block follows the same rule.
                if (CameraActivity.shareFirstReader && surface.equals(activity.mainSurface)) {
                    configuration.addSurface(activity.firstReader.getSurface());
                    if (CameraActivity.shareFirstMirror) {
                        configuration.addSurface(activity.mirrorOutputs.firstMirror.getSurface());
                    }
                } else if (CameraActivity.shareFirstMirror && surface.equals(activity.firstReader.getSurface())) {
                    configuration.addSurface(activity.mirrorOutputs.firstMirror.getSurface());
                }
                if (CameraActivity.shareSecondReader && surface.equals(activity.mainSurface)) {
                    configuration.addSurface(activity.secondReader.getSurface());
                    if (CameraActivity.shareSecondMirror) {
                        configuration.addSurface(activity.mirrorOutputs.secondMirror.getSurface());
                    }
                } else if (CameraActivity.shareSecondMirror && surface.equals(activity.secondReader.getSurface())) {
                    configuration.addSurface(activity.mirrorOutputs.secondMirror.getSurface());
                }
                if (CameraActivity.shareSecondarySurface && surface.equals(activity.mainSurface)) {
                    configuration.addSurface(activity.secondarySurface);
                }
                // An empty id skips the call, so no physical camera is set on this output.
                if (sdkInt >= 28 && !activity.physicalCameraId.isEmpty()) {
                    configuration.setPhysicalCameraId(activity.physicalCameraId);
                }
                // A dynamic range request takes precedence over the extended output setting
                if ((activity.hlg10Supported || activity.hdr10Supported || activity.dolbyVisionProfile > 0L
                        || CameraSettingsController2.isHdrDefault())
                        && sdkInt >= 33 && activity.settings.isHighFpsSupported()
                        && activity.settings.getCurrentQuality().equals(hdrLevel)) {
                    // At most one HDR choice per output, tried in order: primary, then secondary,
                    // then the explicit profile. With the HDR default and the bits setting equal to the
                    // level, the first enabled one wins. Otherwise bits 101, 102 or 103 selects
                    // one.
                    if ((CameraSettingsController2.isHdrDefault() && CameraActivity.bitDepth.equals(hdrLevel)
                            || CameraActivity.bitDepth.equals(101)) && activity.hlg10Supported) {
                        OutputConfigCompat.applyPrimaryHdr(configuration);
                    } else if ((CameraSettingsController2.isHdrDefault() && CameraActivity.bitDepth.equals(hdrLevel)
                            || CameraActivity.bitDepth.equals(102)) && activity.hdr10Supported) {
                        // For example, bit depth 102 with both hlg10 and hdr10 supported fails the
                        // first test and lands here. Bit depth 10 under the HDR default with hlg10
                        // supported takes the primary branch instead.
                        OutputConfigCompat.applySecondaryHdr(configuration);
                    } else if ((CameraSettingsController2.isHdrDefault() && CameraActivity.bitDepth.equals(hdrLevel)
                            || CameraActivity.bitDepth.equals(103)) && activity.dolbyVisionProfile > 0L) {
                        configuration.setDynamicRangeProfile(activity.dolbyVisionProfile);
                    }
                } else if (sdkInt >= 33 && activity.extendedOutputEnabled) {
                    OutputConfigCompat.applyExtendedOutput(configuration);
                }
                list.add(configuration);
            }
            Boolean sessionOption = CameraActivity.sessionOption;
            boolean customMode = activity.customSessionMode;
            // Paths are tried in this order: custom mode below API 28, high speed without custom
            // mode, API 28 and up, then the oldest surface-list call. Only the first and third
            // pass the configurations built above. The high-speed and oldest calls pass the raw
            // surfaces, so use cases, sharing and HDR settings do not reach them.
            if (customMode && Build.VERSION.SDK_INT < 28) {
                CameraActivity.createLegacyCustomSession(activity, sessionMode, list, callback);
            } else if (highSpeed && !customMode) {
                activity.cameraDevice.createConstrainedHighSpeedCaptureSession(outputs, callback, activity.cameraHandler);
            } else if (Build.VERSION.SDK_INT >= 28) {
                // A shut-down executor is turned into a CameraAccessException so it takes the
                // first catch below, which reports the failure to settings and posts the UI task.
                if (activity.sessionExecutor.isShutdown()) {
                    throw new CameraAccessException(3);
                }
                SessionConfigCompat.prepare();
                SessionConfiguration configuration = SessionConfigCompat.create(sessionMode, list, activity.sessionExecutor, callback);
                // Only logged: unlike the outer catches, this neither calls onSessionFailed nor
                // posts the UI task.
                try {
                    activity.cameraDevice.createCaptureSession(configuration);
                } catch (IllegalStateException e) {
                    activity.logError(e, new Pair[0]);
                    e.printStackTrace();
                }
            } else {
                activity.cameraDevice.createCaptureSession(outputs, callback, activity.cameraHandler);
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            activity.logError(e, new Pair[0]);
            e.printStackTrace();
            activity.settings.onSessionFailed();
            Handler handler = activity.mainHandler;
            if (handler != null) {
                CameraSettingsController2 settings = activity.settings;
                handler.post(new UiTask(settings, 29));
            }
            return;
        } catch (Exception e) {
            activity.sessionConfiguring = false;
            activity.logError(e, new Pair[0]);
            e.printStackTrace();
            Handler handler = activity.mainHandler;
            if (handler != null) {
                CameraSettingsController2 settings = activity.settings;
                handler.post(new UiTask(settings, 29));
            }
        }
        Math.ceil(1E06F / CameraActivity.frameRate.intValue());
        Math.ceil(1E09F / CameraActivity.frameRate.intValue());
    }

    /**
     * Worker loop of a SerialExecutor. Under the queue lock it claims the executor once, setting
     * state 4 and bumping runCount. It then repeatedly polls and runs one task outside the lock
     * until a poll comes back empty. A RuntimeException from a task is logged and the loop goes
     * on. Errors escape to run(), which resets the state.
     */
    public void runTasks() {
        boolean hasSetRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                SerialExecutor executor = (SerialExecutor) this.second;
                synchronized (executor.queue) {
                    if (!hasSetRunning) {
                        // state 4 means a worker is already running
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount += 1L;
                        executor.state = 4;
                        hasSetRunning = true;
                    }
                    this.first = (Runnable) executor.queue.poll();
                    if (this.first == null) {
                        // Marked idle under the same lock as the empty poll, so anything else that
                        // locks the queue sees the empty queue and the idle state together.
                        executor.state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag, so an interrupt left by one task does not
                // reach the next. Any interrupt seen is remembered and restored by the finally
                // block when the loop ends.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.first).run();
                } catch (RuntimeException e) {
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.first, e);
                } finally {
                    // Cleared so toString reports the executor state rather than a finished task.
                    this.first = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Dispatches on type. The branches share nothing but first and second, which each branch casts
     * to the types it needs.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                // Type 0: first is a future holding an Integer override value, and second is the
                // BillingOverrideCheck that receives the outcome.
                BillingOverrideCheck check = (BillingOverrideCheck) this.second;
                Future future = (ListenableFuture) this.first;
                Throwable failure = null;
                // Fast path: when the future's stored value is a FailureHolder with a non-null
                // cause, that cause goes straight to onFailure without calling get().
                if (future instanceof AtomicHolder) {
                    AtomicHolder atomicHolder = (AtomicHolder) future;
                    if (atomicHolder instanceof GyroSource) {
                        Object value = atomicHolder.value;
                        if (value instanceof FailureHolder) {
                            failure = ((FailureHolder) value).cause;
                        }
                    }
                    if (failure != null) {
                        check.onFailure(failure);
                        return;
                    }
                }
                Object result;
                boolean interrupted = false;
                try {
                    // A future that is not done is not waited on. It is reported through onFailure
                    // as an IllegalStateException, caught by the Throwable handler below.
                    if (!future.isDone()) {
                        throw new IllegalStateException(ResultUtil.format("Future was expected to be done: %s", future));
                    }
                    // get() on a done future returns at once. An InterruptedException only sets a
                    // flag and retries, and the interrupt is restored on the way out, on success
                    // and failure alike.
                    while (true) {
                        try {
                            result = future.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable th) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw th;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }
                } catch (ExecutionException e) {
                    check.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    check.onFailure(th);
                    return;
                }
                // A null result throws NullPointerException here, outside the try, so it never
                // reaches onFailure. A positive value, say 3, is logged with code 105 and the
                // operation, then handed to resultConsumer as a status built from 3. Zero or a
                // negative value runs onProceed instead.
                Integer overrideValue = (Integer) result;
                int intValue = overrideValue;
                BillingLogger logger = check.logger;
                if (intValue > 0) {
                    int operation = check.operation;
                    ResponseStatus responseStatus = ErrorConstants.create(overrideValue, "Billing override value was set by a license tester.");
                    logger.log(105, operation, responseStatus);
                    check.resultConsumer.accept(responseStatus);
                } else {
                    check.onProceed.run();
                }
                return;
            }
            // Type 1: records second as the RecreateCallbacks' current token.
            case 1:
                ((RecreateCallbacks) this.first).currentToken = this.second;
                return;
            // Type 2: stops the activity identified by the token in second, through the activity
            // thread in first. It prefers the cached method that also takes a reason string and
            // falls back to the two-argument one.
            case 2: {
                Object token = this.second;
                Object activityThread = this.first;
                try {
                    Method method = ReflectionCache.performStopWithReason;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ReflectionCache.performStop.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Other RuntimeExceptions are dropped silently,
                    // and non-runtime throwables are logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            }
            // Type 3: acts only while the canceller is still in the list, removing it before
            // applying its target to the owner's container. A second run of the same task
            // therefore does nothing.
            case 3: {
                ArrayList arrayList = (ArrayList) this.first;
                Canceller canceller = (Canceller) this.second;
                if (arrayList.contains(canceller)) {
                    arrayList.remove(canceller);
                    SizeConfigurator.apply(canceller.owner.container, canceller.target);
                }
                return;
            }
            case 4:
                createCaptureSession();
                return;
            case 5:
                // Type 5: runs the executor worker. If an Error escapes, the state is reset to 1
                // under the queue lock before rethrowing. Left at 4, every later worker would
                // return at once in runTasks, and queued tasks would not run.
                try {
                    runTasks();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.second).queue) {
                        ((SerialExecutor) this.second).state = 1;
                    }
                    throw e;
                }
            case 6: {
                // Type 6: drops the canceller from both the pending and running lists. A canceller
                // absent from either list leaves that list unchanged.
                CancellerRegistry registry = (CancellerRegistry) this.second;
                ArrayList pending = registry.pending;
                Canceller canceller = (Canceller) this.first;
                pending.remove(canceller);
                registry.running.remove(canceller);
                return;
            }
            case 7: {
                // Type 7: handles a connection result frame for the client registered under the
                // holder's key; with no such client nothing happens. Code 0 marks the holder and
                // fetches the remote service. Any other code is reported as a connection failure
                // with that frame.
                Frame frame = (Frame) this.first;
                ValueHolder holder = (ValueHolder) this.second;
                Logger2 logger2 = (Logger2) holder.first;
                SessionManager sessionManager = (SessionManager) ((ApiManager) holder.fifth).clients.get((ApiKey) holder.second);
                if (sessionManager != null) {
                    if (frame.code == 0) {
                        holder.flag = true;
                        // Clients needing sign-in fetch the service with the holder's account
                        // accessor and scope set, and skip the fetch when there is no accessor.
                        // Other clients fetch with no account and their own scopes. A
                        // SecurityException there disconnects and reports failure with a new
                        // Frame(10).
                        if (logger2.requiresSignIn()) {
                            if (holder.flag) {
                                AccountAccessor accessor = (AccountAccessor) holder.third;
                                if (accessor != null) {
                                    logger2.getRemoteService(accessor, (Set) holder.fourth);
                                }
                            }
                        } else {
                            try {
                                logger2.getRemoteService(null, logger2.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                logger2.disconnect("Failed to get service from broker.");
                                sessionManager.onConnectionFailed(new Frame(10), null);
                            }
                        }
                    } else {
                        sessionManager.onConnectionFailed(frame, null);
                    }
                }
                return;
            }
            case 8: {
                Future future = (Future) this.first;
                // Type 8: timeout watchdog. A future that already finished or was cancelled is
                // left alone. Otherwise it is cancelled with interruption, a warning is logged,
                // and the optional callback in second is run.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable onTimeout = (Runnable) this.second;
                    future.cancel(true);
                    BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                return;
            }
            case 9: {
                ConnectionSession connectionSession = (ConnectionSession) this.first;
                PrefsStateHelper prefsStateHelper = (PrefsStateHelper) this.second;
                // Type 9: reports a failed query by logging codes 24 and 7 with the shared failure
                // status, then delivering that status with an empty list.
                ResponseStatus responseStatus = ErrorConstants.FAILURE_RESULT;
                connectionSession.logResponse(24, 7, responseStatus);
                prefsStateHelper.onProductDetailsResult(responseStatus, new ArrayList<>());
                return;
            }
            case 10: {
                boolean canceled = ((Event) this.first).canceled;
                TaskResultForwarder forwarder = (TaskResultForwarder) this.second;
                // Type 10: a cancelled source event cancels the forwarder's task; otherwise the
                // continuation's result completes it.
                if (canceled) {
                    forwarder.taskSource.markCanceled();
                } else {
                    Object result;
                    try {
                        result = forwarder.continuation.then((Event) this.first);
                    } catch (TaskExecutionException e) {
                        // A TaskExecutionException is unwrapped when its cause is an Exception, so
                        // the task fails with the original error. With any other cause, the
                        // wrapper itself is used.
                        boolean hasExceptionCause = e.getCause() instanceof Exception;
                        Event event = ((TaskResultForwarder) this.second).taskSource;
                        if (hasExceptionCause) {
                            event.setException((Exception) e.getCause());
                            return;
                        }
                        event.setException(e);
                        return;
                    } catch (Exception e) {
                        ((TaskResultForwarder) this.second).taskSource.setException(e);
                        return;
                    }
                    ((TaskResultForwarder) this.second).taskSource.setResult(result);
                }
                return;
            }
            case 11: {
                InstallReferrerConnection connection = (InstallReferrerConnection) this.second;
                AppMeasurementRuntime appMeasurementRuntime = connection.owner.measurement;
                MeasurementScheduler measurementScheduler = appMeasurementRuntime.scheduler;
                AppMeasurementRuntime.ensureComponent(measurementScheduler);
                measurementScheduler.checkThread();
                Bundle bundle = new Bundle();
                // Type 11: after the scheduler's thread check, sends a Bundle holding the package
                // name to the install referrer service as binder transaction 1. A null reply
                // Bundle and any exception are only logged.
                bundle.putString("package_name", connection.packageName);
                InstallReferrerService service = (InstallReferrerService) this.first;
                try {
                    BinderProxy proxy = (InstallReferrerServiceProxy) service;
                    Parcel data = proxy.obtainData();
                    ParcelHelper.writeParcelable(data, bundle);
                    Parcel reply = proxy.transact(data, 1);
                    Bundle response = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        LogSafe logSafe = appMeasurementRuntime.logger;
                        AppMeasurementRuntime.ensureInitialized(logSafe);
                        logSafe.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    LogSafe logSafe = appMeasurementRuntime.logger;
                    AppMeasurementRuntime.ensureInitialized(logSafe);
                    logSafe.error.logArg(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                MeasurementScheduler scheduler = appMeasurementRuntime.scheduler;
                AppMeasurementRuntime.ensureComponent(scheduler);
                scheduler.checkThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 12: {
                // Type 12: after thread and initialization checks, builds app metadata and queues
                // a SwitchRunnable with code 11 on the service to answer the callback.
                MeasurementServiceClient service = ((AppMeasurementDynamiteService) this.second).b.getService();
                BundleListener callback = (BundleListener) this.first;
                service.checkThread();
                service.checkInitialized();
                AppInfoParcel metadata = service.buildMetadata(false);
                service.runOnService(new SwitchRunnable(service, metadata, callback, 11));
                return;
            }
            // Case 13: a null value clears and a non-null value sets. Both are skipped when no
            // AppInfoParcel exists for the appId, and a null appId fails the check.
            case 13: {
                ServiceRegistry registry = (ServiceRegistry) this.second;
                registry.controller.checkReady();
                ConditionalProperty event = (ConditionalProperty) this.first;
                Object value = event.userProperty.getValue();
                UploadController processor = registry.controller;
                if (value == null) {
                    String appId = event.appId;
                    ArgChecks.checkNotNull(appId);
                    AppInfoParcel metadata = processor.findAppMetadata(appId);
                    if (metadata != null) {
                        processor.clearConditionalProperty(event, metadata);
                    }
                } else {
                    String appId = event.appId;
                    ArgChecks.checkNotNull(appId);
                    AppInfoParcel metadata = processor.findAppMetadata(appId);
                    if (metadata != null) {
                        processor.setConditionalProperty(event, metadata);
                    }
                }
                return;
            }
            case 14:
                // Type 14: under the holder's lock, hands the event's exception to the failure
                // listener. A null exception fails the not-null check before the listener is
                // called.
                synchronized (((SyncLockHolder) this.second).lock) {
                    FailureListener failureListener = (FailureListener) ((SyncLockHolder) this.second).listener;
                    Exception exception = ((Event) this.first).getException();
                    ArgChecks.checkNotNull(exception);
                    failureListener.onFailure(exception);
                }
                return;
            case 15: {
                BundleListener callback = (BundleListener) this.first;
                RuntimeComponent component = (TriggerManager) this.second;
                ForegroundMonitor monitor = ((AppMeasurementRuntime) component.runtime).sessionMonitor;
                AppMeasurementRuntime.ensureComponent(monitor);
                AppMeasurementRuntime runtime = (AppMeasurementRuntime) monitor.runtime;
                MeasurementConfig config = runtime.config;
                MeasurementConfig sessionConfig = runtime.config;
                AppMeasurementRuntime.ensureComponent(config);
                Long sessionId;
                // Type 15: the session id is delivered only when analytics storage consent is
                // granted, the session has not expired at the current time, and the stored id is
                // non-zero. For example, consent granted and a live session with stored id 0 still
                // yields null, which the callback receives as a null Bundle.
                if (!config.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    LogSafe logSafe = runtime.logger;
                    AppMeasurementRuntime.ensureInitialized(logSafe);
                    logSafe.debug.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    AppMeasurementRuntime.ensureComponent(sessionConfig);
                    if (!sessionConfig.isSessionExpired(System.currentTimeMillis())) {
                        AppMeasurementRuntime.ensureComponent(sessionConfig);
                        if (sessionConfig.sessionIdPref.get() != 0L) {
                            AppMeasurementRuntime.ensureComponent(sessionConfig);
                            sessionId = sessionConfig.sessionIdPref.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    MeasurementStorage measurementStorage = ((AppMeasurementRuntime) component.runtime).storage;
                    AppMeasurementRuntime.ensureComponent(measurementStorage);
                    measurementStorage.deliverLong(callback, sessionId);
                } else {
                    try {
                        callback.onBundleReceived(null);
                    } catch (RemoteException e) {
                        LogSafe logSafe = ((AppMeasurementRuntime) component.runtime).logger;
                        AppMeasurementRuntime.ensureInitialized(logSafe);
                        logSafe.error.logArg(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 16: {
                RuntimeComponent component = (TriggerManager) this.second;
                AppMeasurementRuntime appMeasurementRuntime = (AppMeasurementRuntime) component.runtime;
                MeasurementConfig config = appMeasurementRuntime.config;
                LogSafe logSafe = appMeasurementRuntime.logger;
                AppMeasurementRuntime.ensureComponent(config);
                config.checkThread();
                config.checkThread();
                // Type 16: the stored settings are parsed from the "dma_consent_settings"
                // preference, which may be absent. The proposal replaces them only when
                // canOverride allows its source over the stored source.
                DmaConsentSettings stored = DmaConsentSettings.parse(config.getPreferences().getString("dma_consent_settings", null));
                DmaConsentSettings proposed = (DmaConsentSettings) this.first;
                int source = proposed.source;
                if (ConsentSettings.canOverride(source, stored.source)) {
                    SharedPreferences.Editor edit = config.getPreferences().edit();
                    edit.putString("dma_consent_settings", proposed.serialized);
                    edit.apply();
                    AppMeasurementRuntime.ensureInitialized(logSafe);
                    logSafe.info.logArg(proposed, "Setting DMA consent(FE)");
                    AppMeasurementRuntime current = (AppMeasurementRuntime) component.runtime;
                    // After saving, the metadata update goes straight to a connected service. When
                    // not connected, it is sent only if the service reports ready, carrying
                    // freshly built metadata.
                    if (current.getService().isConnectedToService()) {
                        MeasurementServiceClient service = current.getService();
                        service.checkThread();
                        service.checkInitialized();
                        service.runOnService(new MetadataUpdateTask(service, 1));
                    } else {
                        MeasurementServiceClient service = current.getService();
                        service.checkThread();
                        service.checkInitialized();
                        if (service.isReady()) {
                            AppInfoParcel metadata = service.buildMetadata(false);
                            service.runOnService(new MetadataUpdateTask(service, metadata, 1));
                        }
                    }
                } else {
                    AppMeasurementRuntime.ensureInitialized(logSafe);
                    logSafe.warn.logArg(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 17: {
                TriggerManager triggerManager = ((AppMeasurementDynamiteService) this.second).b.triggerManager;
                AppMeasurementRuntime.ensureComponent(triggerManager);
                EventInterceptor interceptor = (EventInterceptor) this.first;
                triggerManager.checkThread();
                triggerManager.checkInitialized();
                EventInterceptor current = triggerManager.eventInterceptor;
                // Type 17: the interceptor can be set when none exists, or set again to the same
                // instance. Any other value, including null while one is set, fails the state
                // check.
                if (interceptor != current) {
                    ArgChecks.checkState("EventInterceptor already set.", current == null);
                }
                triggerManager.eventInterceptor = interceptor;
                return;
            }
            case 18: {
                MeasurementServiceClient service = ((ServiceConnector) this.second).service;
                service.service = null;
                // Type 18: the service reference is dropped first. Code 7777 schedules a
                // DispatchRunnable with code 24, wrapping this task, after the configured retry
                // delay. It runs on a one-thread scheduler created on first use and reused after
                // that. Any other code reconnects at once.
                if (((Frame) this.first).code == 7777) {
                    if (service.retryExecutor == null) {
                        service.retryExecutor = Executors.newScheduledThreadPool(1);
                    }
                    service.retryExecutor.schedule(new DispatchRunnable(24, this), ((Long) ConfigKeys.SERVICE_RETRY_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    service.reconnect();
                }
                return;
            }
            case 19: {
                // Type 19: tells the job service behind the wrapper that the job in second has
                // finished.
                JobServiceWrapper jobServiceWrapper = (JobServiceWrapper) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                ((MeasurementJobHandler) (Service) jobServiceWrapper.service).onJobFinished(jobParameters);
                return;
            }
            default: {
                // Default: forwards the status in second to the listener held in the session's
                // broadcast holder, with null as the second argument. With no listener, only a
                // warning is logged.
                ConnectionSession connectionSession = (ConnectionSession) this.first;
                ResponseStatus responseStatus = (ResponseStatus) this.second;
                UpdateListener listener = (UpdateListener) connectionSession.broadcastHolder.second;
                ValueHolder broadcastHolder = connectionSession.broadcastHolder;
                if (listener != null) {
                    ((UpdateListener) broadcastHolder.second).onUpdate(responseStatus, null);
                } else {
                    BillingLog.warn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
        }
    }

    /**
     * Type 0 yields the helper's text with the billing check as its one appended value. Type 5
     * shows the running task, or when none is running, the executor state by name. Other types use
     * Object's form.
     */
    @Override // java.lang.Object
    public String toString() {
        Object second = this.second;
        switch (this.type) {
            case 0: {
                ToStringHelper helper = new ToStringHelper(TaskRunnable.class.getSimpleName());
                BillingOverrideCheck check = (BillingOverrideCheck) second;
                HolderNode node = new HolderNode(22, false);
                helper.tail.next = node;
                helper.tail = node;
                node.value = check;
                return helper.toString();
            }
            case 5: {
                Runnable running = (Runnable) this.first;
                String description;
                if (running != null) {
                    description = "SequentialExecutorWorker{running=" + running + "}";
                } else {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    // States 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING; any other value
                    // prints "null".
                    int state = ((SerialExecutor) second).state;
                    description = builder.append(state != 1
                            ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return description;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Type 3: first is the list that must still contain the canceller for the job to act.
     */
    public TaskRunnable(CancellerRegistry registry, ArrayList arrayList, Canceller canceller) {
        this.type = 3;
        this.first = arrayList;
        this.second = canceller;
    }

    /**
     * Type 11: first is the referrer service, and second is the connection whose package name is
     * sent.
     */
    public TaskRunnable(InstallReferrerConnection connection, InstallReferrerService service, InstallReferrerConnection otherConnection) {
        this.type = 11;
        this.first = service;
        this.second = connection;
    }

    /**
     * General form: any type with its two operands in order.
     */
    public TaskRunnable(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 15: rejects a null trigger manager at construction rather than at run time.
     */
    public TaskRunnable(TriggerManager triggerManager, BundleListener callback) {
        this.type = 15;
        this.first = callback;
        Objects.requireNonNull(triggerManager);
        this.second = triggerManager;
    }

    /**
     * Same as the three-argument form, with second given before first.
     */
    public TaskRunnable(Object second, Object first, int type, boolean marker) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Type 5 worker for one executor. first starts null and holds each task only while runTasks is
     * running it.
     */
    public TaskRunnable(SerialExecutor executor) {
        this.type = 5;
        this.second = executor;
    }
}
