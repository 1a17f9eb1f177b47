package unnamed;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;

public final class CameraSettingsController2 {
    public final CameraStateCallback2 cameraCallback = new CameraStateCallback2(this);

    public ScheduledTask callback;
    public String activeKey;
    public ExposureTimerTask adjustTask;
    public Boolean aeLockFlag;
    public Boolean ae;
    public Long exposureStep;
    public Boolean busy2;
    public final CameraActivity activity;
    /**
     * Shared across instances. connectBluetoothDevice clears it, together with the bt_device
     * preference, on every call.
     */
    public static String connectedDeviceAddress;
    public static Integer savedOption;
    public static Integer savedValue;
    public static Integer smoothZoomButtons;
    public final ArrayList itemList;
    public final BleScanCallback scanCallback;
    public boolean demoMode;
    public boolean optionEnabled;
    public boolean optionActive;
    /**
     * Id of the button whose exposure ramp is running, or null when none is running. Pressing that
     * button again stops the ramp.
     */
    public Integer lastMode2;
    public Integer pendingValue;
    public Timer refreshTimer;
    public Integer savedFocusMode;

    public final void cycleRemoveHdrMode(boolean forward) {
        // Only these seven codecs have a per-codec setting. Any other codec leaves every value
        // unchanged. Codec names compare case-insensitively throughout.
        if (!CameraActivity.videoCodec.equalsIgnoreCase("hevc") && !CameraActivity.videoCodec.equalsIgnoreCase("dolby") && !CameraActivity.videoCodec.equalsIgnoreCase("avc") && !CameraActivity.videoCodec.equalsIgnoreCase("apv") && !CameraActivity.videoCodec.equalsIgnoreCase("vp8") && !CameraActivity.videoCodec.equalsIgnoreCase("vp9") && !CameraActivity.videoCodec.equalsIgnoreCase("av1")) {
            return;
        }
        int selectedRemoveHdrMode = 0;
        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc")) selectedRemoveHdrMode = CameraActivity.removeHdrHevc;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby")) selectedRemoveHdrMode = CameraActivity.removeHdrDolby;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("avc")) selectedRemoveHdrMode = CameraActivity.removeHdrAvc;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("apv")) selectedRemoveHdrMode = CameraActivity.removeHdrApv;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8")) selectedRemoveHdrMode = CameraActivity.removeHdrVp8;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9")) selectedRemoveHdrMode = CameraActivity.removeHdrVp9;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("av1")) selectedRemoveHdrMode = CameraActivity.removeHdrAv1;

        // Options are stepped in the order 0, 9, 1, 2, 3, 4, 5, 7, 6
        int saveRemoveHdrMode = 0;
        // Mode 0 cannot step back and mode 6 cannot step forward. Any value not listed, such as 8,
        // falls through and resets to 0.
        switch (selectedRemoveHdrMode) {
            case 0:
                saveRemoveHdrMode = forward ? 9 : 0;
                break;
            case 1:
                saveRemoveHdrMode = forward ? 2 : 9;
                break;
            case 2:
                saveRemoveHdrMode = forward ? 3 : 1;
                break;
            case 3:
                saveRemoveHdrMode = forward ? 4 : 2;
                break;
            case 4:
                saveRemoveHdrMode = forward ? 5 : 3;
                break;
            case 5:
                saveRemoveHdrMode = forward ? 7 : 4;
                break;
            case 6:
                saveRemoveHdrMode = forward ? 6 : 7;
                break;
            case 7:
                saveRemoveHdrMode = forward ? 6 : 5;
                break;
            case 9:
                saveRemoveHdrMode = forward ? 1 : 0;
                break;
        }

        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc")) CameraActivity.removeHdrHevc = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby")) CameraActivity.removeHdrDolby = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("avc")) CameraActivity.removeHdrAvc = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("apv")) CameraActivity.removeHdrApv = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8")) CameraActivity.removeHdrVp8 = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9")) CameraActivity.removeHdrVp9 = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("av1")) CameraActivity.removeHdrAv1 = saveRemoveHdrMode;

        // All seven codec values are written, not only the changed one, so the stored set mirrors
        // the static fields.
        SharedPreferences sharedPreferences = ((SharedPreferences) activity.prefs.preferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("removehdr10r", CameraActivity.removeHdrHevc);
        editor.putInt("removehdr10rDolby", CameraActivity.removeHdrDolby);
        editor.putInt("removehdr10rAVC", CameraActivity.removeHdrAvc);
        editor.putInt("removehdr10rAPV", CameraActivity.removeHdrApv);
        editor.putInt("removehdr10rVP8", CameraActivity.removeHdrVp8);
        editor.putInt("removehdr10rVP9", CameraActivity.removeHdrVp9);
        editor.putInt("removehdr10rAV1", CameraActivity.removeHdrAv1);
        editor.apply();

        updateCodecLabel();
    }

    public final void toggleSmoothZoomButtons() {
        // Any value other than 1 turns the option on. The label is updated before the value is
        // persisted.
        if (smoothZoomButtons.equals(1)) smoothZoomButtons = 0;
        else smoothZoomButtons = 1;
        updateImLabel();

        activity.prefs.putIntPref("zoom_buttons_smooth_zoom", smoothZoomButtons);
    }

    public final String getStatusText(int status) {
        CameraActivity activity1 = this.activity;
        String message = activity1.resources.getString(2131624238);
        // Statuses 0, 1 and any value not listed share one message; 99 has its own.
        switch (status) {
            case 0:
                return message;
            case 1:
            default:
                return message;
            case 2:
                return activity1.resources.getString(2131624236);
            case 3:
                return activity1.resources.getString(2131624235);
            case 4:
                return activity1.resources.getString(2131624233);
            case 99:
                return activity1.resources.getString(2131624237);
        }
    }

    public final void refreshBluetoothDevices() {
        // SDK 30 and below check the legacy permission set, and newer versions check the other
        // set. Missing permissions end the refresh, which must then be called again.
        if (Build.VERSION.SDK_INT <= 30) {
            if (!hasPermissions(CameraActivity.legacyBluetoothPermissions)) {
                requestStoragePermissions();
                return;
            }
        } else if (!hasPermissions(CameraActivity.bluetoothPermissions)) {
            requestStoragePermissions();
            return;
        }

        CameraActivity activity1 = this.activity;
        BluetoothAdapter adapter = activity1.bluetoothAdapter;
        ArrayList arrayList = activity1.bluetoothDevices;
        ArrayList addresses = activity1.bluetoothAddresses;

        // The default adapter is fetched lazily. On hardware without Bluetooth it stays null and
        // the refresh stops.
        if (adapter == null) activity1.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        adapter = activity1.bluetoothAdapter;
        if (adapter == null) return;

        // A disabled adapter only triggers the enable request, and the list is not rebuilt in this
        // call. If launching the request fails, the error is logged and the method still returns.
        if (!adapter.isEnabled()) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            try {
                activity1.launchForResult(CameraActivity.enableBluetoothRequestCode, intent);
                return;
            } catch (Exception e) {
                activity1.logException(e, new Pair[0]);
                e.printStackTrace();
            }

            return;
        }

        activity1.bleScanner = activity1.bluetoothAdapter.getBluetoothLeScanner();
        BluetoothLeScanner leScanner = activity1.bleScanner;
        // Without an LE scanner the bonded list is not rebuilt either.
        if (leScanner == null) return;

        Set<BluetoothDevice> bondedDevices = activity1.bluetoothAdapter.getBondedDevices();

        // Both lists are cleared and filled together, so each device entry lines up with its
        // address and no address appears twice.
        arrayList.clear();
        addresses.clear();
        if (bondedDevices.size() > 0) {
            for (BluetoothDevice bondedDevice : bondedDevices) {
                String name = bondedDevice.getName();
                String address = bondedDevice.getAddress();
                BluetoothDeviceInfo bondedDeviceInfo = new BluetoothDeviceInfo(name, address);
                if (!addresses.contains(address)) {
                    arrayList.add(bondedDeviceInfo);
                    addresses.add(address);
                }
            }
        }

        activity1.hostActivity.runOnUiThread(new ControllerTask(this, 26));
        restartBleScan();
        populateBluetoothDevices();
    }

    public final void setRingerMuted(boolean muted) {
        AudioManager audioManager = (AudioManager) this.activity.hostActivity.getSystemService("audio");
        if (audioManager == null) return;

        if (muted) {
            // The saved mode is whatever was current at the last mute, so a second mute in a row
            // records the silent mode itself.
            savedFocusMode = audioManager.getRingerMode();
            // Ringer mode 0 is silent.
            audioManager.setRingerMode(0);
        } else {
            Integer savedFocusMode2 = savedFocusMode;
            // Restores only if a mode was saved. The saved value is not cleared, so repeated
            // unmutes restore the same mode.
            if (savedFocusMode2 != null) audioManager.setRingerMode(savedFocusMode2);
        }
    }

    /**
     * A bound of -1 means the default: rangeMax for exposureTimeEnd, 0 for exposureTimeStart.
     */
    public final void startExposureRamp(int buttonId, boolean smoothValue, boolean skipCapture, long exposureTimeEnd, long exposureTimeStart, int fineStep, int direction) {
        float rateDivisor;
        int stopValue = 1;
        CameraActivity activity1 = this.activity;
        // Above 40 fps the divisor shrinks as the rate grows, for example 60 fps gives 1000 / 80 =
        // 12.5. At 40 fps or less it is fixed at 20.
        if (CameraActivity.frameRate > 40) rateDivisor = 1000.0f / (CameraActivity.frameRate + 20);
        else rateDivisor = 20.0f;
        // 1000 / (frameRate + 20) drops below 1 only above 980 fps, so the divisor never goes
        // under 1.
        if (rateDivisor < 1.0f) rateDivisor = 1.0f;

        long upperValue = CameraActivity.rangeMax;
        if (exposureTimeEnd > -1L) upperValue = exposureTimeEnd;
        long lowerValue = 0L;
        if (exposureTimeStart > -1L) lowerValue = exposureTimeStart;

        // A fineStep of 1 or less, including zero or a negative value, jumps straight to the end
        // value with no ramp.
        if (fineStep <= stopValue) {
            if (skipCapture) stopAllTimers();
            else cancelPendingTask();
            if (buttonId == R.id.plusEV) CameraActivity.rangeValue = upperValue;
            else if (buttonId == R.id.minusEV) CameraActivity.rangeValue = lowerValue;

            activity1.sliderView.refresh();
            this.lastMode2 = null;

            if (smoothValue || skipCapture) {
                Handler handler = activity1.cameraHandler;
                if (handler == null) return;
                try {
                    handler.post(new UiUpdateRunnable2(this, 19));
                } catch (Exception e) {
                    activity1.logException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
            return;
        }

        cancelPendingTask();
        // busy2 is set before the same-button check, so the stop path below must clear it again.
        busy2 = true;
        Integer activeButton = lastMode2;
        if (activeButton != null) {
            // Pressing the button of the running ramp again stops it
            if ((buttonId != 0) && (activeButton.equals(buttonId))) {
                activity1.hostActivity.runOnUiThread(new ControllerTask(this, 19));
                lastMode2 = null;
                busy2 = false;
                return;
            }
        }

        // max = fineStep * 100 / rateDivisor / frameRate * ceil(frameRate / 30), truncated and
        // then raised to at least 1. At 60 fps with fineStep 10 this is 1000 / 12.5 / 60 * 2 =
        // 2.67, so 2. At 30 fps with fineStep 5 it is 500 / 20 / 30 * 1 = 0.83, truncated to 0 and
        // raised to 1.
        double ceil = Math.ceil(CameraActivity.frameRate / 30.0);
        double d = fineStep * 100.0d;
        long max = (long) (d / rateDivisor / CameraActivity.frameRate * ceil);
        if (max < 1) max = 1;

        activity1.hostActivity.runOnUiThread(new ControllerTask(this, 19));

        if (buttonId == R.id.minusEV) {
            activity1.minusEvButton.setCompoundDrawablesWithIntrinsicBounds(2131165488, 0, 0, 0);
            activity1.minusEvButton.setActivated(true);
        } else if (buttonId == R.id.plusEV) {
            activity1.plusEvButton.setCompoundDrawablesWithIntrinsicBounds(2131165488, 0, 0, 0);
            activity1.plusEvButton.setActivated(true);
        }

        lastMode2 = buttonId;

        // d / max is the number of steps in the ramp, so exposureStep times that count spans the
        // range. At 60 fps with fineStep 10, max is 2, giving 500 steps, so a range of 0 to
        // 1,000,000 moves 2000 per step.
        this.exposureStep = (long) ((upperValue - lowerValue) / (d / max));
        // The step is negated for the minus button or for any negative direction, so direction
        // alone can make another button ramp downward.
        if (buttonId == R.id.minusEV || direction < 0) this.exposureStep = this.exposureStep * -1;
        adjustTask = new ExposureTimerTask(this, exposureTimeEnd, exposureTimeStart, skipCapture, smoothValue);

        activity1.updateRampLevel(-1.0f);
        // If the executor is shut down, this returns with the button icons, lastMode2 and busy2
        // already set and no ramp task started.
        if (CameraActivity.backgroundExecutor.isShutdown()) return;

        CameraActivity.backgroundExecutor.execute(new ExposureRampTask(this, max, 0));
    }

    public final void updateGuideOverlay() {
        CameraActivity activity1 = this.activity;
        Activity activity2 = activity1.hostActivity;
        int infoEnabled = 1;
        if (activity2 == null || activity2.isFinishing()) return;

        if (activity1.showGuides.equals(infoEnabled)) {
            activity1.guideOverlay.setType(CameraActivity.guideType);
            // A border is drawn whenever the crop guide is active, even if guideBorder is 0.
            activity1.guideOverlay.setBorder(CameraActivity.guideBorder > 0 || CameraActivity.cropGuideMode.equals(infoEnabled) && CameraActivity.cropGuideRatio > 0);
            activity1.guideOverlay.setCrop(CameraActivity.cropGuideMode.equals(infoEnabled) && (CameraActivity.cropGuideRatio > 0));

            // The overlay is hidden unless a guide type, a border or an active crop guide is set.
            if (CameraActivity.guideType > 0 || CameraActivity.guideBorder > 0 || CameraActivity.cropGuideMode.equals(infoEnabled) && (CameraActivity.cropGuideRatio > 0))
                activity1.guideOverlay.setVisibility(View.VISIBLE);
            else activity1.guideOverlay.setVisibility(View.GONE);
        } else activity1.guideOverlay.setVisibility(View.GONE);
    }

    public final void applyExposureMode() {
        CameraActivity activity1 = this.activity;
        // Without a preview builder nothing changes, not even the forced switch to auto.
        if (activity1.previewRequestBuilder == null) return;

        // Manual exposure (mode 0) is kept only when aeLockFlag is true and a saved exposure
        // exists. In every other case the mode is forced to auto and persisted.
        if (!(aeLockFlag && (CameraActivity.savedExposure != null))) {
            CameraActivity.exposureMode = 1;
            CameraPrefs prefs = activity1.prefs;
            prefs.saveExposureType();
        }

        if (CameraActivity.exposureMode == 0) {
            applyExposureCompensation();
            // AE mode 0 turns auto exposure off. Compensation is applied before that here, but
            // last in the auto branch.
            activity1.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 0);

            activity1.updatePreview();
            applyCaptureSettings();

        } else if (CameraActivity.exposureMode == 1) {
            activity1.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
            activity1.previewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, -1L);

            // The exposure-time range is cleared only for this one device model.
            if (CameraActivity.deviceModel.equalsIgnoreCase("samsunga55"))
                activity1.previewRequestBuilder.set(ExposureKeys.exposureTimeRange, new long[]{-1L, -1L});

            activity1.updatePreview();
            applyCaptureSettings();
            applyExposureCompensation();
        }
    }

    public final void toggleHgMode() {
        // Modes 0 and 1 become 2, and 2 becomes 1. Any other value is left as it is but still
        // persisted.
        if (CameraActivity.hgMode != 0 && CameraActivity.hgMode != 1) {
            if (CameraActivity.hgMode == 2) CameraActivity.hgMode = 1;
        } else CameraActivity.hgMode = 2;

        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("hg", CameraActivity.hgMode);
        updateModeLabel2();
    }

    public final void cycleCropFactor(boolean forward) {
        // The forward cycle is 1.0, 1.5, 2.0, 100, 1.0, and backward runs in reverse. Float.equals
        // needs an exact match, so 2.0 and any other value take the final branches: forward to
        // 100, backward to 1.5.
        if (CameraActivity.cropFactor.equals(1.0f)) {
            if (forward) CameraActivity.cropFactor = 1.5f;
            else CameraActivity.cropFactor = 100.0f;
        } else if (CameraActivity.cropFactor.equals(1.5f)) {
            if (forward) CameraActivity.cropFactor = 2.0f;
            else CameraActivity.cropFactor = 1.0f;
        } else if (CameraActivity.cropFactor.equals(100.0f)) {
            if (forward) CameraActivity.cropFactor = 1.0f;
            else CameraActivity.cropFactor = 2.0f;
        } else if (forward) CameraActivity.cropFactor = 100.0f;
        else CameraActivity.cropFactor = 1.5f;

        CameraActivity activity1 = this.activity;
        activity1.hostActivity.runOnUiThread(new UiTask(this, 1));
        activity1.hostActivity.runOnUiThread(new UiTask(this, 26));

        // Zoom is re-derived only when a zoom level is set, but the crop factor is persisted
        // either way.
        if (CameraActivity.zoomLevel > 0.0f) {
            if (!CameraActivity.useScaledZoom && !CameraActivity.useZoomRatio) {
                // Only this branch writes the crop region into the preview request directly. The
                // other branch goes through applyZoom.
                Rect computeCropRect = CameraMathUtils.computeCropRect(CameraActivity.zoomLevel, CameraActivity.cropFactor, CameraActivity.rangeMax, CameraMathUtils.roundStop(CameraActivity.apertureValue), CameraActivity.rangeValue, CameraActivity.sensorCropEnabled, CameraActivity.previewCropEnabled, CameraActivity.videoCodec, CameraActivity.cropSetting);
                activity1.previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, computeCropRect);
                CameraActivity.cropRegion = computeCropRect;

            } else {
                float zoomLevel = CameraActivity.zoomLevel;
                float zoomScale = CameraActivity.zoomScale;
                float factor = CameraActivity.cropFactor;
                Long rangeMax = CameraActivity.rangeMax;

                float computeScaledValue = CameraMathUtils.computeScaledValue(zoomLevel, zoomScale, factor, rangeMax, CameraMathUtils.roundStop(CameraActivity.apertureValue), CameraActivity.rangeValue, CameraActivity.sensorCropEnabled, CameraActivity.previewCropEnabled);
                float initZoomInfo = CameraActivity.zoomLevel;
                if (CameraActivity.useScaledZoom)
                    initZoomInfo = CameraActivity.zoomLevel * CameraActivity.zoomScale / 10.0f;
                applyZoom(computeScaledValue);
                CameraActivity.cropRegion = CameraMathUtils.computeCropRect(initZoomInfo, CameraActivity.cropFactor, rangeMax, CameraMathUtils.roundStop(CameraActivity.apertureValue), CameraActivity.rangeValue, CameraActivity.sensorCropEnabled, CameraActivity.previewCropEnabled, CameraActivity.videoCodec, CameraActivity.cropSetting);
                activity1.zoomValue = computeScaledValue;
            }
            Handler handler = activity1.cameraHandler;
            if (handler != null) {
                try {
                    handler.post(new ApplyZoomTask(this, 23));
                } catch (Exception e) {
                    activity1.logException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }
        activity1.prefs.saveZoomType();
    }

    public final void updateSlowMotionFrameRate() {
        boolean videoIsSlowmotion = false;
        CameraActivity activity1 = this.activity;
        int newSlowmoFps = -1;

        // Below 24 fps the capture rate snaps to a fraction of 25 for rate 1 (3.125, 6.25, 12.5,
        // 25) or of 30 for rate 2 (3.75, 7.5, 15, 30). For example, 10 fps gives 12.5 or 15. The
        // two rates use different thresholds: below 13 for rate 1, up to and including 15 for rate
        // 2.
        if (CameraActivity.frameRate < 24) {
            switch (CameraActivity.slowMotionRate) {
                case 0:
                    activity1.captureFrameRate = CameraActivity.frameRate;
                    break;

                case 1:
                    videoIsSlowmotion = true;
                    newSlowmoFps = 50;
                    if (CameraActivity.frameRate < 4) activity1.captureFrameRate = 3.125f;
                    else if (CameraActivity.frameRate < 7) activity1.captureFrameRate = 6.25f;
                    else if (CameraActivity.frameRate < 13) activity1.captureFrameRate = 12.5f;
                    else activity1.captureFrameRate = 25.0f;
                    break;

                case 2:
                    videoIsSlowmotion = true;
                    newSlowmoFps = 60;
                    if (CameraActivity.frameRate < 4) activity1.captureFrameRate = 3.75f;
                    else if (CameraActivity.frameRate < 8) activity1.captureFrameRate = 7.5f;
                    else if (CameraActivity.frameRate <= 15) activity1.captureFrameRate = 15.0f;
                    else activity1.captureFrameRate = 30.0f;
                    break;
            }
        }

        // The frame rate must match a case exactly. Rates from 24 up that are not listed leave
        // captureFrameRate unchanged, and rates below 24 match no case, so the value from the
        // block above stands. Rate 1 pairs with 50 and rate 2 with 60. When the frame rate is
        // already a multiple of 25 (rate 1) or 30 (rate 2), it captures at its own rate and slow
        // motion stays off.
        switch (CameraActivity.frameRate) {
            case 24:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                        activity1.captureFrameRate = 24.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 25.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;

                    case 2:
                        activity1.captureFrameRate = 30.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 25:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                    case 1:
                        activity1.captureFrameRate = 25.0f;
                        break;

                    case 2:
                        activity1.captureFrameRate = 30.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 30:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                    case 2:
                        activity1.captureFrameRate = 30.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 50.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;
                }
                break;

            case 48:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                        activity1.captureFrameRate = 48.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 50.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;

                    case 2:
                        activity1.captureFrameRate = 60.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 50:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                    case 1:
                        activity1.captureFrameRate = 50.0f;
                        break;

                    case 2:
                        activity1.captureFrameRate = 60.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 60:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                    case 2:
                        activity1.captureFrameRate = 60.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;
                }
                break;

            case 72:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                        activity1.captureFrameRate = 72.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;

                    case 2:
                        activity1.captureFrameRate = 120.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 75:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                    case 1:
                        activity1.captureFrameRate = 75f;
                        break;

                    case 2:
                        activity1.captureFrameRate = 120.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 90:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                    case 2:
                        activity1.captureFrameRate = 90.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;
                }
                break;

            case 96:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                        activity1.captureFrameRate = 96.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;

                    case 2:
                        activity1.captureFrameRate = 120.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 100:
                switch (CameraActivity.slowMotionRate) {
                    case 0:
                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        break;

                    case 2:
                        activity1.captureFrameRate = 120.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            // 120, 240 and 480 always capture at their own rate and never set slow motion.
            case 120:
                int slowmotionRateValue1 = CameraActivity.slowMotionRate;
                if (slowmotionRateValue1 == 0 || slowmotionRateValue1 == 1 || slowmotionRateValue1 == 2) {
                    activity1.captureFrameRate = 120.0f;
                }
                break;

            case 240:
                int slowmotionRateValue2 = CameraActivity.slowMotionRate;
                if (slowmotionRateValue2 == 0 || slowmotionRateValue2 == 1 || slowmotionRateValue2 == 2) {
                    activity1.captureFrameRate = 240.0f;
                }
                break;

            case 480:
                int slowmotionRateValue3 = CameraActivity.slowMotionRate;
                if (slowmotionRateValue3 == 0 || slowmotionRateValue3 == 1 || slowmotionRateValue3 == 2) {
                    activity1.captureFrameRate = 480.0f;
                }
                break;
        }

        // captureFrameRate is updated even before the UI is ready; only the UI tasks are skipped.
        // newSlowmoFps stays -1 when slow motion is off.
        if (activity1.uiReady) {
            if (videoIsSlowmotion) activity1.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 26));
            else activity1.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 27));
            activity1.hostActivity.runOnUiThread(new ApplyFocusTask(this, newSlowmoFps, 1));
        }
    }

    /**
     * Acts as a toggle: an already-connected device is released, otherwise all devices are
     * released and this one is connected.
     */
    public final void connectBluetoothDevice(String address) {
        CameraActivity activity1 = this.activity;
        BluetoothLeScanner leScanner = activity1.bleScanner;
        // Scanning is stopped before any connection work, on both paths.
        if (leScanner != null) leScanner.stopScan(scanCallback);

        BluetoothDevice remoteDevice = activity1.bluetoothAdapter.getRemoteDevice(address);
        // Profile 7 is GATT
        int connectionState = activity1.bluetoothManager.getConnectionState(remoteDevice, 7);
        BluetoothGatt gatt = null;
        // State 2 means the device is already connected, so it is released instead
        if (connectionState == 2) {
            disconnectGattDevices();
            ActivityHolder holder = activity1.activityHolder;
            (holder == null ? null : holder.activity).runOnUiThread(new ControllerTask(this, 6));
            connectedDeviceAddress = null;
            activity1.prefs.putStringPref("bt_device", null);
            return;
        }

        // On the connect path the saved device is cleared first, and every other GATT device is
        // released before this one connects.
        connectedDeviceAddress = null;
        activity1.prefs.putStringPref("bt_device", null);
        stopBleScan();
        refreshPreviewUi();
        activity1.hostActivity.runOnUiThread(new UiTask(this, 28));
        activity1.hostActivity.runOnUiThread(new ApplyZoomTask(this, 7));
        disconnectGattDevices();
        // The tag is built from the address with spaces removed, colons turned into underscores
        // and letters lowercased, so "AA:BB:CC:DD:EE:FF" becomes "bt_device_aa_bb_cc_dd_ee_ff".
        setViewVisibilityUi(activity1.rootView.findViewWithTag("bt_device_" + address.replace(" ", "").replace(":", "_").toLowerCase()), true);
        ActivityHolder holder = activity1.activityHolder;
        (holder == null ? null : holder.activity).runOnUiThread(new ControllerTask(this, 7));

        BluetoothDevice remoteDevice1 = activity1.bluetoothAdapter.getRemoteDevice(address);
        try {
            // autoConnect is false. If connectGatt throws, gatt stays null and the connect call
            // below is skipped.
            gatt = remoteDevice1.connectGatt(activity1.appContext, false, new GattCallback(this, remoteDevice1));
        } catch (Exception e) {
            activity1.logException(e, new Pair[0]);
            e.printStackTrace();
        }
        if (gatt != null) gatt.connect();
    }

}
