/*
 * Runs one of several small UI-thread tasks chosen by an integer kind, and each task casts the
 * single stored target to the type that its kind expects. Most kinds only invalidate a custom view
 * so that it redraws. The others recreate an activity across API levels, reapply camera colour
 * settings, fire a pending runnable once, load an emoji font and report the result to a callback,
 * step looping loading animations, or push pause and stop events into a lifecycle registry. Kind
 * and target are fixed at construction, so posting the same instance again repeats the same work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import lv.brivirio.mcpro24fps.CurveView;
import lv.brivirio.mcpro24fps.GridView;
import lv.brivirio.mcpro24fps.HDRView;
import lv.brivirio.mcpro24fps.HistogramView;
import lv.brivirio.mcpro24fps.KelvinsView;
import lv.brivirio.mcpro24fps.LUTSavingView;
import lv.brivirio.mcpro24fps.LUTView;
import lv.brivirio.mcpro24fps.LoadingDotsView;
import lv.brivirio.mcpro24fps.LoadingView;
import lv.brivirio.mcpro24fps.PeakMeterVerticalView;
import lv.brivirio.mcpro24fps.PeakMeterView;
import lv.brivirio.mcpro24fps.PreviewSurfaceRenderer;
import lv.brivirio.mcpro24fps.PreviewTextureRenderer;
import lv.brivirio.mcpro24fps.RealFPSView;
import lv.brivirio.mcpro24fps.RecordingSizeView;
import lv.brivirio.mcpro24fps.RecordingTimeView;
import lv.brivirio.mcpro24fps.RecordingView;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Kinds 0 to 28 have their own cases, and every other value falls
     * to the default RecordingView case. The target must match the type that the branch casts to,
     * or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) obj;
                // Nothing happens for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    Handler handler = ReflectionCache.handler;
                    Method method = ReflectionCache.method;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and later use the public recreate and skip the reflective path
                    // entirely.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    } else if (((sdkInt != 26 && sdkInt != 27) || method != null) && (ReflectionCache.performStopWithReason != null || ReflectionCache.performStop != null)) {
                        // Recreate through the hidden framework method on API 26/27; any failure falls back to a plain recreate
                        try {
                            // The record and the thread object are looked up per activity. If
                            // either lookup yields null, the try exits without acting and control
                            // reaches the plain recreate at the end of this case.
                            Object record = ReflectionCache.activityRecords.get(activity);
                            if (record != null) {
                                Object activityThread = ReflectionCache.activityInfos.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are registered before the recreate starts, so
                                    // they are in place while it runs. The task posted with the
                                    // record runs later, on the cached handler.
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new TaskRunnable(callbacks, 1, record));
                                    try {
                                        if (sdkInt == 26 || sdkInt == 27) {
                                            // The argument list has to match the cached hidden
                                            // method's signature. A mismatch throws, and that is
                                            // handled like any other failure.
                                            method.invoke(activityThread, record, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable error) {
                                        // The same DelayedTask is queued on both the failure path
                                        // and the success path, so the callbacks are passed to it
                                        // however the call ends. The rethrow then reaches the
                                        // outer catch.
                                        handler.post(new DelayedTask(application, 2, callbacks));
                                        throw error;
                                    }
                                    handler.post(new DelayedTask(application, 2, callbacks));
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Reached when the cached methods are unavailable, when a lookup returned
                    // null, or when the reflective path threw.
                    activity.recreate();
                    return;
                }
                return;
            case 1:
                CameraSettingsController2 cameraSettingsController = ((ClickListenerFactory) obj).controller;
                // The colour matrix is applied first, then the curves are refreshed, so the
                // current mode is reapplied with both already updated.
                cameraSettingsController.applyColorTransformMatrix();
                cameraSettingsController.refreshCurves(true);
                CameraActivity cameraActivity = cameraSettingsController.activity;
                cameraActivity.applyMode(cameraActivity.currentMode, false);
                return;
            case 2:
                ((View) obj).setSelected(true);
                return;
            case 3:
                ((androidx.activity.ComponentActivity) obj).invalidateOptionsMenu();
                return;
            case 4:
                BufferedFile bufferedFile = (BufferedFile) obj;
                // The pending runnable fires at most once. The field is cleared only after run
                // returns, so if run throws the field keeps the runnable.
                Runnable runnable = bufferedFile.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    bufferedFile.pendingRunnable = null;
                    return;
                }
                return;
            case 5:
                DispatchHelper.dispatch((DispatchHelper) obj);
                return;
            case 6:
                ((CurveView) obj).invalidate();
                return;
            case 7:
                FontLoader fontLoader = (FontLoader) obj;
                // If no callback is registered when the task starts, no fonts are fetched at all.
                synchronized (fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontInfo fontInfo = fontLoader.fetchFonts();
                    int statusCode = fontInfo.statusCode;
                    if (statusCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any status other than 0 becomes a RuntimeException carrying the code, and
                    // the catch further down routes it to onFailure.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    EmojiMetadata request;
                    try {
                        int traceFlag = TraceHelper.traceFlag;
                        // Two trace sections are nested here. Every exit ends the inner section
                        // and then the outer one, so begins and ends stay balanced whether
                        // metadata creation succeeds or throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        ContinuationKey continuationKey = fontLoader.fontHelper;
                        Context context = fontLoader.context;
                        continuationKey.getClass();
                        Typeface fetchFontTypeface = TypefaceCompat.impl.fetchFontTypeface(context, new FontInfo[]{fontInfo}, 0);
                        MappedByteBuffer mapFile = BufferReadUtil.mapFile(fontLoader.context, fontInfo.uri);
                        // Both the mapped font file and the typeface are required; if either is
                        // missing, the load fails.
                        if (mapFile == null || fetchFontTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            request = new EmojiMetadata(fetchFontTypeface, ThemeColors.createMetadata(mapFile));
                        } catch (Throwable createError) {
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have been cleared
                    // while the font was being built. cleanUp runs after either outcome.
                    synchronized (fontLoader.lock) {
                        FontLoadCallback resultUtil = fontLoader.callback;
                        if (resultUtil != null) {
                            resultUtil.onSuccess(request);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                } catch (Throwable error) {
                    failure = error;
                }
                synchronized (fontLoader.lock) {
                    FontLoadCallback resultUtil2 = fontLoader.callback;
                    if (resultUtil2 != null) {
                        resultUtil2.onFailure(failure);
                    }
                }
                fontLoader.cleanUp();
                return;
            case 8:
                ((GridView) obj).invalidate();
                return;
            case 9:
                ((HDRView) obj).invalidate();
                return;
            case 10:
                ((HistogramView) obj).invalidate();
                return;
            case 11:
                ((KelvinsView) obj).invalidate();
                return;
            case 12:
                ((LUTSavingView) obj).invalidate();
                return;
            case 13:
                ((LUTView) obj).invalidate();
                return;
            case 14:
                ((LoadingDotsView) obj).invalidate();
                return;
            case 15:
                DispatchRunnable dispatchRunnable = (DispatchRunnable) obj;
                // The target is a wrapper whose own target is the dots view. After the redraw, the
                // wrapper is posted again on the view's handler 166 ms later.
                LoadingDotsView loadingDotsView = (LoadingDotsView) dispatchRunnable.target;
                loadingDotsView.invalidate();
                loadingDotsView.handler.postDelayed(dispatchRunnable, 166L);
                return;
            case 16:
                ((LoadingView) obj).invalidate();
                return;
            case 17:
                DispatchRunnable dispatchRunnable2 = (DispatchRunnable) obj;
                // Follows the same pattern as the dots view, but with an 83 ms delay, about twice
                // as often.
                LoadingView loadingView = (LoadingView) dispatchRunnable2.target;
                loadingView.invalidate();
                loadingView.uiHandler.postDelayed(dispatchRunnable2, 83L);
                return;
            case 18:
                CameraActivity cameraActivity2 = ((RotationLayoutListener) obj).owner;
                // The layout state is set before refreshLayout runs. The focus overlay, if
                // present, is updated only after the layout has been refreshed.
                cameraActivity2.layoutState = 1;
                cameraActivity2.refreshLayout();
                FocusOverlay focusOverlay = cameraActivity2.focusOverlay;
                if (focusOverlay != null) {
                    focusOverlay.update();
                    return;
                }
                return;
            case 19:
                ((VideoCodecCallback) obj).session.closeSession();
                return;
            case 20:
                ((PeakMeterVerticalView) obj).invalidate();
                return;
            case 21:
                ((PeakMeterView) obj).invalidate();
                return;
            case 22:
                CameraActivity cameraActivity3 = (CameraActivity) ((WheelSettingsListener) obj).presenter.host;
                cameraActivity3.wheelView.setActive(true);
                // The wheel view is activated and the state is marked pending before the curves
                // are refreshed.
                cameraActivity3.wheelState.pending = true;
                // The look's wheels moved: its tone curve goes into the request.
                cameraActivity3.wheelState.refreshCurves(false);
                return;
            case 23:
                ((PreviewSurfaceRenderer) obj).invalidate();
                return;
            case 24:
                ((PreviewTextureRenderer) obj).invalidate();
                return;
            case 25:
                ForegroundTracker foregroundTracker = (ForegroundTracker) obj;
                androidx.lifecycle.Lifecycle registry = foregroundTracker.lifecycleRegistry;
                // ON_PAUSE is dispatched only when nothing is resumed. ON_STOP also requires
                // pendingResume, so it can never come before ON_PAUSE.
                if (foregroundTracker.resumedCount == 0) {
                    foregroundTracker.pendingResume = true;
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (foregroundTracker.startedCount == 0 && foregroundTracker.pendingResume) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    // pendingStop is set only after ON_STOP has been handed to the registry.
                    foregroundTracker.pendingStop = true;
                    return;
                }
                return;
            case 26:
                ((RealFPSView) obj).invalidate();
                return;
            case 27:
                ((RecordingSizeView) obj).invalidate();
                return;
            case 28:
                ((RecordingTimeView) obj).invalidate();
                return;
            // Covers kind 29 and any other value that has no case of its own.
            default:
                ((RecordingView) obj).invalidate();
                return;
        }
    }
}
