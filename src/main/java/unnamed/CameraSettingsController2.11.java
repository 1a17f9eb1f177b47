package unnamed;
import android.bluetooth.le.ScanSettings;
import android.content.SharedPreferences;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import java.util.Set;
import java.util.Timer;

public final class CameraSettingsController2 {
    public final CameraActivity activity;
    public final CameraManagerWrapper cameraHelper;
    public final CameraManagerWrapper backCameraHandle;
    public boolean active;
    public boolean isFocusLocked;
    public Integer cameraIndex;
    public Timer refreshTimer;
    public int counterZ;
    public final BleScanCallback scanCallback;
    public Long lastTimestamp;
    public Boolean busy2;
    public Boolean paused;
    public Boolean canRecord;
    public ExposureTimerTask callback;
    public static Integer defaultCodec;
    public static Integer defaultZoom;
    public static Integer defaultColorFilter;
    public static Integer cachedIsoIndex;
    public static Integer cachedEncoderMode;
    public static String activeAudioSource;
    public int brightnessLevel;
    public int contrastLevel;
    public static String lastLabel;
    public boolean hasPendingUpdate;

    public final void switchMode() {
        CameraActivity a = this.activity;
        // busy2 and paused are unboxed here, so both must be non-null before this runs. Nothing
        // changes while recording.
        if (a.isRecording || busy2 || paused) return;
        // A selected video button means video mode is on, so this branch leaves it. Otherwise the
        // panel is set up and the button is selected.
        if (a.videoModeButton.isSelected()) {
            resetAllModes(false, false, false, false);
            openLastMenu();
        } else {
            resetAllModes(true, false, false, false);
            refreshOverlay();
            updateSizeText();
            int nx = CameraActivity.captureMode;
            // captureMode 0 hides the option row, 1 shows it, and any other value leaves it as it
            // is.
            if (nx != 0) { if (nx == 1) a.videoOptionRow.setVisibility(View.VISIBLE); }
            else a.videoOptionRow.setVisibility(View.GONE);
            if (CameraActivity.useAlternateShutterText) a.shutterText.setText(2131624140);
            else a.shutterText.setText(2131624618);
            a.hostActivity.runOnUiThread(new ControllerTask(this, 1));
            a.zoomText.setText(getZoomLabel());
            updateLevelIndicators();
            int it = CameraActivity.videoEncoder;
            if (it != 0) { if (it == 1) a.encoderText.setText(2131624621); }
            else a.encoderText.setText(2131624618);
            // The tab is hidden before the visibility check below, so timing setup is skipped on
            // these versions.
            if (Build.VERSION.SDK_INT < 27) a.timingTabContainer.setVisibility(View.GONE);
            a.refreshPanelTabs();
            // Mirrors the codec branch of onPanelButtonClick: an open codec panel is refreshed,
            // with its options dimmed and made unclickable before the queued task.
            if (a.codecPanel.getVisibility() == View.VISIBLE) {
                refreshCodecLabel();
                a.refreshCodecOptions();
                updateCodecButtons2();
                a.codecOptionGroup.setAlpha(0.5f);
                a.codecOptionPrimary.setClickable(false);
                a.codecOptionSecondary.setClickable(false);
                a.hostActivity.runOnUiThread(new UiTaskRunner(a, 3));
            }
            if (a.timingTabContainer.getVisibility() == View.VISIBLE && a.timingPanel.getVisibility() == View.VISIBLE) setupUi();
            if (a.controlsPanel.getVisibility() == View.VISIBLE) {
                setTertiaryControlsEnabled();
                setSecondaryControlsEnabled();
                updateButtonsEnabled();
                updateDigitalZoomLabel();
            }
            if (a.screenPanel.getVisibility() == View.VISIBLE) updateControlVisibility();
            a.panelContainer.setVisibility(View.VISIBLE);
            a.videoModeButton.setSelected(true);
            isFocusLocked = true;
            activeAudioSource = "video";
        }
        updateMenuState2();
        updateMenuState();
    }

    public final void toggleDisplayMode() {
        // Any value other than 0 becomes 0, so the field always ends up 0 or 1.
        if (CameraActivity.displayMode.intValue() == 0) CameraActivity.displayMode = 1;
        else CameraActivity.displayMode = 0;
        CameraActivity a = this.activity;
        if (!a.isRecording) a.prefs.refresh();
        // Task 22 is posted only when not recording on API below 28; recording or newer versions
        // get task 23. With no camera handler nothing is posted.
        if (!a.isRecording && Build.VERSION.SDK_INT < 28) {
            Handler h = a.cameraHandler;
            if (h != null) {
                try { h.post(new UiActionTask(this, 22)); }
                catch (Exception e) { a.logError(e, new Pair[0]); e.printStackTrace(); }
            }
        } else {
            Handler h2 = a.cameraHandler;
            if (h2 != null) {
                try { h2.post(new UiActionTask(this, 23)); }
                catch (Exception e2) { a.logError(e2, new Pair[0]); e2.printStackTrace(); }
            }
        }
        // Skipped after shutdown, since execute on a shut-down executor throws
        // RejectedExecutionException.
        if (!CameraActivity.backgroundExecutor.isShutdown()) CameraActivity.backgroundExecutor.execute(new ControllerTask(this, 0));
    }

    public final void cycleCameraKeysAction(boolean z) {
        int i;
        CameraActivity a = this.activity;
        SharedPreferences sharedPreferences = (SharedPreferences) a.prefs.sharedPreferences;
        int i2 = sharedPreferences.getInt("use_camera_keys_action", 0);
        // Forward order is 0, 1, 3, 4, 2, then 0 again; stepping back goes 0, 4, 3, 1, 0, and 2
        // steps back to 4. Values outside 0 to 4 are stored unchanged.
        if (i2 == 0) i = z ? 1 : 4;
        else if (i2 == 1) { if (z) i = 3; else i = 0; }
        else if (i2 == 2) { if (z) i = 0; else i = 4; }
        else if (i2 == 3) i = z ? 4 : 1;
        else if (i2 == 4) i = z ? 2 : 3;
        else i = i2;
        a.prefs.putInt("use_camera_keys_action", i);
        refreshCameraKeysLabel();
    }

    public final Integer getCurrentQuality() {
        return pickBestResolution(CameraActivity.qualityLevel, CameraActivity.captureFormat, CameraActivity.captureMode, CameraActivity.targetFrameRate, CameraActivity.videoSize);
    }

    public final void closeImageReader2() {
        CameraActivity a = this.activity;
        ImageReader imageReader = a.imageReader;
        if (imageReader != null) {
            try { imageReader.close(); }
            catch (Exception e) { a.logError(e, new Pair[0]); e.printStackTrace(); }
        }
        // The field is cleared even when close throws, so later code never gets this reader back.
        a.imageReader = null;
    }

    public final void updateFocusModeLabel() {
        int mode = CameraActivity.focusMode;
        CameraActivity a = this.activity;
        // Modes 0 to 3 each have a label; any other value leaves the text unchanged.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) { if (mode != 3) return; a.focusModeText.setText(2131624141); return; }
                a.focusModeText.setText(2131624345); return;
            }
            a.focusModeText.setText(2131624346); return;
        }
        a.focusModeText.setText(2131624142);
    }

    public final void updateExposureButton() {
        // cameraIndex doubles as the on/off state: null means idle, so a press then starts the
        // ramps, and a press while it is set stops all timers.
        if (cameraIndex == null) {
            cameraIndex = 2131231148;

            // A limit of -1 or below counts as unset; the top then falls back to defaultUpperLimit
            // and the bottom to 0.
            Long defaultLimit = CameraActivity.defaultUpperLimit;
            long exposureRange = defaultLimit;
            if (CameraActivity.exposureUpperLimit > -1L) {
                exposureRange = CameraActivity.exposureUpperLimit;
            }

            long longValue;
            if (CameraActivity.exposureLowerLimit > -1L) {
                longValue = CameraActivity.exposureLowerLimit;
            } else {
                longValue = 0L;
            }

            float maxVal = exposureRange;
            float minVal = longValue;
            // exposureSteps must be nonzero, or step becomes infinite and range turns infinite or
            // NaN.
            float step = (maxVal - minVal) / CameraActivity.exposureSteps.intValue();
            float range = (CameraActivity.exposureValue.longValue() - minVal) / step;
            int currentExpResId;

            // Count the steps from whichever end of the range is nearer
            if (exposureRange - CameraActivity.exposureValue > CameraActivity.exposureValue - longValue) {
                // When the value sits nearer the lower bound, the count is redone from the upper
                // bound, so range ends up as the larger of the two distances in steps. Example:
                // bounds 0 and 1000 with 10 steps give a step of 100; a value of 300 yields 7, and
                // a value of 800 yields 8.
                range = (maxVal - CameraActivity.exposureValue.longValue()) / step;
                currentExpResId = 2131232342;
            } else {
                currentExpResId = 2131232330;
            }

            int isoResIdLocal = 2131231139;
            float isoRatio;

            if (CameraActivity.exposureMode.equalsIgnoreCase("manual")) {
                long isoExposureRange = defaultLimit;
                if (CameraActivity.isoUpperLimit > -1L) {
                    isoExposureRange = CameraActivity.isoUpperLimit;
                }
                long isoLower = 0L;
                if (CameraActivity.isoLowerLimit > -1L) {
                    isoLower = CameraActivity.isoLowerLimit;
                }

                float isoRange = isoExposureRange;
                float isoMin = isoLower;
                float isoSecondRatio = (isoRange - isoMin) / CameraActivity.isoSteps.intValue();
                isoRatio = (CameraActivity.isoValue.longValue() - isoMin) / isoSecondRatio;

                if (isoExposureRange - CameraActivity.isoValue > CameraActivity.isoValue - isoLower) {
                    // Same larger-distance rule as the exposure count, using the ISO bounds and
                    // ISO step count.
                    isoRatio = (isoRange - CameraActivity.isoValue.longValue()) / isoSecondRatio;
                    isoResIdLocal = 2131231144;
                }
            } else {
                // Outside manual mode the ISO count is zero, so isExpMode is true whenever the
                // exposure count is positive.
                isoRatio = 0.0f;
            }

            // The two flags are complementary: the ramp with the larger step count gets its flag
            // set, and a tie goes to ISO.
            boolean isExpMode = range > isoRatio;
            boolean isIsoMode = range <= isoRatio;

            if (CameraActivity.exposureMode.equalsIgnoreCase("manual")) startAdjust(isoResIdLocal, false, isIsoMode);

            startExposureRamp(currentExpResId, false, isExpMode, CameraActivity.exposureUpperLimit, CameraActivity.exposureLowerLimit, CameraActivity.exposureSteps, 0);
            activity.exposureButton.setCompoundDrawablesWithIntrinsicBounds(2131165487, 0, 0, 0);
            activity.exposureButton.setPressed(true);
        } else {
            stopAllTimers();
            activity.exposureButton.setCompoundDrawablesWithIntrinsicBounds(2131165426, 0, 0, 0);
            activity.exposureButton.setPressed(false);
        }
    }

    public final void onPanelButtonClick(int id) {
        CameraActivity a = this.activity;
        switch (id) {
            case R.id.ll_button_codec_panel: {
                if (a.codecPanel.getVisibility() == View.VISIBLE) {
                    a.codecPanel.setVisibility(View.GONE);
                    a.codecPanelButton.setSelected(false);
                } else {
                    refreshCodecLabel();
                    a.refreshCodecOptions();
                    updateCodecButtons2();
                    a.codecOptionGroup.setAlpha(0.5f);
                    a.codecOptionPrimary.setClickable(false);
                    a.codecOptionSecondary.setClickable(false);
                    a.hostActivity.runOnUiThread(new UiTaskRunner(a, 3));
                    a.codecPanel.setVisibility(View.VISIBLE);
                    a.codecPanelButton.setSelected(true);
                }
                break;
            }
            case R.id.ll_button_controls_panel: {
                if (a.controlsPanel.getVisibility() == View.VISIBLE) {
                    a.controlsPanel.setVisibility(View.GONE);
                    a.controlsPanelButton.setSelected(false);
                } else {
                    // In raw format the controls panel never opens, though an open one can still
                    // be closed.
                    if (!CameraActivity.captureFormat.equals("raw")) {
                        setTertiaryControlsEnabled();
                        setSecondaryControlsEnabled();
                        updateButtonsEnabled();
                        updateDigitalZoomLabel();
                        a.controlsPanel.setVisibility(View.VISIBLE);
                        a.controlsPanelButton.setSelected(true);
                    }
                }
                break;
            }
            case R.id.ll_button_screen_panel: {
                if (a.screenPanel.getVisibility() == View.VISIBLE) {
                    a.screenPanel.setVisibility(View.GONE);
                    a.screenPanelButton.setSelected(false);
                } else {
                    updateControlVisibility();
                    a.screenPanel.setVisibility(View.VISIBLE);
                    a.screenPanelButton.setSelected(true);
                }
                break;
            }
            case R.id.ll_button_timing_panel: {
                if (a.timingPanel.getVisibility() == View.VISIBLE) {
                    a.timingPanel.setVisibility(View.GONE);
                    a.timingPanelButton.setSelected(false);
                } else {
                    // In raw format the timing panel never opens, though an open one can still be
                    // closed.
                    if (!CameraActivity.captureFormat.equals("raw")) {
                        setupUi();
                        a.timingPanel.setVisibility(View.VISIBLE);
                        a.timingPanelButton.setSelected(true);
                    }
                }
                break;
            }
        }
    }

    public final void cycleChunkSize(boolean z) {
        int i = CameraActivity.fileChunkSize;
        // Sizes step through 5, 10, 20, 37 and 99; forward stops at 99, backward stops at 5, and
        // any other value is left as it is.
        if (i != 5) {
            if (i != 10) {
                if (i != 20) {
                    if (i != 37) {
                        if (i == 99 && !z) CameraActivity.fileChunkSize = 37;
                    } else if (z) {
                        CameraActivity.fileChunkSize = 99;
                    } else CameraActivity.fileChunkSize = 20;
                } else if (z) CameraActivity.fileChunkSize = 37;
                else CameraActivity.fileChunkSize = 10;
            } else if (z) CameraActivity.fileChunkSize = 20;
            else CameraActivity.fileChunkSize = 5;
        } else if (z) CameraActivity.fileChunkSize = 10;
        refreshOnUi2();
        CameraPrefs j = this.activity.prefs;
        j.putInt("file_chunk_size", CameraActivity.fileChunkSize);
    }

    public final void cycleVolumeKeysAction(boolean z) {
        int i;
        CameraActivity a = this.activity;
        int i2 = ((SharedPreferences) a.prefs.sharedPreferences).getInt("use_volume_keys_action", 1);
        switch (i2) {
            // Forward cycle is 0, 1, 3, 4, 2, 5, then 0; the backward choice is the exact reverse.
            // Values outside 0 to 5 are kept.
            case 0: i = z ? 1 : 5; break;
            case 1: i = z ? 3 : 0; break;
            case 2: i = z ? 5 : 4; break;
            case 3: i = z ? 4 : 1; break;
            case 4: i = z ? 2 : 3; break;
            case 5: i = z ? 0 : 2; break;
            default: i = i2; break;
        }
        a.prefs.putInt("use_volume_keys_action", i);
        updateVolumeKeysLabel();
    }

    public final Integer pickBestResolution(Integer iList, String str, Integer i2, Integer i3, Size size) {
        Integer result = 10;
        // A supported codec over the safe limit keeps the requested quality unless it lies
        // strictly between 100 and 110, which maps to 10. An unsupported codec over the limit also
        // gets 10, and anything under the limit gets 8. iList is unboxed in that branch, so it
        // must be non-null there.
        if (isSupportedCodec(str) && exceedsSafeLimit(str, i2, i3, size)) {
            if (iList > 100 && iList < 110) return result;
            return iList;
        }
        if (exceedsSafeLimit(str, i2, i3, size)) return result;
        return 8;
    }

    public final void requestStoragePermissions() {
        PermissionHost a = this.activity;
        if (Build.VERSION.SDK_INT <= 30) {
            String[] arr = CameraActivity.mediaPermissionsLegacy;
            // If any permission would show a rationale, no request is made at all.
            boolean denied = false;
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                if (a.shouldShowRationale(arr[i])) denied = true;
            }
            if (!denied) a.requestPermissions(CameraActivity.mediaPermissionsLegacy);
        } else {
            String[] arr = CameraActivity.mediaPermissions;
            boolean b = false;
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                if (a.shouldShowRationale(arr[i])) b = true;
            }
            if (!b) a.requestPermissions(CameraActivity.mediaPermissions);
        }
    }

    public final void updateProgressText() {
        CameraActivity a = this.activity;
        // Example: progress 250 against a limit of 1000 shows "0.25". A zero limit gives Infinity
        // or NaN text.
        a.progressRatioText.setText("" + ((float) CameraActivity.progressValue.longValue() / (float) CameraActivity.defaultUpperLimit.longValue()));
    }

    public final void restartBleScan() {
        CameraActivity a = this.activity;
        boolean no = a.bleScanning;
        ScanSettings scanSettings = a.bleScanSettings;
        BleScanCallback callback = this.scanCallback;
        if (!no) {
            a.bleScanner.startScan(null, scanSettings, callback);
            a.bleScanning = true;
        } else if (no && a.currentScanSettings.getScanMode() != 20) {
            a.bleScanner.stopScan(callback);
            a.bleScanner.startScan(null, scanSettings, callback);
        } else {
            // Clearing the flag makes the recursive call take the first branch and start a scan,
            // so the recursion is only one level deep.
            a.bleScanning = false;
            restartBleScan();
        }
    }

    public final void updateControlVisibility() {
        boolean raw = CameraActivity.captureFormat.equals("raw");
        CameraActivity a = this.activity;
        // Raw format shows only the raw options and returns early; both paths end by hiding the
        // four extra rows.
        if (raw) {
            a.standardOptions.setVisibility(View.GONE);
            a.rawOptions.setVisibility(View.VISIBLE);
            refreshScreenPanel();
            updateRecordLabels();
            int resId = CameraActivity.rawFirstOption.equals(1) ? 2131624357 : 2131624250;
            a.rawFirstOptionText.setText(resId);
            updateSplitVisibility();
            updateMicLabel();
            if (!CameraActivity.rawSecondOption.equals(1)) resId = 2131624250;
            else resId = 2131624357;
            a.rawSecondOptionText.setText(resId);
            updateSideButtons();
            a.extraRowOne.setVisibility(View.GONE);
            a.extraRowTwo.setVisibility(View.GONE);
            refreshOrientationLabels();
            a.extraRowThree.setVisibility(View.GONE);
            a.extraRowFour.setVisibility(View.GONE);
            return;
        }

        a.rawOptions.setVisibility(View.GONE);
        a.standardOptions.setVisibility(View.VISIBLE);
        refreshScreenPanel();
        // An option row appears only when its value array holds more than one entry; a null or
        // single-entry array hides it.
        if (a.modeOptionValues != null && a.modeOptionValues.length > 1) {
            a.modeOptionRow.setVisibility(View.VISIBLE);
            updateModeOptionLabel();
        } else a.modeOptionRow.setVisibility(View.GONE);
        if (a.secondaryOptionValues != null && a.secondaryOptionValues.length > 1) {
            a.secondaryOptionRow.setVisibility(View.VISIBLE);
            refreshOnUiThread2();
        } else a.secondaryOptionRow.setVisibility(View.GONE);
        updateRecordLabels();
        if (a.timerOptionValues != null && a.timerOptionValues.length > 1) {
            a.timerOptionRow.setVisibility(View.VISIBLE);
            updateTimerText();
        } else a.timerOptionRow.setVisibility(View.GONE);
        if (a.statusOptionValues != null && a.statusOptionValues.length > 1) {
            a.statusOptionRow.setVisibility(View.VISIBLE);
            updateSecondaryStatus();
        } else a.statusOptionRow.setVisibility(View.GONE);
        updateSideButtons();
        if (a.levelOptionValues != null && a.levelOptionValues.length > 1) {
            a.levelOptionRow.setVisibility(View.VISIBLE);
            updateLevelLabel();
        } else a.levelOptionRow.setVisibility(View.GONE);
        updateSplitVisibility();
        updateScreenOptionsLabel();
        // When vendor mode is supported or the model matches one of these two names, visibility
        // rests only on the vendor extensions. Otherwise the forced, preferred or allowed flags,
        // or the two listed models, decide it.
        if (!CameraActivity.vendorModeSupported && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {
            if (CameraActivity.vendorOptionForced) a.vendorOptionRow.setVisibility(View.VISIBLE);
            else if (a.hasVendorExtensions && (CameraActivity.vendorExtensionPreferred || CameraActivity.vendorExtensionAllowed)) a.vendorOptionRow.setVisibility(View.VISIBLE);
            else {
                // result is not used
                if (a.hasVendorExtensions) CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi");
                if (CameraActivity.deviceModel.equalsIgnoreCase("oneplus8") || CameraActivity.deviceModel.equalsIgnoreCase("oneplus8pro")) a.vendorOptionRow.setVisibility(View.VISIBLE);
                else a.vendorOptionRow.setVisibility(View.GONE);
            }
        } else {
            if (a.hasVendorExtensions || a.vendorExtensions.size() > 0) a.vendorOptionRow.setVisibility(View.VISIBLE);
            else a.vendorOptionRow.setVisibility(View.GONE);
        }
        updateExtraControls();
        showDeviceHint();
        a.hostActivity.runOnUiThread(new ApplyZoomTask(this, 24));
        a.extraRowOne.setVisibility(View.GONE);
        a.extraRowTwo.setVisibility(View.GONE);
        refreshOrientationLabels();
        a.extraRowThree.setVisibility(View.GONE);
        a.extraRowFour.setVisibility(View.GONE);
    }

    public final void toggleGpsLocation() {
        Integer on = CameraActivity.gpsLocationEnabled.equals(0) ? 1 : 0;
        CameraActivity.gpsLocationEnabled = on;
        CameraActivity a = this.activity;
        // Enabling without location permission reverts the flag to 0 and returns before the label
        // update and the save, so the stored preference is left untouched.
        if (on.equals(1)) {
            if (!hasPermissions(CameraActivity.locationPermissions)) {
                on = 0;
                CameraActivity.gpsLocationEnabled = on;
                boolean denied = false;
                int length = CameraActivity.locationPermissions.length;
                for (int i = 0; i < length; i++) {
                    if (a.shouldShowRationale(CameraActivity.locationPermissions[i])) denied = true;
                }
                if (!denied) this.backCameraHandle.launch(CameraActivity.locationPermissions);
                return;
            }
            // Below API 30, location updates are started before the location request.
            if (Build.VERSION.SDK_INT < 30) startLocationUpdates();
            requestLocation();
        }
        updateGpsLocationLabel();
        CameraPrefs j = a.prefs;
        j.putInt("use_gps_location", CameraActivity.gpsLocationEnabled);
    }

    public final void cycleZoomKeysAction(boolean z) {
        int i;
        CameraActivity a = this.activity;
        int i2 = ((SharedPreferences) a.prefs.sharedPreferences).getInt("use_zoom_keys_action", 4);
        switch (i2) {
            // Same cycle as the volume keys action; only the default of 4 differs.
            case 0: i = z ? 1 : 5; break;
            case 1: i = z ? 3 : 0; break;
            case 2: i = z ? 5 : 4; break;
            case 3: i = z ? 4 : 1; break;
            case 4: i = z ? 2 : 3; break;
            case 5: i = z ? 0 : 2; break;
            default: i = i2; break;
        }
        a.prefs.putInt("use_zoom_keys_action", i);
        updateZoomKeysLabel();
    }

    public final Size findClosestPreviewSize() {
        Size best = null;
        // Candidates must reach the target frame rate and be at least videoSize in both
        // dimensions. Below 30 fps a candidate replaces the best only when it is no smaller in
        // either dimension.
        if (CameraActivity.targetFrameRate < 30) {
            for (Size size : (Set<Size>) this.activity.sizeMaxFrameRates.keySet()) {
                if (((Double) this.activity.sizeMaxFrameRates.get(size)).doubleValue() >= (double) CameraActivity.targetFrameRate.intValue() && size.getWidth() >= CameraActivity.videoSize.getWidth() && size.getHeight() >= CameraActivity.videoSize.getHeight()) {
                    if (best == null || (size.getWidth() >= best.getWidth() && size.getHeight() >= best.getHeight())) best = size;
                }
            }
        } else {
            for (Size size : (Set<Size>) this.activity.sizeMaxFrameRates.keySet()) {
                if (((Double) this.activity.sizeMaxFrameRates.get(size)).doubleValue() >= (double) CameraActivity.targetFrameRate.intValue() && size.getWidth() >= CameraActivity.videoSize.getWidth() && size.getHeight() >= CameraActivity.videoSize.getHeight()) {
                    // At 30 fps and above, a candidate replaces the best when it is smaller in
                    // either dimension, so the pick leans small.
                    if (best == null || (size.getWidth() < best.getWidth() || size.getHeight() < best.getHeight())) best = size;
                }
            }
        }
        // With no candidate, the first key of the map is used, in the map's own iteration order.
        // An empty map throws ArrayIndexOutOfBoundsException.
        if (best == null) best = (Size) this.activity.sizeMaxFrameRates.keySet().toArray()[0];
        return best;
    }

    public final void requestRequiredPermissions() {
        String[] arr = new String[0];
        // arr collects only the required permissions. toReq also gathers the conditional ones,
        // unless conditionalFeature is -1, and write storage below API 30.
        String[] toReq = new String[0];
        String[] req = CameraActivity.requiredPermissions;
        if (!hasPermissions(req)) {
            toReq = CameraMathUtils.concatArrays(toReq, req);
            arr = CameraMathUtils.concatArrays(arr, req);
        }
        req = CameraActivity.conditionalPermissions;
        if (!hasPermissions(req) && !CameraActivity.conditionalFeature.equals(-1)) toReq = CameraMathUtils.concatArrays(toReq, req);
        if (Build.VERSION.SDK_INT < 30) {
            req = CameraActivity.writeStoragePermissions;
            if (!hasPermissions(req)) toReq = CameraMathUtils.concatArrays(toReq, req);
        }
        CameraActivity a = this.activity;
        // A request is launched only when required permissions are missing, none of them would
        // show a rationale, and fewer than two requests were counted. If only conditional or
        // storage permissions are missing, the else branch marks permissions as requested without
        // asking.
        if (arr.length > 0) {
            boolean denied = false;
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                if (a.shouldShowRationale(arr[i])) denied = true;
            }
            if (!denied && CameraActivity.permissionRequestCount.intValue() < 2) this.cameraHelper.launch(toReq);
        } else {
            a.permissionsRequested = true;
            a.prefs.putBoolean("permission_request", true);
        }
    }

    public final void updateFlashLabel() {
        int ft = CameraActivity.flashMode;
        CameraActivity a = this.activity;
        // Modes 0 to 2 have labels; any other value leaves the text as it is.
        if (ft != 0) {
            if (ft != 1) { if (ft != 2) return; a.flashModeText.setText(2131624816); return; }
            a.flashModeText.setText(2131624624); return;
        }
        a.flashModeText.setText(2131624825);
    }
}
