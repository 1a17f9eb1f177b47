/*
 * Reacts to camera2 capture-session state changes for one preview session: it stores the
 * configured session on the shared CameraActivity, builds the request on its shared requestBuilder
 * and drives focus, exposure, HDR and renderer setup when the session goes active. onConfigured
 * runs first and fills requestBuilder with focus and per-brand vendor keys before one applyRequest
 * with true. onActive then resets settings, reapplies focus with applyRequest calls that pass
 * false, and finishes any HDR switch. Each callback reaches the activity through the CameraClient
 * held in holder.second. pendingFocusMode on the settings controller carries a focus-mode handoff
 * from onConfigured to onActive for the listed models.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;

/**
 * Each callback reads the client from holder.second afresh, so it must hold a CameraClient
 * whenever a callback fires, or the cast throws.
 */
public final class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    /**
     * Source of the CameraClient, read on every callback.
     */
    public final TaskRunnable holder;
    /**
     * When true and the activity's highSpeedBlocked is false, onConfigured stores the session as a
     * constrained high-speed session rather than a regular one.
     */
    public final boolean highSpeed;

    /**
     * The flag is fixed here for the life of this callback, so a single instance serves one kind
     * of session.
     */
    public PreviewSessionCallback(TaskRunnable taskRunnable, boolean z) {
        this.holder = taskRunnable;
        this.highSpeed = z;
    }

    @Override
    public final void onActive(CameraCaptureSession cameraCaptureSession) {
        // The client is read once into a local here, though later steps in this method read
        // holder.second again.
        CameraClient cameraClient = (CameraClient) this.holder.second;
        Handler handler = cameraClient.activity.previewHandler;
        // previewHandler may be null, and then the UI task is skipped without error;
        // onConfigureFailed posts the same task under the same check.
        if (handler != null) {
            handler.post(new UiTask(cameraClient.activity.controller, 29));
        }
        super.onActive(cameraCaptureSession);
        // Cleared once the session is active; onClosed and onConfigureFailed also clear it, so no
        // session outcome leaves the activity marked as restarting.
        cameraClient.activity.restarting = false;
        CameraSettingsController2 controller = cameraClient.activity.controller;
        // Sony high frame rate modes start with touch focus; auto focus is restored once the session is active
        if ((CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx52")
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx12") && Build.VERSION.SDK_INT >= 30
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx13") || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx53")
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyproi")) && CameraActivity.modelVersion.intValue() > 60 && CameraActivity.focusMode.equalsIgnoreCase("auto")) {
            // Overwriting the static focusMode makes the switch below take the touch branch, and
            // pendingFocusMode records that auto must be restored later in this method.
            CameraActivity.focusMode = "touch";
            controller.pendingFocusMode = "auto";
        }
        String str = CameraActivity.focusMode;
        // A string switch matches on hashCode and then confirms with equals, so a different string
        // with the same hash falls to enableContinuousAf in that case.
        switch (str.hashCode()) {
            case -1081415738:
                if (str.equals("manual")) {
                    // Manual focus is enabled, requestBuilder is sent once with false, and only
                    // then does startManualCapture run, in that order.
                    cameraClient.activity.enableManualFocus();
                    cameraClient.activity.applyRequest(cameraClient.activity.requestBuilder, false);
                    cameraClient.activity.startManualCapture();
                    break;
                }
                cameraClient.activity.enableContinuousAf();
                break;
            case 110550847:
                if (str.equals("touch")) {
                    // Touch mode sends the request right after enabling touch autofocus; the auto
                    // and default branches only call enableContinuousAf and rely on the
                    // applyRequest call further down.
                    cameraClient.activity.enableTouchAf();
                    cameraClient.activity.applyRequest(cameraClient.activity.requestBuilder, false);
                    break;
                }
                cameraClient.activity.enableContinuousAf();
                break;
            // The equals result is discarded and control falls through, so "auto" and any unknown
            // mode both end in enableContinuousAf.
            case 3005871:
                str.equals("auto");
            default:
                cameraClient.activity.enableContinuousAf();
                break;
        }
        Boolean previewFlag = CameraActivity.previewFlag;
        // Runs the resets and the exposure, focus and flash controller updates in this fixed
        // order, then a single applyRequest with false sends requestBuilder once after all of
        // them.
        cameraClient.activity.controller.applyFocusDistance();
        cameraClient.activity.resetSettings();
        cameraClient.activity.resetExposure();
        cameraClient.activity.resetFocus();
        cameraClient.activity.resetWhiteBalance();
        cameraClient.activity.resetFlash();
        cameraClient.activity.aeController.release();
        cameraClient.activity.afController.update();
        cameraClient.activity.aeController.prepare();
        cameraClient.activity.aeController.refresh();
        cameraClient.activity.controller.applyCaptureRequest();
        cameraClient.activity.controller.updateFlashMode();
        cameraClient.activity.resetPreviewState();
        cameraClient.activity.controller.applyBlackLevelLock();
        cameraClient.activity.applyRequest(cameraClient.activity.requestBuilder, false);
        // Only on the three listed models and only when the codec is not "raw"; an exception from
        // posting is logged and printed so the rest of onActive still runs.
        if (!CameraActivity.videoCodec.equals("raw") && (CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11") || CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi10")
                || CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi10tpro"))) {
            Handler handler2 = cameraClient.activity.postHandler;
            if (handler2 != null) {
                try {
                    handler2.post(new UiUpdateRunnable(cameraClient.activity, 29));
                } catch (Exception e) {
                    cameraClient.activity.logException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }
        CameraActivity focusActivity = cameraClient.activity.controller.activity;
        // Manual focus is reapplied only when autofocus is supported, afModeSetting is 1,
        // focusDistance is nonzero and focusMode is "manual". The middle clause skips it only for
        // a multi-lens device at hwLevel "0" or "2" whose focusDistance is 5.11F; if multiLens is
        // false, the clause passes for any distance.
        if (focusActivity.afSupported && focusActivity.afModeSetting.intValue() == 1 && !CameraActivity.focusDistance.equals(0)
                && (!focusActivity.multiLens || !focusActivity.hwLevel.equals("0") && !focusActivity.hwLevel.equals("2") || !CameraActivity.focusDistance.equals(5.11F))
                && CameraActivity.focusMode.equalsIgnoreCase("manual")) {
            focusActivity.enableManualFocus();
            focusActivity.applyFocusRequest(focusActivity.requestBuilder);
        }
        CameraSettingsController2 pendingController = cameraClient.activity.controller;
        // This is the second half of the handoff: once pendingFocusMode is "auto", the settings
        // task is run on the UI thread and the field is emptied, so a later onActive does not
        // repeat it unless the handoff is set again. pendingFocusMode must be non-null here.
        if ((CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx52")
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx12") && Build.VERSION.SDK_INT >= 30
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx13") || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx53")
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyproi")) && CameraActivity.modelVersion.intValue() > 60 && pendingController.pendingFocusMode.equalsIgnoreCase("auto")) {
            pendingController.activity.hostActivity.runOnUiThread(new SettingsUiTask(pendingController, 20));
            pendingController.pendingFocusMode = "";
        }
        ((CameraClient) this.holder.second).activity.refreshPreview();
        ((CameraClient) this.holder.second).activity.ready = true;
        ((CameraClient) this.holder.second).activity.controller.refreshOnUiThread();
        // renderer may be null before one is created; otherwise its three timestamps are zeroed
        // before started is set, so its timing fields hold none of a previous session's values.
        SurfaceRenderer surfaceRenderer = ((CameraClient) this.holder.second).activity.renderer;
        if (surfaceRenderer != null) {
            try {
                surfaceRenderer.timestampNanos = 0L;
                surfaceRenderer.lastTimestampNanos = 0L;
                surfaceRenderer.presentationNanos = 0L;
                surfaceRenderer.started = true;
            } catch (Exception e) {
                ((CameraClient) this.holder.second).activity.logException(e, new Pair[0]);
                e.printStackTrace();
            }
        }
        ((CameraClient) this.holder.second).activity.controller.refreshOverlay();
        // Three exits for HDR: the flag checked here starts an HDR change with a 300 argument and
        // returns; with hdrEnabled false nothing more happens; with no pending HDR state and a
        // non-raw codec, hdrNeeded is set for later and the method returns.
        if (((CameraClient) this.holder.second).lgHdrActive) {
            ((CameraClient) this.holder.second).activity.startHdrChange("changeHDR LG", ((CameraClient) this.holder.second).hdrEnabled, 300, false);
            return;
        }
        if (!((CameraClient) this.holder.second).hdrEnabled) {
            return;
        }
        if (((CameraClient) this.holder.second).activity.hdrPending == null && !CameraActivity.videoCodec.equals("raw")) {
            ((CameraClient) this.holder.second).activity.hdrNeeded = true;
            return;
        }
        // With a "raw" codec the raw preview is restarted; both other branches call updateHdrMode,
        // whatever the capture mode.
        if (CameraActivity.videoCodec.equals("raw")) {
            ((CameraClient) this.holder.second).activity.restartRawPreview();
        } else if (CameraActivity.captureMode.equals("apv")) {
            ((CameraClient) this.holder.second).activity.updateHdrMode();
        } else {
            ((CameraClient) this.holder.second).activity.updateHdrMode();
        }
    }

    /**
     * Calls the platform handler first, then clears restarting and lets the activity handle the
     * closed session.
     */
    @Override
    public final void onClosed(CameraCaptureSession cameraCaptureSession) {
        super.onClosed(cameraCaptureSession);
        ((CameraClient) this.holder.second).activity.restarting = false;
        ((CameraClient) this.holder.second).activity.onSessionClosed();
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        // The same cleanup also runs in onConfigured's catch block: the restart flag is cleared,
        // error code 0 is reported, the session is closed and the same UI task is posted if
        // previewHandler exists.
        CameraClient cameraClient = (CameraClient) this.holder.second;
        cameraClient.activity.restarting = false;
        cameraClient.activity.reportError(0, "Preview restart failed");
        cameraCaptureSession.close();
        CameraActivity activity = cameraClient.activity;
        Handler handler = activity.previewHandler;
        if (handler != null) {
            handler.post(new UiTask(activity.controller, 29));
        }
    }

    /**
     * Order matters: the session is stored first, then requestBuilder gets focus keys, the pixel
     * mode and each brand's vendor keys, and only after stopBackgroundTask does one applyRequest
     * with true send the result. Any step added after that call does not reach this submission.
     */
    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        // The same boxed values are shared by many set calls below. The Byte constants go to
        // byte-valued vendor keys and the Integer ones to int-valued keys; num2 (10) is compared
        // with getCurrentQuality.
        Integer three = 3;
        Byte b2 = (byte) 2;
        Integer two = 2;
        Integer num2 = 10;
        Byte b = (byte) 0;
        Integer zero = 0;
        Integer num = 1;
        CameraClient cameraClient = (CameraClient) this.holder.second;
        // hdrEnabled from the client is passed through, so the preview is configured for the HDR
        // state chosen before the session was created.
        cameraClient.activity.configurePreview(false, cameraClient.hdrEnabled);
        CameraActivity sessionActivity = cameraClient.activity;
        sessionActivity.sessionReady = true;
        // Both session fields are nulled before one is set, so at most one of them is non-null
        // afterward. If the cast below throws, both stay null.
        sessionActivity.highSpeedSession = null;
        sessionActivity.captureSession = null;
        try {
            // A high-speed request still gets a regular session when highSpeedBlocked is set; the
            // cast to CameraConstrainedHighSpeedCaptureSession is reached only when highSpeed is
            // true and the block is off.
            if (!this.highSpeed || sessionActivity.highSpeedBlocked) {
                sessionActivity.captureSession = cameraCaptureSession;
            } else {
                sessionActivity.highSpeedSession = (CameraConstrainedHighSpeedCaptureSession) cameraCaptureSession;
            }
        } catch (Exception e) {
            cameraClient.activity.logException(e, new Pair[0]);
            e.printStackTrace();
            cameraClient.activity.restarting = false;
            cameraClient.activity.reportError(0, "Preview restart failed");
            cameraCaptureSession.close();
            CameraActivity failedActivity = cameraClient.activity;
            Handler handler = failedActivity.previewHandler;
            if (handler != null) {
                handler.post(new UiTask(failedActivity.controller, 29));
            }
        }
        CameraActivity focusActivity = cameraClient.activity.controller.activity;
        // The same manual-focus test as in onActive. Here the builder is only prepared:
        // CONTROL_AF_MODE 1 is the camera2 AUTO mode and CONTROL_AF_TRIGGER 2 is the CANCEL
        // trigger, and onActive later calls enableManualFocus.
        if (focusActivity.afSupported && focusActivity.afModeSetting.intValue() == 1 && !CameraActivity.focusDistance.equals(zero)
                && (!focusActivity.multiLens || !focusActivity.hwLevel.equals("0") && !focusActivity.hwLevel.equals("2") || !CameraActivity.focusDistance.equals(5.11F))
                && CameraActivity.focusMode.equalsIgnoreCase("manual")) {
            focusActivity.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, num);
            focusActivity.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, two);
        }
        CameraSettingsController2 controller = cameraClient.activity.controller;
        // Sony high frame rate modes start with touch focus; auto focus is restored once the session is active
        if ((CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx52")
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx12") && Build.VERSION.SDK_INT >= 30
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx13") || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromx53")
                || CameraActivity.deviceModel.equalsIgnoreCase("sonyproi")) && CameraActivity.modelVersion.intValue() > 60 && CameraActivity.focusMode.equalsIgnoreCase("auto")) {
            // This is the first half of the focus handoff: the settings task runs on the UI thread
            // and pendingFocusMode is set to "auto", which onActive checks after its reset
            // sequence.
            controller.activity.hostActivity.runOnUiThread(new SettingsUiTask(controller, 19));
            controller.pendingFocusMode = "auto";
        }
        CameraActivity asusActivity = cameraClient.activity.aeController.activity;
        // Applies only on API 31 or later, where CaptureRequest.SENSOR_PIXEL_MODE exists, and only
        // at hwLevel "0" or "3".
        if (CameraActivity.deviceModel.equalsIgnoreCase("asuszenfone10") && (asusActivity.hwLevel.equals("0") || asusActivity.hwLevel.equals("3"))
                && Build.VERSION.SDK_INT >= 31) {
            int width = CameraActivity.previewSize.getWidth();
            int pixels = CameraActivity.previewSize.getHeight() * width;
            CaptureRequest.Builder builder = asusActivity.requestBuilder;
            // 12582912 pixels is 12 MP
            if (pixels > 12582912) {
                builder.set(CaptureRequest.SENSOR_PIXEL_MODE, num);
            } else {
                builder.set(CaptureRequest.SENSOR_PIXEL_MODE, zero);
            }
        }
        CameraActivity lgActivity = cameraClient.activity;
        // The same pattern recurs for each brand below: when getCurrentQuality equals 10 and high
        // fps is supported, the vendor keys get their active values; otherwise they are written
        // with zero. Because both branches write, a reused requestBuilder keeps no active value
        // after the quality changes.
        if (CameraActivity.brand.equalsIgnoreCase("lge") && lgActivity.vendorSupported) {
            if (lgActivity.controller.getCurrentQuality().equals(num2) && lgActivity.controller.isHighFpsSupported()) {
                CaptureRequest.Builder builder = lgActivity.requestBuilder;
                if (builder != null) {
                    try {
                        // Each key is set in its own try, so a failure on the first key is logged
                        // and the second key is still tried.
                        builder.set(CameraVendorKeys.hdrVideoModeKey, b2);
                    } catch (Exception e) {
                        lgActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                    try {
                        lgActivity.requestBuilder.set(CameraVendorKeys.hdrKey, num);
                    } catch (Exception e) {
                        lgActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            } else {
                CaptureRequest.Builder builder2 = lgActivity.requestBuilder;
                if (builder2 != null) {
                    try {
                        builder2.set(CameraVendorKeys.hdrVideoModeKey, b);
                    } catch (Exception e) {
                        lgActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                    try {
                        lgActivity.requestBuilder.set(CameraVendorKeys.hdrKey, zero);
                    } catch (Exception e) {
                        lgActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            }
        }
        CameraActivity tagActivity = cameraClient.activity;
        if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi12sultra") || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13tpro")
                || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13ultra") || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13pro")
                || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13") || CameraActivity.deviceModel.equalsIgnoreCase("redmik70")
                || CameraActivity.deviceModel.equalsIgnoreCase("xiaomipocox6pro5g") || CameraActivity.deviceModel.equalsIgnoreCase("xiaomipocox7pro")
                || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14tpro")) {
            // Set for the listed models whatever the quality or fps state, and with no null check
            // on requestBuilder.
            tagActivity.requestBuilder.set(VendorKeys.xiaomiTagKey, new int[]{162});
        }
        CameraActivity xiaomiActivity = cameraClient.activity;
        // Read before the quality branches; the toggle keys at the end of each branch are written
        // only when autofocus is enabled.
        boolean afEnabled = xiaomiActivity.afEnabled;
        if (CameraActivity.brand.equalsIgnoreCase("xiaomi") && xiaomiActivity.vendorSupported) {
            boolean equals = xiaomiActivity.controller.getCurrentQuality().equals(num2);
            if (equals && xiaomiActivity.controller.isHighFpsSupported()) {
                if (xiaomiActivity.requestBuilder != null) {
                    String incremental = Build.VERSION.INCREMENTAL;
                    String modelCode = CameraSettingsController2.getDeviceModelCode();
                    // Models passing this exclusion list take the primary/secondary key path, but
                    // only the "xiaomi12" subset writes anything in the active branch. The
                    // excluded models and model codes take the else branch, which writes the mode
                    // key instead.
                    if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomi12x") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11tpro")
                            && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11x")
                            && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11lite") && !modelCode.equalsIgnoreCase("mcmi11pqrst")
                            && !modelCode.equalsIgnoreCase("mcmi11uvw") && !modelCode.equalsIgnoreCase("mcmi10pqrst")
                            && !modelCode.equalsIgnoreCase("mcmi10uvw")) {
                        if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi12") || modelCode.equalsIgnoreCase("mc12pqrst")
                                || modelCode.equalsIgnoreCase("mc12uvw")) {
                            try {
                                CaptureRequest.Key primaryKey = VendorKeys.xiaomiPrimaryKey;
                                if (primaryKey != null) {
                                    // Each vendor key is read from a static field and may be null;
                                    // a null key is skipped rather than set.
                                    xiaomiActivity.requestBuilder.set(primaryKey, (byte) 3);
                                }
                            } catch (Exception e) {
                                xiaomiActivity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                            try {
                                CaptureRequest.Key secondaryKey = VendorKeys.xiaomiSecondaryKey;
                                if (secondaryKey != null) {
                                    xiaomiActivity.requestBuilder.set(secondaryKey, three);
                                }
                            } catch (Exception e) {
                                xiaomiActivity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            CaptureRequest.Key modeKey = VendorKeys.xiaomiModeKey;
                            if (modeKey != null) {
                                // Example: when sensorMode equals 1 the mode key gets byte 2; any
                                // other sensorMode gives byte 1.
                                xiaomiActivity.requestBuilder.set(modeKey, (byte) (CameraActivity.sensorMode.equals(num) ? 2 : 1));
                            }
                        } catch (Exception e) {
                            xiaomiActivity.logException(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    }
                    if (afEnabled) {
                        // Most models use the scalar toggle key; the listed models use the array
                        // key instead, and one model uses the array key only below API 36.
                        if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13tpro")
                                && (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomipocox6pro5g") || Build.VERSION.SDK_INT >= 36)
                                && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomipocox7pro")
                                && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14tpro") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomi15tpro")) {
                            try {
                                CaptureRequest.Key toggleKey = VendorKeys.xiaomiToggleKey;
                                if (toggleKey != null) {
                                    xiaomiActivity.requestBuilder.set(toggleKey, num);
                                }
                            } catch (Exception e) {
                                xiaomiActivity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                CaptureRequest.Key arrayToggleKey = VendorKeys.xiaomiArrayToggleKey;
                                if (arrayToggleKey != null) {
                                    xiaomiActivity.requestBuilder.set(arrayToggleKey, new int[]{3});
                                }
                            } catch (Exception e) {
                                xiaomiActivity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else if (xiaomiActivity.requestBuilder != null) {
                // Reset path with the same model split as above. Unlike the active path, models
                // outside the "xiaomi12" subset that pass the exclusion list still get a write:
                // the boolean key set to FALSE.
                String incremental = Build.VERSION.INCREMENTAL;
                String modelCode = CameraSettingsController2.getDeviceModelCode();
                if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomi12x") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11tpro")
                        && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11x")
                        && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi11lite") && !modelCode.equalsIgnoreCase("mcmi11pqrst")
                        && !modelCode.equalsIgnoreCase("mcmi11uvw") && !modelCode.equalsIgnoreCase("mcmi10pqrst")
                        && !modelCode.equalsIgnoreCase("mcmi10uvw")) {
                    if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi12") || modelCode.equalsIgnoreCase("mc12pqrst")
                            || modelCode.equalsIgnoreCase("mc12uvw")) {
                        try {
                            CaptureRequest.Key primaryKey = VendorKeys.xiaomiPrimaryKey;
                            if (primaryKey != null) {
                                xiaomiActivity.requestBuilder.set(primaryKey, b);
                            }
                        } catch (Exception e) {
                            xiaomiActivity.logException(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            CaptureRequest.Key boolKey = VendorKeys.xiaomiBoolKey;
                            if (boolKey != null) {
                                xiaomiActivity.requestBuilder.set(boolKey, Boolean.FALSE);
                            }
                        } catch (Exception e) {
                            xiaomiActivity.logException(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        CaptureRequest.Key modeKey = VendorKeys.xiaomiModeKey;
                        if (modeKey != null) {
                            xiaomiActivity.requestBuilder.set(modeKey, b);
                        }
                    } catch (Exception e) {
                        xiaomiActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
                // The toggles are cleared to 0 or to {0} under the same autofocus and model
                // conditions as the values set in the active branch.
                if (afEnabled) {
                    if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13tpro")
                            && (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomipocox6pro5g") || Build.VERSION.SDK_INT >= 36)
                            && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomipocox7pro") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14tpro")
                            && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomi15tpro")) {
                        try {
                            CaptureRequest.Key toggleKey = VendorKeys.xiaomiToggleKey;
                            if (toggleKey != null) {
                                xiaomiActivity.requestBuilder.set(toggleKey, zero);
                            }
                        } catch (Exception e) {
                            xiaomiActivity.logException(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            CaptureRequest.Key arrayToggleKey = VendorKeys.xiaomiArrayToggleKey;
                            if (arrayToggleKey != null) {
                                xiaomiActivity.requestBuilder.set(arrayToggleKey, new int[]{0});
                            }
                        } catch (Exception e) {
                            xiaomiActivity.logException(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        CameraActivity onePlusActivity = cameraClient.activity;
        // Skipped only when both hold: the SDK is above 34 and chipCode is "3". For example, SDK
        // 35 with chipCode "3" skips this block, while SDK 34 with any chipCode enters it.
        if (CameraActivity.brand.equalsIgnoreCase("oneplus") && (Build.VERSION.SDK_INT <= 34 || !CameraActivity.chipCode.equals("3")) && onePlusActivity.vendorSupported) {
            if (onePlusActivity.controller.getCurrentQuality().equals(num2) && onePlusActivity.controller.isHighFpsSupported()) {
                CaptureRequest.Builder builder3 = onePlusActivity.requestBuilder;
                if (builder3 != null) {
                    try {
                        builder3.set(CaptureKeys.HDRMODE, b2);
                    } catch (Exception e) {
                        onePlusActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            } else {
                CaptureRequest.Builder builder4 = onePlusActivity.requestBuilder;
                if (builder4 != null) {
                    try {
                        builder4.set(CaptureKeys.HDRMODE, b);
                    } catch (Exception e) {
                        onePlusActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            }
        }
        CameraActivity samsungActivity = cameraClient.activity;
        if (CameraActivity.brand.equalsIgnoreCase("samsung") && samsungActivity.vendorSupported) {
            if (samsungActivity.controller.getCurrentQuality().equals(num2) && samsungActivity.controller.isHighFpsSupported()) {
                CaptureRequest.Builder builder5 = samsungActivity.requestBuilder;
                if (builder5 != null) {
                    try {
                        // In the active branch: if the mode is available and ready, hasAdjust with
                        // zoomValue 5.1 or more writes 1, and any other case writes 2 (zoom 3.0
                        // writes 2; zoom 6.0 with hasAdjust writes 1). If the mode is not
                        // available or not ready, 1 is written.
                        if (samsungActivity.samsungModeAvailable && samsungActivity.samsungReady) {
                            if (samsungActivity.hasAdjust && samsungActivity.zoomValue() >= 5.1F) {
                                samsungActivity.requestBuilder.set(ExposureKeys.samsungModeKey, num);
                            } else {
                                samsungActivity.requestBuilder.set(ExposureKeys.samsungModeKey, two);
                            }
                        } else {
                            builder5.set(ExposureKeys.samsungModeKey, num);
                        }
                    } catch (Exception e) {
                        samsungActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            } else {
                CaptureRequest.Builder builder6 = samsungActivity.requestBuilder;
                if (builder6 != null) {
                    try {
                        builder6.set(ExposureKeys.samsungModeKey, zero);
                    } catch (Exception e) {
                        samsungActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            }
        }
        CameraActivity vivoActivity = cameraClient.activity;
        // Only the active values are written, and only on the two listed models; there is no reset
        // branch, so a value written earlier to a reused builder is not cleared here.
        if ((CameraActivity.deviceModel.equalsIgnoreCase("vivox70") || CameraActivity.deviceModel.equalsIgnoreCase("vivox80")) && vivoActivity.vendorSupported
                && vivoActivity.controller.getCurrentQuality().equals(num2) && vivoActivity.controller.isHighFpsSupported()) {
            CaptureRequest.Builder builder7 = vivoActivity.requestBuilder;
            if (builder7 != null) {
                try {
                    // Both keys sit in one try, so if the first set throws, the second key is not
                    // written.
                    builder7.set(VivoKeys.vivoKeyA, three);
                    vivoActivity.requestBuilder.set(VivoKeys.vivoKeyB, three);
                } catch (Exception e) {
                    vivoActivity.logException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }
        CameraActivity huaweiActivity = cameraClient.activity;
        if (CameraActivity.brand.equalsIgnoreCase("huawei") && huaweiActivity.vendorSupported) {
            if (huaweiActivity.controller.getCurrentQuality().equals(num2) && huaweiActivity.controller.isHighFpsSupported()) {
                // Both branches are limited to the two listed models; both keys are set in one
                // try, and a null key is skipped.
                if (huaweiActivity.requestBuilder != null
                        && (CameraActivity.deviceModel.equalsIgnoreCase("huaweimate50") || CameraActivity.deviceModel.equalsIgnoreCase("huaweimate50pro"))) {
                    try {
                        CaptureRequest.Key firstKey = HuaweiKeys.huaweiFirstKey;
                        if (firstKey != null) {
                            huaweiActivity.requestBuilder.set(firstKey, three);
                        }
                        CaptureRequest.Key secondKey = HuaweiKeys.huaweiSecondKey;
                        if (secondKey != null) {
                            huaweiActivity.requestBuilder.set(secondKey, three);
                        }
                    } catch (Exception e) {
                        huaweiActivity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            } else if (huaweiActivity.requestBuilder != null
                    && (CameraActivity.deviceModel.equalsIgnoreCase("huaweimate50") || CameraActivity.deviceModel.equalsIgnoreCase("huaweimate50pro"))) {
                try {
                    CaptureRequest.Key firstKey = HuaweiKeys.huaweiFirstKey;
                    if (firstKey != null) {
                        huaweiActivity.requestBuilder.set(firstKey, zero);
                    }
                    CaptureRequest.Key secondKey = HuaweiKeys.huaweiSecondKey;
                    if (secondKey != null) {
                        huaweiActivity.requestBuilder.set(secondKey, zero);
                    }
                } catch (Exception e) {
                    huaweiActivity.logException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }
        // The background task is stopped before the final applyRequest, the only request sent from
        // this method on the normal path.
        cameraClient.activity.stopBackgroundTask();
        CameraActivity finalActivity = cameraClient.activity;
        // requestBuilder now holds every focus, pixel-mode and vendor value written above, and the
        // true argument separates this call from the false calls made in onActive.
        finalActivity.applyRequest(finalActivity.requestBuilder, true);
    }
}
