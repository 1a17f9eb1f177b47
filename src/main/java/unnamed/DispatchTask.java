/*
 * A Runnable that carries up to four untyped arguments plus an int code, and run switches on that
 * code to do one of several unrelated jobs. Code 0 writes a non-fatal error event for the open
 * session, 1 loads an emoji font provider on a given executor, 2 and 3 export and import camera
 * presets through a ContentResolver, 4 sets two labels, 5 processes one camera capture result, 9
 * logs an app event, and every other code refreshes one row in the preset list. Each case casts
 * the argument fields to the types it expects, so the creator must pass them in that order and of
 * those types, or a ClassCastException is thrown from run.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.RggbChannelVector;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import lv.brivirio.mcpro24fps.R;

public final  class  DispatchTask implements Runnable {
    /**
     * The case selector for run; codes 6, 7, 8 and any others not listed fall to the default
     * preset-row branch.
     */
    public final  int  type;
    public final  Object  first;
    public final  Object  second;
    public final  Object  third;
    /**
     * The int code comes last in both constructors; this form leaves fourth null.
     */
    public DispatchTask (Object o, Object o2, Object o3, int cmd) {
        this.type = cmd;
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.fourth = null;
    }

    /**
     * Set only by the five-argument constructor; of the cases shown, only case 9 reads it.
     */
    public final Object fourth;

    public DispatchTask(Object o, Object o2, Object o3, Object o4, int cmd) {
        this.type = cmd;
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Arguments: the non-fatal task, the Throwable to record and a Map of attributes
            // stored with the event.
            case 0:
                NonFatalTask task = (NonFatalTask) this.first;
                Throwable ex = (Throwable) this.second;
                Map attributes = (Map) this.third;
                ReportController controller = task.controller;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long now = System.currentTimeMillis();
                SessionState sessionState = controller.sessionState;
                if (sessionState != null) {
                    // While the session state reports a crash in progress, the non-fatal event is
                    // dropped and nothing is written.
                    if (sessionState.handlingCrash.get()) return;
                }
                // Whole seconds, by integer division: for example 123456 ms becomes 123.
                long seconds = now / 1000;
                String sessionId = controller.currentSessionId();
                // With no open session there is nowhere to write, so a warning is logged and the
                // event is dropped.
                if (sessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                EventMetadata event = new EventMetadata(sessionId, seconds, attributes);
                SessionEventWriter eventWriter = controller.eventWriter;
                eventWriter.getClass();
                Log.isLoggable("FirebaseCrashlytics", 2);
                // The exception is written with the thread that runs this task, the type string
                // "error" and the final flag false.
                eventWriter.write(ex, thread, "error", event, false);
                return;
            // Arguments: the font load task whose context is used, the helper that is told of
            // failure, and the executor the loader is to run on.
            case 1:
                FontLoadTask loadTask = (FontLoadTask) this.first;
                IdentityHelper aHelper = (IdentityHelper) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontProviderHolder provider = EmojiConfigFactory.create(loadTask.context);
                    if (provider != null) {
                        FontLoader fontLoader = (FontLoader) provider.loader;
                        // The executor is assigned while holding the loader's own lock, before
                        // load is called, so the load runs with it.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        fontLoader.load(new FontLoadCallback(aHelper, threadPoolExecutor));
                        return;
                    }
                    // A missing provider is turned into an exception so that it takes the same
                    // failure path as any error thrown above.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // On any failure the helper gets the Throwable and the executor is shut down;
                    // on success the executor stays open for the callback.
                    aHelper.fail(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            // Arguments: the activity, a ContentResolver and the destination Uri the presets text
            // is written to.
            case 2:
                CameraActivity exportHost = (CameraActivity) this.first;
                ContentResolver contentResolver = (ContentResolver) this.second;
                Uri uri = (Uri) this.third;
                Boolean exportFlag = CameraActivity.readyFlag;
                try {
                    OutputStream os;
                    // openOutputStream may return null; that case shows the error message without
                    // reporting an exception.
                    if ((os = contentResolver.openOutputStream(uri)) != null) {
                        try {
                            // The text is encoded with the platform default charset; the stream is
                            // closed in finally even if the write throws.
                            os.write(exportHost.exportPresetsText().getBytes());
                        } finally {
                            os.close();
                        }
                        exportHost.showMessage(R.string.exported_ok, 0);
                        return;
                    } else {
                        exportHost.showMessage(R.string.exported_err, 0);
                        return;
                    }
                } catch (IOException e2) {
                    exportHost.showMessage(R.string.exported_err, 0);
                    exportHost.reportError(e2, new Pair[0]);
                    e2.printStackTrace();
                    return;
                }
            // Arguments: the activity, a ContentResolver and the Intent whose data Uri holds the
            // presets file to import.
            case 3:
                CameraActivity importHost = (CameraActivity) this.first;
                ContentResolver contentResolver2 = (ContentResolver) this.second;
                Intent intent = (Intent) this.third;
                Boolean importFlag = CameraActivity.readyFlag;
                String presets = "";
                boolean loadOk = true;
                try {
                    InputStream inputStream2 = (contentResolver2.openInputStream(intent.getData()));
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream2));
                    try {
                        StringBuilder sBuilder = new StringBuilder();
                        String line = null;
                        while ((line = bufferedReader.readLine()) != null) {
                            // Each line gets a "\n" added back, so the rebuilt text always ends
                            // with a newline, even when the file's last line had none.
                            sBuilder.append(line).append("\n");
                        }
                        presets = sBuilder.toString();
                    } finally {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    importHost.reportError(e, new Pair[0]);
                    e.printStackTrace();
                    loadOk = false;
                }
                if (loadOk) {
                    JSONObject decoded = new JSONObject();
                    try {
                        // If the text is not valid JSON, decoded stays empty, every getString
                        // below throws, all nine presets stay null and the device name stays null,
                        // so the import goes to the confirmation dialog.
                        decoded = new JSONObject(presets);
                    } catch (Exception ee) { }
                    String fileDeviceName = null;
                    try {
                        fileDeviceName = decoded.getString("p");
                    } catch (Exception e) { }
                    JSONObject preset01 = null;
                    try {
                        // Each of the nine slots "m01" to "m09" is decoded and parsed in its own
                        // try, so one missing or broken slot leaves just that preset null.
                        preset01 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m01")));
                    } catch (Exception e) { }
                    JSONObject preset02 = null;
                    try {
                        preset02 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m02")));
                    } catch (Exception e) { }
                    JSONObject preset03 = null;
                    try {
                        preset03 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m03")));
                    } catch (Exception e) { }
                    JSONObject preset04 = null;
                    try {
                        preset04 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m04")));
                    } catch (Exception e) { }
                    JSONObject preset05 = null;
                    try {
                        preset05 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m05")));
                    } catch (Exception e) { }
                    JSONObject preset06 = null;
                    try {
                        preset06 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m06")));
                    } catch (Exception e) { }
                    JSONObject preset07 = null;
                    try {
                        preset07 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m07")));
                    } catch (Exception e) { }
                    JSONObject preset08 = null;
                    try {
                        preset08 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m08")));
                    } catch (Exception e) { }
                    JSONObject preset09 = null;
                    try {
                        preset09 = CameraActivity.parsePresetJson(CameraActivity.decodePreset(decoded.getString("m09")));
                    } catch (Exception e) { }
                    // Built the same way the stored "p" value is compared: for example a file with
                    // "Maker Phone X" matches a device whose lowercased name is "maker phone x",
                    // since the check ignores case.
                    final String deviceName = (Build.MANUFACTURER + " " + Build.MODEL).toLowerCase();
                    if (fileDeviceName != null && fileDeviceName.equalsIgnoreCase(deviceName)) {
                        // Presets written on this same device are applied at once, without a
                        // prompt.
                        importHost.importPresets(
                                preset01, preset02, preset03, preset04, preset05,
                                preset06, preset07, preset08, preset09);
                        return;
                    } else {
                        // presets saved on another device: ask before applying them
                        DialogBuilder dialogBuilder = new DialogBuilder(importHost.activity);
                        dialogBuilder.setTitle(R.string.dialog_title_paste_incompatible_device);
                        dialogBuilder.setMessage(R.string.dialog_msg_paste_incompatible_device);
                        // The nine parsed presets, null ones included, are handed to the positive
                        // listener; the cancel button and back-out both get listeners built with
                        // code 0.
                        dialogBuilder.setPositiveButton(
                                R.string.button_paste_incompatible_device,
                                new ScreenDialogPositiveListener(importHost,
                                        preset01, preset02, preset03, preset04, preset05,
                                        preset06, preset07, preset08,preset09));
                        dialogBuilder.setNegativeButton(
                                R.string.button_cancel_incompatible_device,
                                new ScreenDialogClickListener(importHost, 0));
                        DialogParams params = dialogBuilder.params;
                        params.onCancelListener = new ScreenDialogListener(importHost, 0);
                        params.iconId = android.R.drawable.ic_dialog_alert;
                        dialogBuilder.show();
                    }
                } else {
                    importHost.showMessage(R.string.clip_err, 1);
                }
                return;
            // Sets the two labels directly; Android views may be changed only from the thread that
            // created them, so this code is run on that thread.
            case 4:
                final CameraActivity labelHost = (CameraActivity) this.first;
                final String firstText = (String) this.second;
                final String secondText = (String) this.third;
                labelHost.firstLabel.setText(firstText);
                labelHost.secondLabel.setText(secondText);
                return;
            // Arguments: the capture callback handler, the frame's TotalCaptureResult and the
            // CaptureRequest it answered.
            case 5:
                CaptureResultHandler handler = (CaptureResultHandler) this.first;
                TotalCaptureResult result = (TotalCaptureResult) this.second;
                CaptureRequest captureRequest = (CaptureRequest) this.third;
                boolean triggerActive = true;
                boolean irTriggerCheckUpdate = false;
                final CameraActivity camera = handler.host;
                // Stored every frame, even when white-balance tracking is off, and read again in
                // the white-balance block further down.
                camera.neutralColorPoint = result.get(CaptureResult.SENSOR_NEUTRAL_COLOR_POINT);
                if (camera.useVendorMetadata) {
                    try {
                        final int[] lensData = (int[]) result.get(VendorKeys.lensData);
                        if (lensData != null) {
                            // Indexes 2 and 1 of the vendor lens data give the far and near
                            // limits, both scaled by focusScale; a missing key or short array is
                            // ignored and the old limits stay.
                            CameraActivity.focusFar = lensData[2] * CameraActivity.focusScale;
                            CameraActivity.focusNear = lensData[1] * CameraActivity.focusScale;
                        }
                    } catch (Exception e) {}
                }
                camera.cameraState.frameReceived = true;
                camera.frameCount += 1;
                // True once every max(targetFps, 2) / 2 frames, for example every 12 frames at 24
                // fps, which is about twice a second; the floor of 2 keeps the divisor at least 1,
                // so a target below 2 updates on every frame.
                final  boolean framesPerSecondUpdate = ((camera.frameCount % (Math.max(CameraActivity.targetFps, 2) / 2)) == 0);
                if (CameraActivity.showRealFpsMode == 1 && !camera.cameraState.fpsPaused) {
                    camera.lastTimestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
                    if (camera.lastTimestamp != null) {
                        if (camera.prevTimestamp > 0L) {
                            // Each frame interval adds one second's worth of nanoseconds to
                            // fpsFrames while fpsElapsed adds the real nanosecond gap, so their
                            // ratio is frames per second: 12 intervals of 41,666,667 ns give 12e9
                            // / 500,000,004, about 24.0.
                            camera.fpsFrames += 1e9;
                            camera.fpsElapsed += camera.lastTimestamp - camera.prevTimestamp;
                            camera.prevTimestamp = camera.lastTimestamp;
                        } else {
                            // The first timestamp only starts the measurement; no interval is
                            // counted until a second frame arrives.
                            camera.prevTimestamp = camera.lastTimestamp;
                        }
                        if (framesPerSecondUpdate && camera.fpsElapsed > 0) {
                            final  String formattedFPS = camera.fpsFormat.format(camera.fpsFrames / camera.fpsElapsed) + camera.fpsSuffix;
                            camera.activity.runOnUiThread(new ContextTask(handler, 11, formattedFPS));
                            // Both sums restart after each shown value, but prevTimestamp is kept
                            // so the next window begins at the last frame.
                            camera.fpsFrames = 0.0;
                            camera.fpsElapsed = 0.0;
                        }
                    }
                }
                try {
                    if (captureRequest != null && captureRequest.getTag() == null) {}
                } catch (Exception e) {}
                // Continuous auto focus: the focus distance is read only on every focusInterval-th
                // frame counted by focusFrameCount, and not while focus is locked.
                if (!CameraActivity.manualFocus.equals(1) && CameraActivity.focusMode.equals("auto")) {
                    if (camera.focusDistanceEnabled && !CameraSettingsController2.focusLocked) {
                        if (camera.focusFrameCount % camera.focusInterval == 0) {
                            try {
                                if (camera.useVendorMetadata) {
                                    // The vendor path takes index 3 of the lens data array; the
                                    // standard path uses the LENS_FOCUS_DISTANCE key.
                                    camera.focusDistance = (float) ((int[]) result.get(VendorKeys.lensData))[3];
                                } else {
                                    camera.focusDistance = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                                }
                                if (camera.focusDistance != null) {
                                    // Converts the raw distance with the near limit (the alternate
                                    // one when chosen), far limit, scale and the factor for the
                                    // selected distance unit.
                                    CameraActivity.focusDistanceValue = CameraMathUtils.computeFocusDistance(camera.focusDistance, CameraActivity.useAltFocusNear ? CameraActivity.altFocusNear : CameraActivity.focusNear, CameraActivity.focusFar, CameraActivity.focusScale, CameraMathUtils.unitScale(CameraActivity.distanceUnit));
                                    if (camera.focusDistance != 0f) {}
                                } else {
                                    // A frame without a distance turns the readout off; nothing in
                                    // this case turns it back on.
                                    camera.focusDistanceEnabled = false;
                                }
                            }
                            catch (NullPointerException ee) {
                                // A NullPointerException here, for example from missing vendor
                                // lens data, is reported and also turns the readout off.
                                camera.reportError(ee, new Pair[0]);
                                camera.focusDistanceEnabled = false;
                                ee.printStackTrace();
                            }
                        }
                        camera.focusFrameCount += 1;
                    }
                }
                else {
                    // Only touch focus with a touch still pending is handled; manual focus and
                    // other modes do nothing here.
                    if (CameraActivity.manualFocus.equals(1) || !CameraActivity.focusMode.equals("touch") || !camera.touchFocusPending) {
                    }
                    else {
                        try {
                            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                            // Switching on a null AF state throws NullPointerException, which the
                            // outer catch reports without changing any focus state.
                            switch (afState) {
                                case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
                                // While the lens is scanning the indicator shows the idle color,
                                // and focusScanning marks that a scan was seen for this touch.
                                case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN: {
                                    camera.focusIndicator.setColor(R.color.qualifier_focus_idle);
                                    camera.focusScanning = true;
                                    if (camera.focusDistanceEnabled) {
                                        try {
                                            if (camera.useVendorMetadata) {
                                                camera.focusDistance = (float) ((int[]) result.get(VendorKeys.lensData))[3];
                                            } else {
                                                camera.focusDistance = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                                            }
                                            if (camera.focusDistance != null) {
                                                CameraActivity.focusDistanceValue = CameraMathUtils.computeFocusDistance(camera.focusDistance, CameraActivity.useAltFocusNear ? CameraActivity.altFocusNear : CameraActivity.focusNear, CameraActivity.focusFar, CameraActivity.focusScale, CameraMathUtils.unitScale(CameraActivity.distanceUnit));
                                                if (camera.focusDistance != 0f) {}
                                            }
                                        }
                                        catch (NullPointerException ee) {
                                            camera.reportError(ee, new Pair[0]);
                                            camera.focusDistanceEnabled = false;
                                            ee.printStackTrace();
                                        }
                                    }
                                    break;
                                }
                                case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                                case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                                case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                                case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                                // A settled AF state ends the pending touch only if a scan was
                                // seen first, so a settled state reported before the lens starts
                                // moving does not end it early.
                                case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED: {
                                    // a scan finished after the touch: the touch focus is done
                                    if (camera.focusScanning) {
                                        camera.touchFocusPending = false;
                                        irTriggerCheckUpdate = true;
                                    }
                                    // Indicator color by outcome: inactive shows idle, focused
                                    // shows ok, and not-focused shows fail.
                                    switch (afState) {
                                        case CaptureResult.CONTROL_AF_STATE_INACTIVE: {
                                            camera.focusIndicator.setColor(R.color.qualifier_focus_idle);
                                            break;
                                        }
                                        case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                                        case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED: {
                                            camera.focusIndicator.setColor(R.color.qualifier_focus_ok);
                                            break;
                                        }
                                        case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                                        case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED: {
                                            camera.focusIndicator.setColor(R.color.qualifier_focus_fail);
                                            break;
                                        }
                                    }
                                    if (camera.focusDistanceEnabled) {
                                        try {
                                            if (camera.useVendorMetadata) {
                                                camera.focusDistance = (float) ((int[]) result.get(VendorKeys.lensData))[3];
                                            } else {
                                                camera.focusDistance = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                                            }
                                            if (camera.focusDistance != null) {
                                                CameraActivity.focusDistanceValue = CameraMathUtils.computeFocusDistance(camera.focusDistance, CameraActivity.useAltFocusNear ? CameraActivity.altFocusNear : CameraActivity.focusNear, CameraActivity.focusFar, CameraActivity.focusScale, CameraMathUtils.unitScale(CameraActivity.distanceUnit));
                                                // Unlike the scanning and continuous paths, this one
                                                // also refreshes the focus overlay with the new
                                                // distance.
                                                camera.focusOverlay.update();
                                                if (camera.focusDistance != 0f) {}
                                            }
                                        }
                                        catch (NullPointerException ee) {
                                            camera.reportError(ee, new Pair[0]);
                                            camera.focusDistanceEnabled = false;
                                            ee.printStackTrace();
                                        }
                                    }
                                    if (camera.focusScanning) {
                                        camera.focusScanning = false;
                                    }
                                    break;
                                }
                            }
                        } catch (Exception ee) {
                            camera.reportError(ee, new Pair[0]);
                            ee.printStackTrace();
                        }
                    }
                }
                // Live exposure readout, only in exposure mode 1 with AE unlocked, on the same
                // frames as the fps update.
                if (CameraActivity.exposureMode.equals(1) && camera.exposureInfoShown && !camera.aeLocked && framesPerSecondUpdate) {
                    try {
                        if (CameraActivity.targetFps > 60) {
                            // Above 60 fps placeholders are shown and exposureInfoShown becomes
                            // false, which makes this block skip later frames until that flag is
                            // set again.
                            camera.isoLabel.setText("\u2014");
                            camera.shutterLabel.setText("1/-");
                            camera.exposureInfoShown = false;
                        }
                        else {
                            camera.exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
                            camera.sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
                            camera.exposureInfoShown = true;
                            CameraActivity.refreshExposureInfo(camera);
                        }
                    }
                    catch (Exception e) {
                        // Missing exposure keys or a failed refresh show the same placeholders and
                        // stop the readout the same way.
                        camera.isoLabel.setText("\u2014");
                        camera.shutterLabel.setText("1/-");
                        camera.exposureInfoShown = false;
                    }
                }
                if (camera.wbTracking && CameraActivity.wbMode.equals(0) && camera.wbReadout) {
                    if (camera.neutralColorPoint != null) {
                        // Any zero or NaN component of the neutral point would give an infinite or
                        // undefined gain, so the gains are left null instead.
                        if (camera.neutralColorPoint[0].isZero() || camera.neutralColorPoint[0].isNaN() || camera.neutralColorPoint[1].isZero() || camera.neutralColorPoint[1].isNaN() || camera.neutralColorPoint[2].isZero() || camera.neutralColorPoint[2].isNaN()) {
                            camera.colorGains = null;
                        }
                        else {
                            // Gains are reciprocals of the neutral point, with the green value
                            // filling both green channels: a neutral point of 0.5, 1.0, 0.8 gives
                            // gains 2.0, 1.0, 1.0, 1.25.
                            camera.colorGains = new RggbChannelVector(1.0f / camera.neutralColorPoint[0].floatValue(), 1.0f / camera.neutralColorPoint[1].floatValue(), 1.0f / camera.neutralColorPoint[1].floatValue(), 1.0f / camera.neutralColorPoint[2].floatValue());
                        }
                    }
                    else {
                        // Without a neutral point, the color correction gains the camera reports
                        // are used directly.
                        camera.colorGains = result.get(CaptureResult.COLOR_CORRECTION_GAINS);
                    }
                    if (camera.colorGains == null) {
                        // No usable gains stops both tracking and readout, and the camera state is
                        // told so it can react.
                        camera.wbTracking = (camera.wbReadout = false);
                        camera.cameraState.onGainsUnavailable();
                    }
                    else if (camera.cameraState.showWhiteBalance) {
                        camera.wbValues = CameraMathUtils.gainsToWhiteBalance(camera.colorGains, CameraActivity.wbReference, CameraActivity.wbCalibration);
                        // The background update is scheduled only when temperature or tint
                        // actually changed, not on every frame.
                        if (!CameraActivity.colorTemperature.equals(camera.wbValues[0]) || !CameraActivity.colorTint.equals(camera.wbValues[1])) {
                            CameraActivity.colorTemperature = camera.wbValues[0];
                            CameraActivity.colorTint = camera.wbValues[1];
                            try {
                                if(!CameraActivity.backgroundExecutor.isShutdown()) {
                                    // Skipped once the background executor is shut down; any
                                    // exception from submitting is reported, not thrown.
                                    CameraActivity.backgroundExecutor.execute(new CaptureTask(handler, 0));
                                }
                            } catch (Exception e) {
                                camera.reportError(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // In manual exposure the AE lock button's metering (aeLocked) is where the camera's AE runs.
                if (camera.aeLocked && CameraActivity.exposureMode.equals(0)) {
                    final Integer integer = result.get(CaptureResult.CONTROL_AE_MODE);
                    // An AE mode of 1 is CONTROL_AE_MODE_ON, so the exposure and ISO in this
                    // result were chosen by the camera.
                    if (integer != null && integer.equals(1)) {
                        // The last measured exposure, which the switch to manual exposure starts from.
                        camera.exposureTime = camera.lastExposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
                        camera.sensitivity = camera.lastIso = result.get(CaptureResult.SENSOR_SENSITIVITY);
                    }
                }
                try {
                    // The periodic background task runs at the fps update rate and is skipped once
                    // the executor is shut down.
                    if (framesPerSecondUpdate && !CameraActivity.backgroundExecutor.isShutdown()) {
                        CameraActivity.backgroundExecutor.execute(new CaptureTask(handler, 1));
                    }
                } catch (Exception ee) {
                    camera.reportError(ee, new Pair[0]);
                    ee.printStackTrace();
                }
                // afTriggered is set only on the frame where a touch-focus scan finished; this
                // case never sets it back to false.
                if (!irTriggerCheckUpdate) {
                    triggerActive = false;
                }
                if (triggerActive) {
                    camera.cameraState.afTriggered = true;
                }
                return;
            // Arguments: the listener, the app id, the event name and the Bundle of parameters.
            case 9: {
                // An event logged through EventLogListener for its app id (second).
                UploadController uploads = ((EventLogListener) this.first).appMeasurement;
                // checkReady runs before the event is logged; the event gets origin "app" and the
                // current time in milliseconds.
                uploads.checkReady();
                uploads.logEventForApp((String) this.second, new AppEvent((String) this.third, new EventParams((Bundle) this.fourth), "app", System.currentTimeMillis()));
                return;
            }
            default:
                // Arguments: the preset controller, the preset key and its display name; the key
                // doubles as the view tag and the SharedPreferences file name.
                PresetController presetController = (PresetController) this.first;
                final String presetKey = (String) this.second;
                final String presetName = (String) this.third;
                final CameraActivity host = (CameraActivity) presetController.host;
                int i = 0;
                while (i < host.presetList.getChildCount()) {
                    View child;
                    // Only the first child whose tag equals the key is refilled, and the loop
                    // returns after it; with no match nothing changes.
                    if ((child = host.presetList.getChildAt(i)) != null && presetKey.equals(child.getTag())) {
                        SharedPreferences sharedPreferences;
                        if ((sharedPreferences = host.activity.getSharedPreferences(presetKey, 0)) != null) {
                            // the key ends with the preset's creation time in milliseconds
                            presetController.fillConfigView(sharedPreferences, child, presetKey, presetName, new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(presetKey.replace("main_preset_", "")))));
                        }
                        return;
                    }
                    ++i;
                }
                return;
        }
    }
}
