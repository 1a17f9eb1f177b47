package unnamed;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Pair;
import android.util.Range;
import java.util.Timer;

/**
 * Holds per-camera state and pushes frame-rate and exposure settings into the activity's capture
 * request builder.
 */
public final class CameraSettingsController2 {
    public static Integer activeCameraId;

    public final CameraActivity activity;
    public Timer autoFocusTimer;
    public TickTask adjustTask;
    public Timer refreshTimer;
    public final ActionCallback actionCallback = new ActionCallback(1, this);

    public Long elapsedMillis;
    public Integer cameraIndex;

    public Boolean autoExposure;
    public Boolean paused;

    public static Integer cachedEncoderMode;
    public static Integer defaultColorFilter;
    public static Boolean defaultEnabled;

    /**
     * Derives the frame period, frame divisor, exposure time, AE target FPS range, frame duration
     * and device-specific keys from activity.frameRate, selectedFps and iso, then refreshes the
     * preview. With requestBuilder set, frameRate, selectedFps, iso, deviceModel, manufacturer,
     * modeIndex and modelVariant must be non-null, or unboxing and equals calls throw. With
     * requestBuilder null, nothing is written, but the preview is still refreshed.
     */
    public final void applyCaptureSettings() {
        boolean variableFps = false;
        boolean vendorTagsEnabled = activity.vendorTagsEnabled;

        long baseFrameDuration = -1L;
        long calculatedExposureMax = -1L;
        long exposureTime = -1L;

        if (activity.requestBuilder != null) {

            // Rates are matched with exact float equality, so only the listed values get a fixed
            // period. Any other value, for example 29.97, falls through to the variable-fps path.
            float rate = activity.frameRate;
            if (rate < 24.0f) {
                variableFps = true;
                // The divisor is ceil(selectedFps / 6). For example, 1 fps gives 1, 15 fps gives 3
                // and 20 fps gives 4.
                float fps = activity.selectedFps.intValue();
                float divisorStep = 6.0f;
                activity.frameDivisor = (int) Math.ceil(fps / divisorStep);
            } else if (rate == 24.0f) {
                // Each fixed period is about 1e9 / rate in nanoseconds, for example 1e9 / 24 ≈
                // 41,666,667.
                baseFrameDuration = 41666668;
                activity.frameDivisor = 4;
            } else if (rate == 25.0f) {
                baseFrameDuration = 40000000;

                // A lower standard fps selected on a higher base rate takes the period of the
                // selected fps. The same rule applies at 30 for 24 and 25, and at 60 for 48 and
                // 50.
                if (activity.selectedFps.equals(24)) {
                    baseFrameDuration = 41666668;
                }
                activity.frameDivisor = 5;
            } else if (rate == 30.0f) {
                baseFrameDuration = 33330000;
                if (activity.selectedFps.equals(24)) {
                    baseFrameDuration = 41666668;
                }
                if (activity.selectedFps.equals(25)) {
                    baseFrameDuration = 40000000;
                }
                activity.frameDivisor = 6;
            } else if (rate == 48.0f) {
                baseFrameDuration = 20833333;
                activity.frameDivisor = 8;
            } else if (rate == 50.0f) {
                baseFrameDuration = 20000000;

                activity.frameDivisor = 10;
            } else if (rate == 60.0f) {
                baseFrameDuration = 16666666;
                if (activity.selectedFps.equals(48)) {
                    baseFrameDuration = 20833333;
                }
                if (activity.selectedFps.equals(50)) {
                    baseFrameDuration = 20000000;
                }
                activity.frameDivisor = 12;
            } else if (rate == 72.0f) {
                baseFrameDuration = 13888888;
                activity.frameDivisor = 12;
            } else if (rate == 75.0f) {
                baseFrameDuration = 13333333;
                activity.frameDivisor = 15;
            } else if (rate == 90.0f) {
                baseFrameDuration = 11111111;
                activity.frameDivisor = 15;
            } else if (rate == 96.0f) {
                baseFrameDuration = 10416666;
                activity.frameDivisor = 24;
            } else if (rate == 100.0f) {
                baseFrameDuration = 10000000;
                activity.frameDivisor = 25;
            } else if (rate == 120.0f) {
                baseFrameDuration = 8333333;
                activity.frameDivisor = 24;
            } else if (rate == 240.0f) {
                baseFrameDuration = 4166666;
                activity.frameDivisor = 48;
            } else if (rate == 480.0f) {
                baseFrameDuration = 2083333;
                activity.frameDivisor = 96;
            } else {
                // For unlisted rates, frameDivisor keeps its previous value and baseFrameDuration
                // stays -1. exposureTime then comes from selectedFps instead.
                variableFps = true;
            }

            // Exposure is 1e9 / (2^e × frameRate) ns. e is iso/2 for even iso and iso/2 + 0.085
            // for odd iso, and 2^0.085 × √2 ≈ 1.5. At 30 fps, iso 0 gives 33,333,333, iso 2 gives
            // 1e9/60 ≈ 16,666,667, and iso 3 gives 1e9/(int)(2^1.585 × 30) ≈ 11,111,111.
            long sensorExposureTime = (long) Math.round(1.0E9f / ((int) (Math.pow(2.0d, ((double) activity.iso.intValue()) % 2.0d == 0.0d ? ((float) activity.iso.intValue()) / 2.0f : (((float) activity.iso.intValue()) / 2.0f) + 0.085f) * ((double) activity.frameRate.floatValue()))));
            // When selectedFps equals round((iso + 1) × frameRate), exposure is shortened by the
            // gap between one frame at selectedFps and one at selectedFps + 1, capped at 1,000,000
            // ns. At 30 fps the gap is 33,333,333 − 32,258,065 = 1,075,268, so it is capped. At 60
            // fps the gap of 273,224 is used as is.
            if (activity.selectedFps.equals(Math.round((float) (activity.iso.intValue() + 1) * activity.frameRate))) {
                int exposureAdjust = Math.round((1.0E9f / ((float) activity.selectedFps.intValue())) - (1.0E9f / (((float) activity.selectedFps.intValue()) + 1.0f)));
                sensorExposureTime -= (long) (exposureAdjust > 1000000 ? 1000000 : exposureAdjust);
            }
            // Despite the name, this is the frame period. Variable fps uses ceil(1e9 /
            // selectedFps), for example 10 fps gives 100,000,000. Otherwise it uses the table
            // value.
            exposureTime = (long) (variableFps ? (float) ((long) Math.ceil((double) (1.0E9f / ((float) activity.selectedFps.intValue())))) : (float) baseFrameDuration);
            // 99.9 % of the period, so the requested frame duration stays just under the nominal
            // period. For example, 41,666,668 × 0.999 ≈ 41,625,001, with float rounding.
            calculatedExposureMax = (long) (((float) exposureTime) * 0.999f);
            // Without a known exposure range, no exposure time is written at all. With one, the
            // value is clamped into it first.
            if (activity.exposureTimeRange != null) {
                if (sensorExposureTime < ((Long) activity.exposureTimeRange.getLower()).longValue()) {
                    sensorExposureTime = ((Long) activity.exposureTimeRange.getLower()).longValue();
                } else if (sensorExposureTime > ((Long) activity.exposureTimeRange.getUpper()).longValue()) {
                    sensorExposureTime = ((Long) activity.exposureTimeRange.getUpper()).longValue();
                }
                activity.requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, sensorExposureTime);
                if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {
                    // Some models also get the same exposure through their own keys. samsunga55
                    // takes it as a two-element array.
                    activity.requestBuilder.set(FlashKeys.EXPOSURE_TIME, sensorExposureTime);
                }
                if (activity.deviceModel.equalsIgnoreCase("samsunga55")) {
                    activity.requestBuilder.set(ExposureKeys.EXPOSURE_TIMES, new long[]{sensorExposureTime, sensorExposureTime});
                }
            }
            // Mode 0 and the other modes share most range rules. Only mode 0 has the huaweip20pro
            // key, and only the other modes pick the lowest fixed range for 1 fps. The >60 fps
            // frame-duration handling also differs.
            if (activity.modeIndex.equals(0)) {
                if (activity.preferHighRate && (activity.selectedFps.equals(48) || activity.selectedFps.equals(50))) {
                    if (isFpsSupported(60)) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(60, 60));
                    }
                } else if (activity.slowMotion && activity.selectedFps.equals(120) && activity.slowMotionFactor.equals(1)) {
                    // Slow motion at 120 fps with factor 1 asks for a 30–120 range rather than a
                    // fixed one.
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(30, 120));
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxz2")) {
                    if (getCurrentQuality().equals(10) && isHighFpsSupported() && activity.selectedFps.equals(24)) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(30, 30));
                    }
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp")
                        && (activity.selectedFps.equals(24) || activity.selectedFps.equals(25) || activity.selectedFps.equals(60))) {
                    // A null value clears the AE target FPS range from the request.
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, null);
                } else if (activity.deviceModel.equalsIgnoreCase("vivox100ultra") && activity.modelVariant.equals("4")
                        && (activity.selectedFps.equals(48) || activity.selectedFps.equals(50) || activity.selectedFps.equals(60))) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(120, 120));
                } else if (activity.deviceModel.equalsIgnoreCase("huaweip20pro")) {
                    activity.requestBuilder.set(HuaweiKeys.FIXED_FPS, activity.selectedFps);
                } else if (isFpsSupported(activity.selectedFps) || !activity.manufacturer.equalsIgnoreCase("sony") && !activity.manufacturer.equalsIgnoreCase("asus")) {
                    Integer fps = activity.selectedFps;
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(fps, fps));
                }
                // Up to 60 fps the frame duration is always 99.9 % of the period. Above that, only
                // the listed models or flags set it: 8,333,333 ns is 1e9 / 120, and 8,341,751
                // applies with autoFrameDuration.
                if (activity.selectedFps.intValue() <= 60) {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromx52")) {
                    if (activity.selectedFps.equals(120)) {
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8333333L);
                    }
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromx12") && Build.VERSION.SDK_INT >= 30) {
                    if (activity.selectedFps.equals(120)) {
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8333333L);
                    }
                } else if (activity.deviceModel.equalsIgnoreCase("sonyproi") || activity.zslDisabled || activity.hdrDisabled || activity.stabilizationOn || activity.nightOn || activity.lowLightOn) {
                    if (activity.selectedFps.equals(120)) {
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8333333L);
                    }
                } else if (activity.autoFrameDuration && activity.selectedFps.equals(120)) {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8341751L);
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp") && activity.selectedFps.equals(60)) {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                }
            } else {
                if (activity.preferHighRate && (activity.selectedFps.equals(48) || activity.selectedFps.equals(50))) {
                    if (isFpsSupported(60)) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(60, 60));
                    }
                } else if (activity.slowMotion && activity.selectedFps.equals(120) && activity.slowMotionFactor.equals(1)) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(30, 120));
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxz2") && getCurrentQuality().equals(10) && isHighFpsSupported()
                        && activity.selectedFps.equals(24)) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(30, 30));
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp")
                        && (activity.selectedFps.equals(24) || activity.selectedFps.equals(25) || activity.selectedFps.equals(60))) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, null);
                } else if (activity.deviceModel.equalsIgnoreCase("vivox100ultra") && activity.modelVariant.equals("4")
                        && (activity.selectedFps.equals(48) || activity.selectedFps.equals(50) || activity.selectedFps.equals(60))) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(120, 120));
                } else if (isFpsSupported(activity.selectedFps) || !activity.manufacturer.equalsIgnoreCase("sony") && !activity.manufacturer.equalsIgnoreCase("asus")) {
                    Integer fps = activity.selectedFps;
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(fps, fps));
                }
                if (activity.selectedFps.equals(1)) {
                    // Lowest fixed range (lower == upper) the camera offers
                    Range bestRange = null;
                    // 1,000,000 acts as a ceiling that any real upper bound is below. Strict <
                    // keeps the first of equal candidates.
                    int minUpper = 1000000;
                    if (activity.fpsRanges != null) {
                        for (Object item : activity.fpsRanges) {
                            Range range = (Range) item;
                            if (((Integer) range.getUpper()).intValue() < minUpper && ((Integer) range.getLower()).equals(range.getUpper())) {
                                minUpper = (Integer) range.getUpper();
                                bestRange = range;
                            }
                        }
                    }
                    // If fpsRanges is null or holds no range with lower == upper, the range set
                    // just above stays in the request.
                    if (bestRange != null) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, bestRange);
                    }
                }
                // Above 60 fps the next condition is false only at 120 fps on sonyfromx52, on
                // sonyfromx12 with SDK 30+, or on sonyproi, or with any of the zsl, hdr,
                // stabilization, night or low-light flags. Those cases get 8,333,333 at the last
                // else, matching mode 0.
                if (activity.selectedFps.intValue() <= 60) {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                } else if (!activity.deviceModel.equalsIgnoreCase("sonyfromx52")
                        && (!activity.deviceModel.equalsIgnoreCase("sonyfromx12") || Build.VERSION.SDK_INT < 30)
                        && !activity.deviceModel.equalsIgnoreCase("sonyproi") && !activity.zslDisabled && !activity.hdrDisabled
                        && !activity.stabilizationOn && !activity.nightOn && !activity.lowLightOn
                        || !activity.selectedFps.equals(120)) {
                    if (activity.autoFrameDuration && activity.selectedFps.equals(120)) {
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8341751L);
                    } else if (!activity.motionEnabled && !activity.rawEnabled && !activity.depthEnabled || Build.VERSION.SDK_INT < 31) {
                        if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp") && activity.selectedFps.equals(60)) {
                            activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                        }
                    } else {
                        // On SDK 31+ with motion, raw or depth enabled, the 99.9 % duration is
                        // applied even above 60 fps.
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                    }
                } else {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8333333L);
                }
            }
            // Only one device branch runs: specific models are tested before manufacturer-wide
            // rules. Each key write has its own try, so a rejected key is reported and the
            // remaining writes still run.
            if (activity.deviceModel.equalsIgnoreCase("samsungs10")) {
                if (activity.selectedFps.equals(60) || activity.selectedFps.equals(120) || activity.selectedFps.equals(240)) {
                    try {
                        activity.requestBuilder.set(ExposureKeys.FRAME_RATE, activity.selectedFps);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if ((activity.deviceModel.equalsIgnoreCase("samsungs21") && activity.samsung21Flag) || activity.deviceModel.equalsIgnoreCase("samsungs22") || activity.deviceModel.equalsIgnoreCase("samsungs23") || activity.deviceModel.equalsIgnoreCase("samsungs23fe") || activity.forceA || activity.forceB || activity.depthEnabled) {
                // forceA, forceB and depthEnabled send the frame rate for any selected fps, not
                // just the listed ones.
                if (activity.selectedFps.equals(48) || activity.selectedFps.equals(50) || activity.selectedFps.equals(60) || activity.selectedFps.equals(120) || activity.selectedFps.equals(240) || activity.forceA || activity.forceB || activity.depthEnabled) {
                    try {
                        activity.requestBuilder.set(ExposureKeys.TARGET_FRAME_RATE, activity.selectedFps);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
                if (activity.selectedFps.equals(48) || activity.selectedFps.equals(50) || activity.selectedFps.equals(60) || activity.selectedFps.equals(120) || activity.selectedFps.equals(240) || activity.forceA || activity.forceB || activity.depthEnabled) {
                    // This write is separate from the one above, so a failure there does not skip
                    // this one.
                    try {
                        activity.requestBuilder.set(ExposureKeys.FRAME_RATE, activity.selectedFps);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if (activity.manufacturer.equalsIgnoreCase("xiaomi")) {
                // The Xiaomi keys are written only with vendor tags enabled. Each key is set only
                // when isKeySupported accepts it.
                if (vendorTagsEnabled) {
                    if (activity.selectedFps.equals(120) || activity.selectedFps.equals(240)) {
                        // Within this try, an exception stops the remaining keys of the block, but
                        // the sixty-fps block below still runs.
                        try {
                            CaptureRequest.Key modeKey = VendorKeys.VIDEO_MODE;
                            if (isKeySupported(modeKey)) {
                                activity.requestBuilder.set(modeKey, VendorKeys.VIDEO_MODE_HIGH_SPEED);
                            }
                            CaptureRequest.Key enabledKey = VendorKeys.HIGH_SPEED_ENABLED;
                            if (isKeySupported(enabledKey)) {
                                activity.requestBuilder.set(enabledKey, 1);
                            }
                            CaptureRequest.Key fpsKey = VendorKeys.HIGH_SPEED_FPS;
                            if (isKeySupported(fpsKey)) {
                                if (activity.selectedFps.equals(120)) {
                                    activity.requestBuilder.set(fpsKey, VendorKeys.HIGH_SPEED_FPS_120);
                                } else if (activity.selectedFps.equals(240)) {
                                    activity.requestBuilder.set(fpsKey, VendorKeys.HIGH_SPEED_FPS_240);
                                }
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            CaptureRequest.Key modeKey = VendorKeys.VIDEO_MODE;
                            if (isKeySupported(modeKey)) {
                                activity.requestBuilder.set(modeKey, VendorKeys.VIDEO_MODE_NORMAL);
                            }
                            CaptureRequest.Key enabledKey = VendorKeys.HIGH_SPEED_ENABLED;
                            if (isKeySupported(enabledKey)) {
                                activity.requestBuilder.set(enabledKey, 0);
                            }
                            CaptureRequest.Key fpsKey = VendorKeys.HIGH_SPEED_FPS;
                            if (isKeySupported(fpsKey)) {
                                // Leaving normal mode clears the high-speed fps key rather than
                                // setting a value.
                                activity.requestBuilder.set(fpsKey, null);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                    // Sixty-fps mode is on only for 31–60 fps, and off otherwise.
                    if (activity.selectedFps.intValue() <= 30 || activity.selectedFps.intValue() > 60) {
                        try {
                            CaptureRequest.Key sixtyFpsKey = VendorKeys.SIXTY_FPS_MODE;
                            if (isKeySupported(sixtyFpsKey)) {
                                activity.requestBuilder.set(sixtyFpsKey, 0);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            CaptureRequest.Key sixtyFpsKey = VendorKeys.SIXTY_FPS_MODE;
                            if (isKeySupported(sixtyFpsKey)) {
                                activity.requestBuilder.set(sixtyFpsKey, 1);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (activity.deviceModel.equalsIgnoreCase("vivox100pro")) {
                if (activity.selectedFps.equals(60)) {
                    try {
                        activity.requestBuilder.set(VivoKeys.SIXTY_FPS_ENABLED, 1);
                        activity.requestBuilder.set(VivoKeys.SCENE_MODE, 11);
                        activity.requestBuilder.set(VivoKeys.SCENE_SUB_MODE, 0);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        activity.requestBuilder.set(VivoKeys.SIXTY_FPS_ENABLED, 0);
                        activity.requestBuilder.set(VivoKeys.SCENE_MODE, 3);
                        activity.requestBuilder.set(VivoKeys.SCENE_SUB_MODE, 2);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if (activity.deviceModel.equalsIgnoreCase("realme9proplus")) {
                if (activity.selectedFps.equals(60)) {
                    try {
                        activity.requestBuilder.set(CaptureKeys.SIXTY_FPS_ENABLED, 1);
                        activity.requestBuilder.set(CaptureKeys.SIXTY_FPS_FLAG, 1);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        activity.requestBuilder.set(CaptureKeys.SIXTY_FPS_ENABLED, 0);
                        activity.requestBuilder.set(CaptureKeys.SIXTY_FPS_FLAG, 0);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if (activity.manufacturer.equalsIgnoreCase("huawei") && Build.VERSION.SDK_INT >= 29) {
                try {
                    // This key is written whenever SDK 29+ is present, even with vendor tags
                    // disabled.
                    activity.requestBuilder.set(HuaweiKeys.VIDEO_FPS, activity.selectedFps);
                } catch (Exception ex) {
                    activity.reportError(ex, new Pair[0]);
                    ex.printStackTrace();
                }
                if (vendorTagsEnabled) {
                    // Same 31–60 fps window as the Xiaomi branch.
                    if (activity.selectedFps.intValue() <= 30 || activity.selectedFps.intValue() > 60) {
                        try {
                            CaptureRequest.Key huaweiKey = HuaweiKeys.SIXTY_FPS_MODE;
                            if (huaweiKey != null) {
                                activity.requestBuilder.set(huaweiKey, 0);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            CaptureRequest.Key huaweiKey = HuaweiKeys.SIXTY_FPS_MODE;
                            if (huaweiKey != null) {
                                activity.requestBuilder.set(huaweiKey, 1);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                    try {
                        CaptureRequest.Key fpsKey = HuaweiKeys.TARGET_FPS;
                        if (fpsKey != null) {
                            activity.requestBuilder.set(fpsKey, activity.selectedFps);
                        }
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if (activity.deviceModel.equalsIgnoreCase("oneplus9") || activity.deviceModel.equalsIgnoreCase("oneplus9rt") || activity.deviceModel.equalsIgnoreCase("oneplus10") || activity.deviceModel.equalsIgnoreCase("oneplus115g")) {
                // 60 fps scene for 31–60 fps, 120 fps scene at exactly 120, and cleared for
                // anything else.
                if (activity.selectedFps.intValue() <= 30 || activity.selectedFps.intValue() > 60) {
                    if (activity.selectedFps.equals(120)) {
                        try {
                            activity.requestBuilder.set(CaptureKeys.VIDEO_SCENE, "video_120fps");
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            activity.requestBuilder.set(CaptureKeys.VIDEO_SCENE, null);
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                } else {
                    try {
                        activity.requestBuilder.set(CaptureKeys.VIDEO_SCENE, "video_60fps");
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
                // The fixed range key is skipped only on oneplus9 with SDK 34+ and modelVariant
                // "1".
                if (!activity.deviceModel.equalsIgnoreCase("oneplus9") || Build.VERSION.SDK_INT < 34 || !activity.modelVariant.equals("1")) {
                    try {
                        activity.requestBuilder.set(CaptureKeys.FPS_RANGE, new Range(activity.selectedFps, activity.selectedFps));
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Runs even when requestBuilder is null.
        activity.refreshPreview();
    }
}
