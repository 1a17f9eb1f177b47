package unnamed;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Reads and writes CameraActivity statics and the activity's views. The static fields here are
 * shared by every instance. Methods that set view text directly need the UI thread, while others
 * post work through runOnUiThread.
 */
public final class CameraSettingsController2 {
    public final CameraActivity activity;
    public Timer refreshTimer;
    public boolean dialogShown;
    public boolean chartEnabled;
    public boolean initialized;
    public boolean isGridShown;
    public Boolean busy2;
    public static Boolean defaultEnabled;
    public boolean active;
    public Boolean paused;
    public Handler uiHandler;
    public HandlerThread backgroundThread;
    public static Boolean fullscreenFlag;
    public Boolean aeLockFlag;
    public Boolean hasBeenRetried;
    public static String lastLabel;
    public String statusText;
    public static String activeAudioSource;

    /**
     * Any nonzero flag becomes 0, and only 0 becomes 1.
     */
    public final void toggleRawNoise() {
        final int previousState = CameraActivity.rawNoiseFlag;

        if (previousState == 0)
            CameraActivity.rawNoiseFlag = 1;
        else
            CameraActivity.rawNoiseFlag = 0;

        final int currentStateResId;
        if (CameraActivity.rawNoiseFlag == 1)
            currentStateResId = 2131624357;
        else
            currentStateResId = 2131624250;

        activity.rawNoiseLabel.setText(currentStateResId);

        // Saved per profile under a key ending in profileSuffix.
        activity.cameraPrefs.putIntPref(StringHelpers.builderFor(
                activity.cameraPrefs, "raw_noise_profile_"
        ).append(CameraActivity.profileSuffix).toString(), CameraActivity.rawNoiseFlag);

        activity.refreshUiLayout();

        // Marks the preview for a reapply after the layout refresh.
        activity.previewState.dirty = true;
    }

    /**
     * Code 8 depends only on the codec. The other codes also need featuresEnabled and high-fps
     * support. Returns an empty list when nothing applies.
     */
    public final ArrayList collectEnabledFeatures() {
        final ArrayList features = new ArrayList();

        if (isSupportedCodec(CameraActivity.codec))
            features.add(8);

        if (activity.featuresEnabled) {
            if (isHighFpsSupported()) {
                if (!isPixelDevice())
                    features.add(10);

                if (activity.featureA)
                    features.add(101);

                if (activity.featureB)
                    features.add(102);

                if (activity.featureC > 0L)
                    features.add(103);
            }
        }

        return features;
    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread and queues it otherwise.
     * The static flag may therefore be set before or after task 8 runs.
     */
    public final void notifyUiChanged() {
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2 (
                this, 8
        ));
        defaultEnabled = true;
    }

    /**
     * The raw values times 100 give the shown fps in steps of 0.5. For example, 0.2437 becomes
     * 243.7, rounds to 244, then 48.8 rounds to 49, times 5 gives 245, shown as "24.5".
     */
    public final void updateFpsLabels() {
        // Round to steps of 5 in tenths
        int minFps = Math.round(Math.round(CameraActivity.minFpsRaw * 1000.0f) / 5.0f) * 5;
        int maxFps = Math.round(Math.round(CameraActivity.maxFpsRaw * 1000.0f) / 5.0f) * 5;

        // Clamp to supported range
        minFps = Math.max(CameraActivity.minFpsCap, Math.min(minFps, CameraActivity.maxFpsCap));
        maxFps = Math.max(500, maxFps);
        maxFps = Math.min(maxFps, 1090);

        // Update UI
        activity.minFpsText.setText(minFps / 10.0f + "");
        activity.maxFpsText.setText(maxFps / 10.0f + "");
    }

    /**
     * Builds the bitrate choices in Mbps: 1, 2, then 5 up to min(500, limit) in steps of 5, then
     * 600 up to the limit in steps of 100. For example, a limit of 700 gives 2 + 100 + 2 = 104
     * entries, indexes 0 to 103.
     */
    public final void populateBitrateOptions() {
        Boolean probe = CameraActivity.probeFlag;
        // --- Compute limits ---
        int maxLimit;
        if (activity.lowLightMode)
            maxLimit = 1000;
        else if (((activity.proRes || activity.slowMoOn || activity.timelapseOn)
                && activity.nightMode))
            maxLimit = 700;
        else
            maxLimit = 500;

        int currentBitrate;

        // A String switch is case-sensitive and throws on null. Any other spelling falls to the
        // default of 160.
        switch (CameraActivity.codec) {
            case "av1":
                currentBitrate = activity.av1Bitrate / 1000000;
                break;

            case "dolby":
                currentBitrate = activity.dolbyBitrate / 1000000;
                break;

            case "hevc":
                currentBitrate = activity.hevcBitrate / 1000000;
                break;

            case "vp9":
                currentBitrate = activity.vp9Bitrate / 1000000;
                break;

            case "vp8":
                currentBitrate = activity.vp8Bitrate / 1000000;
                break;

            case "apv":
                currentBitrate = activity.apvBitrate / 1000000;
                break;

            case "avc":
                currentBitrate = activity.avcBitrate / 1000000;
                break;

            default:
                currentBitrate = 160;  // fallback
                break;
        }

        // Raising the limit to the current rate keeps the list reaching at least that high. Only
        // values on the step grid are listed.
        if (currentBitrate > maxLimit)
            maxLimit = currentBitrate;

        // --- Build arrays ---
        ArrayList<String> display = new ArrayList<>();
        ArrayList<String> values  = new ArrayList<>();

        ArrayList<Integer> redIndexes = new ArrayList<>();

        // index must track the position in display, because redIndexes refers to those positions.
        // The entries 1 and 2 are never marked.
        int index = 0;
        String mbps = activity.context.getString(2131624548);

        // Low bitrates (1, 2)
        display.add("1" + mbps); values.add("1"); index++;
        display.add("2" + mbps); values.add("2"); index++;

        // 5–500 Mbps in steps of 5
        int softMax = Math.min(500, maxLimit);
        for (int i = 5; i <= softMax; i += 5) {
            display.add(i + mbps); values.add(String.valueOf(i));
            if (i > currentBitrate) {
                // Mark options above the codec's bitrate
                redIndexes.add(index);
            }
            index++;
        }

        // Larger bitrates
        for (int i = 600; i <= maxLimit; i += 100) {
            display.add(i + mbps); values.add(String.valueOf(i));
            if (i > currentBitrate) {
                // Mark options above the codec's bitrate
                redIndexes.add(index);
            }
            index++;
        }

        // --- Apply ---
        activity.bitrateSlider.setMaxValue(display.size() - 1);
        activity.bitrateSlider.setDisplayedValues(display.toArray(new String[0]));
        activity.bitrateSlider.setIDValues(values.toArray(new String[0]));
        activity.bitrateSlider.setRedValues(redIndexes);
        // Set bitrate selection
        activity.bitrateSlider.setIDValue(String.valueOf(CameraActivity.bitratePresetId));
    }

    public final void toggleInfoPanel() {
        // busy2 and paused are unboxed, so both must be set before this runs.
        if (activity.isTransitioning || busy2 || paused)
            return;

        // A selected button means the panel is open, and this branch closes it.
        if (activity.infoButton.isSelected()) {
            openLastMenu();
            resetAllModes(false, false, false, false);
        } else {
            resetAllModes(true, false, false, false);

            refreshOverlay();

            computeMaxOffset();

            // Each panel that is already visible is refreshed so it does not show stale values
            // behind the info panel.
            if (activity.menuPanel.getVisibility() == View.VISIBLE)
                refreshAllControls();

            if (activity.slotPanel.getVisibility() == View.VISIBLE)
                refreshOptionLabels();

            if (activity.fpsPanel.getVisibility() == View.VISIBLE)
                refreshAllToggles();

            if (activity.extraPanel.getVisibility() == View.VISIBLE) {
                executeWithContext(activity.appContext);

                // === Update all toggle labels ===
                if (CameraActivity.tuEnabled)
                    activity.noiseToggleLabel.setText(2131624609);
                else
                    activity.noiseToggleLabel.setText(2131624556);
                updateVersionText();
                if (CameraActivity.volumeKeysEnabled)
                    activity.volumeToggleLabel.setText(2131624609);
                else
                    activity.volumeToggleLabel.setText(2131624556);
            }

            if (activity.levelPanel.getVisibility() == View.VISIBLE)
                refreshDoNotDisturbMenu();

            activity.infoPanel.setVisibility(View.VISIBLE);

            Boolean probe = CameraActivity.probeFlag;

            // === Build full system info block ===
            StringBuilder info = new StringBuilder()
                    .append(Build.PRODUCT).append("\n")
                    .append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
                    .append(" (").append(CameraActivity.deviceModel).append("), ")
                    .append(Build.HARDWARE).append(" (").append(Build.BOARD).append(")");

            // Android 12+ SoC info
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                info.append(", ").append(Build.SOC_MANUFACTURER).append(" ").append(Build.SOC_MODEL);

            info.append("\nAndroid").append(Build.VERSION.RELEASE)
                    .append(" (").append(Build.VERSION.SDK_INT).append("), ")
                    .append(Build.VERSION.INCREMENTAL);

            // Xiaomi stock detection
            if (CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi")) {
                // Appends " (stock)" only when the model code is not empty.
                String model = getDeviceModelCode();
                info.append(!model.isEmpty() ? " (stock)" : "");
            }

            if (CameraActivity.deviceBrand.equalsIgnoreCase("samsung")) {
                info.append(", OneUI ").append(activity.getOneUiVersion()).append("(")
                        .append(activity.oneUi ? "10" : "8").append(")");
            }

            // TCP settings
            info.append(", TCP ").append(activity.tcpLabel);

            // The only effect is to throw when statsHolder is null, in which case the info text is
            // not set.
            activity.statsHolder.getClass();
            activity.infoText.setText(info.toString());

            // === Stabilizer label ===
            switch (CameraActivity.stabilizerMode) {
                case 0:
                    activity.stabilizerLabel.setText(2131624577);
                    break;

                case 2:
                    activity.stabilizerLabel.setText(2131624576);
                    break;

                default:
                    activity.stabilizerLabel.setText(2131624575);
            }

            lastLabel = "more";

            // === Show detailed panel ===
            activity.infoDetailsPanel.setVisibility(View.VISIBLE);
            activity.infoButton.setSelected(true);

            dialogShown = true;
        }

        // Both menu updates run whether the panel was opened or closed.
        updateMenuState2();
        updateMenuState();
    }

    /**
     * The order is 0, 9, 1, 2. Next from 2 and previous from 0 stay put, and any unknown value
     * resets to 0. For example, next from 9 gives 1, and previous from 1 gives 9.
     */
    public final void cycleColorRange(boolean next) {
        // Only applies for these video codecs
        if (!(CameraActivity.codec.equalsIgnoreCase("hevc") || CameraActivity.codec.equalsIgnoreCase("dolby")
              || CameraActivity.codec.equalsIgnoreCase("avc") || CameraActivity.codec.equalsIgnoreCase("apv")
              || CameraActivity.codec.equalsIgnoreCase("vp8") || CameraActivity.codec.equalsIgnoreCase("vp9")
              || CameraActivity.codec.equalsIgnoreCase("av1")))
            return;

        // Current color range of the active codec
        int r;
        if (CameraActivity.codec.equalsIgnoreCase("hevc"))
            r = CameraActivity.colorRangeHevc;
        else if (CameraActivity.codec.equalsIgnoreCase("dolby"))
            r = CameraActivity.colorRangeDolby;
        else if (CameraActivity.codec.equalsIgnoreCase("avc"))
            r = CameraActivity.colorRangeAvc;
        else if (CameraActivity.codec.equalsIgnoreCase("apv"))
            r = CameraActivity.colorRangeApv;
        else if (CameraActivity.codec.equalsIgnoreCase("vp8"))
            r = CameraActivity.colorRangeVp8;
        else if (CameraActivity.codec.equalsIgnoreCase("vp9"))
            r = CameraActivity.colorRangeVp9;
        else if (CameraActivity.codec.equalsIgnoreCase("av1"))
            r = CameraActivity.colorRangeAv1;
        else
            r = 0;

        // Step through the order 0, 9, 1, 2 without wrapping
        switch (r) {
            case 0:
                r = next ? 9 : 0;
                break;

            case 1:
                r = next ? 2 : 9;
                break;

            case 2:
                r = next ? 2 : 1;
                break;

            case 9:
                r = next ? 1 : 0;
                break;

            default:
                r = 0;
        }

        // Assign back into the right slot the codec uses
        if (CameraActivity.codec.equalsIgnoreCase("hevc"))
            CameraActivity.colorRangeHevc = r;
        else if (CameraActivity.codec.equalsIgnoreCase("dolby"))
            CameraActivity.colorRangeDolby = r;
        else if (CameraActivity.codec.equalsIgnoreCase("avc"))
            CameraActivity.colorRangeAvc = r;
        else if (CameraActivity.codec.equalsIgnoreCase("apv"))
            CameraActivity.colorRangeApv = r;
        else if (CameraActivity.codec.equalsIgnoreCase("vp8"))
            CameraActivity.colorRangeVp8 = r;
        else if (CameraActivity.codec.equalsIgnoreCase("vp9"))
            CameraActivity.colorRangeVp9 = r;
        else if (CameraActivity.codec.equalsIgnoreCase("av1"))
            CameraActivity.colorRangeAv1 = r;


        // Save all codec slots, not just the active codec
        SharedPreferences.Editor editor = ((SharedPreferences) activity.cameraPrefs.owner).edit();
        editor.putInt("color_range", CameraActivity.colorRangeHevc);
        editor.putInt("color_range_dolby", CameraActivity.colorRangeDolby);
        editor.putInt("color_range_avc", CameraActivity.colorRangeAvc);
        editor.putInt("color_range_apv", CameraActivity.colorRangeApv);
        editor.putInt("color_range_vp8", CameraActivity.colorRangeVp8);
        editor.putInt("color_range_vp9", CameraActivity.colorRangeVp9);
        editor.putInt("color_range_av1", CameraActivity.colorRangeAv1);

        editor.apply();

        // Update UI
        updateCodecLabel2();
    }

    /**
     * Steps through five states of (mode, level), skipping any the device lacks. With all three
     * available, forward runs 0 → (1,0) → (2,0) → (1,100) → (2,100) → 0, and backward runs the
     * same ring in reverse. If no target in the chosen direction is available, the mode stays
     * where it was.
     */
    public final void cycleVignetteLevel(boolean forward) {
        // If none available, do nothing
        if (!activity.hasVignetteNone && !activity.hasVignetteLow && !activity.hasVignetteHigh)
            return;

        // Mode 0
        if (CameraActivity.vignetteMode.equals(0)) {
            CameraActivity.vignetteLevel = 0;

            if (forward) {
                if (activity.hasVignetteLow)
                    CameraActivity.vignetteMode = 1;
                else if (activity.hasVignetteHigh)
                    CameraActivity.vignetteMode = 2;
            } else {
                if (activity.hasVignetteHigh) {
                    CameraActivity.vignetteMode = 2;
                    CameraActivity.vignetteLevel = 100;
                } else if (activity.hasVignetteLow) {
                    CameraActivity.vignetteMode = 1;
                    CameraActivity.vignetteLevel = 100;
                }
            }
        }

        // Mode 1, level 0
        else if (CameraActivity.vignetteMode.equals(1) && CameraActivity.vignetteLevel.equals(0)) {
            CameraActivity.vignetteLevel = 0;

            if (forward) {
                if (activity.hasVignetteHigh)
                    CameraActivity.vignetteMode = 2;
                else if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
            }
            else {
                if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
                else if (activity.hasVignetteHigh)
                    CameraActivity.vignetteMode = 2;
            }
        }
        // Mode 2, level 0
        else if (CameraActivity.vignetteMode.equals(2) && CameraActivity.vignetteLevel.equals(0)) {
            if (forward) {
                if (activity.hasVignetteLow) {
                    CameraActivity.vignetteMode = 1;
                    CameraActivity.vignetteLevel = 100;
                } else if (activity.hasVignetteNone) {
                    CameraActivity.vignetteMode = 0;
                    CameraActivity.vignetteLevel = 0;
                } else
                    CameraActivity.vignetteLevel = 100;
            }
            else {
                CameraActivity.vignetteLevel = 0;
                if (activity.hasVignetteLow)
                    CameraActivity.vignetteMode = 1;
                else if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
            }

        }
        // Mode 1, level above 0
        else if (CameraActivity.vignetteMode.equals(1) && CameraActivity.vignetteLevel > 0) {
            CameraActivity.vignetteLevel = 0;

            if (forward) {
                if (activity.hasVignetteHigh) {
                    CameraActivity.vignetteMode = 2;
                    CameraActivity.vignetteLevel = 100;
                } else if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
            }
            else {
                if (activity.hasVignetteHigh)
                    CameraActivity.vignetteMode = 2;
            }
        }
        // Mode 2, level above 0
        else if (CameraActivity.vignetteMode.equals(2) && CameraActivity.vignetteLevel > 0) {
            CameraActivity.vignetteLevel = 0;

            if (forward) {
                if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
                else if (activity.hasVignetteLow)
                    CameraActivity.vignetteMode = 1;
            }
            else {
                if (activity.hasVignetteLow) {
                    CameraActivity.vignetteMode = 1;
                    CameraActivity.vignetteLevel = 100;
                } else if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
            }
        }

        updateMicLabel();

        // Update icon
        activity.applyVignetteUi();

        activity.previewState.dirty = true;

        // Save settings
        activity.cameraPrefs.putIntPref(StringHelpers.builderFor(
                activity.cameraPrefs, "shading_"
        ).append(CameraActivity.profileSuffix).toString(), CameraActivity.vignetteMode);
        activity.cameraPrefs.putIntPref(
                "raw_vignette_level_" + CameraActivity.profileSuffix, CameraActivity.vignetteLevel
        );
    }

    public final void refreshOnUi() {
        activity.hostActivity.runOnUiThread(new ControllerTask (
                this, 22
        ));
    }

    /**
     * Checks the current codec, stream count, fps and size against the limits in exceedsSafeLimit.
     */
    public final boolean isHighFpsSupported() {
        // Check FPS support
        return exceedsSafeLimit(
                CameraActivity.codec, CameraActivity.sessionCount, CameraActivity.targetFps, CameraActivity.targetSize
        );
    }

    /**
     * Values outside 0..2 leave the label unchanged.
     */
    public final void updateSlotLabel() {
        switch (CameraActivity.sliderMode) {
            case 0:
                activity.slideLabel.setText(2131624825);
                break;

            case 1:
                activity.slideLabel.setText(2131624624);
                break;

            case 2:
                activity.slideLabel.setText(2131624816);
        }
    }

    /**
     * Mode 0 posts only when aeLockFlag is true, and that flag is unboxed, so it must not be null.
     * Other modes post nothing.
     */
    public final void refreshPreviewState() {
        switch (CameraActivity.previewMode) {
            case 0:
                if (aeLockFlag)
                    activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(
                            this, 24
                    ));

                break;

            case 1:
                activity.hostActivity.runOnUiThread(new ControllerTask (
                        this, 3
                ));
        }
    }

    /**
     * Each panel is refreshed before it is shown. Its button's selected state mirrors its
     * visibility. Unknown IDs are ignored.
     */
    public final void togglePanelById(int viewResId) {
        switch (viewResId) {
            case R.id.menu_all_button: {
                if (activity.menuPanel.getVisibility() == View.VISIBLE) {
                    activity.menuPanel.setVisibility(View.GONE);
                    activity.menuButton.setSelected(false);
                } else {
                    refreshAllControls();
                    activity.menuPanel.setVisibility(View.VISIBLE);
                    activity.menuButton.setSelected(true);
                }
                break;
            }

            case R.id.extra_options_button: {
                if (activity.extraPanel.getVisibility() == View.VISIBLE) {
                    activity.extraPanel.setVisibility(View.GONE);
                    activity.extraButton.setSelected(false);
                } else {
                    executeWithContext(activity.appContext);

                    // === Update all toggle labels ===
                    if (CameraActivity.tuEnabled)
                        activity.noiseToggleLabel.setText(2131624609);
                    else
                        activity.noiseToggleLabel.setText(2131624556);
                    updateVersionText();
                    if (CameraActivity.volumeKeysEnabled)
                        activity.volumeToggleLabel.setText(2131624609);
                    else
                        activity.volumeToggleLabel.setText(2131624556);

                    activity.extraPanel.setVisibility(View.VISIBLE);
                    activity.extraButton.setSelected(true);
                }
                break;
            }

            case R.id.level_button: {
                if (activity.levelPanel.getVisibility() == View.VISIBLE) {
                    activity.levelPanel.setVisibility(View.GONE);
                    activity.levelButton.setSelected(false);
                } else {
                    refreshDoNotDisturbMenu();
                    activity.levelPanel.setVisibility(View.VISIBLE);
                    activity.levelButton.setSelected(true);
                }
                break;
            }

            case R.id.colors_button: {
                if (activity.slotPanel.getVisibility() == View.VISIBLE) {
                    activity.slotPanel.setVisibility(View.GONE);
                    activity.slotButton.setSelected(false);
                } else {
                    refreshOptionLabels();
                    activity.slotPanel.setVisibility(View.VISIBLE);
                    activity.slotButton.setSelected(true);
                }
                break;
            }

            case R.id.fps_button: {
                if (activity.fpsPanel.getVisibility() == View.VISIBLE) {
                    activity.fpsPanel.setVisibility(View.GONE);
                    activity.fpsButton.setSelected(false);
                } else {
                    refreshAllToggles();
                    activity.fpsPanel.setVisibility(View.VISIBLE);
                    activity.fpsButton.setSelected(true);
                }
                break;
            }
        }
    }

    /**
     * Wraps as 0 → 1 → 2 → 0 forward and the reverse backward. Other values stay unchanged but are
     * still saved.
     */
    public final void cycleConstantFpsMode(boolean forward) {
        switch (CameraActivity.constantFpsType) {
            case 0:
                CameraActivity.constantFpsType = forward ? 1 : 2;
                break;

            case 1:
                CameraActivity.constantFpsType = forward ? 2 : 0;
                break;

            case 2:
                if (forward)
                    CameraActivity.constantFpsType = 0;
                else
                    CameraActivity.constantFpsType = 1;
                break;
        }

        updateTuLabel();
        activity.cameraPrefs.putIntPref(
                "constant_fps_mode_type",
                CameraActivity.constantFpsType
        );

        // Update the UI immediately
        refreshOnUiThread3();
    }

    /**
     * Sets 1 when on and 0 when off. Other stored values are left alone, yet the task is still
     * posted and the value saved.
     */
    public final void toggleShowRealFps(boolean on) {
        switch (CameraActivity.showRealFpsMode) {
            case 0:
                if (on) CameraActivity.showRealFpsMode = 1;
                break;

            case 1:
                if (!on) CameraActivity.showRealFpsMode = 0;
                break;
        }
        activity.hostActivity.runOnUiThread(new ControllerTask(
                this, 8
        ));
        activity.cameraPrefs.putIntPref(
                "show_real_fps", CameraActivity.showRealFpsMode
        );

        updateFocusLabel();
    }

    /**
     * The button is highlighted only when every picked value parses and at least one differs from
     * the current setting.
     */
    public final void updateSelectionState() {
        boolean selectedChanged = false;

        try {
            // Parse values
            int pickedFps = Integer.parseInt(activity.bitratePicker.getIDValue());
            // The resolution ID has the form "W_H". A limit of -1 keeps empty parts, so a
            // malformed ID fails in parsing or indexing and is caught below.
            String[] w = activity.resolutionPicker.getIDValue().split("_", -1);
            int pickedCount = activity.fpsPicker.getValue();
            Size videoSize = new Size(Integer.parseInt(w[0]), Integer.parseInt(w[1]));

            // Highlight the button when any picked value differs from the current one
            if (!CameraActivity.targetFps.equals(pickedFps)
                    || !CameraActivity.targetSize.equals(videoSize)
                    || !CameraActivity.sessionCount.equals(pickedCount))
                selectedChanged = true;
        } catch (Exception e) {
            activity.reportError(e, new Pair[0]);
            e.printStackTrace();
        }

        activity.pickButton.setSelected(selectedChanged);
    }

    /**
     * Returns true only when the codec qualifies, the stream count is below 1 or the second device
     * check passes, and the size and rate fit their tier. Otherwise it returns false.
     */
    public final boolean exceedsSafeLimit(
            final String codec, final Integer streamCount,
            Integer fps, Size size
    ) {
        // avc qualifies when either of its limits is positive. vp9 and av1 need both of theirs
        // positive, and hevc, dolby and apv always qualify.
        boolean mayExceed =
                (codec.equalsIgnoreCase("avc")
                 && (activity.avcLimitA > 0
                     || activity.avcLimitB > 0))
                 || codec.equalsIgnoreCase("hevc")
                 || codec.equalsIgnoreCase("dolby")
                 || codec.equalsIgnoreCase("apv")
                 || (codec.equalsIgnoreCase("vp9")
                     && activity.vp9LimitA > 0
                     && activity.vp9LimitB > 0)
                 || (codec.equalsIgnoreCase("av1")
                     && activity.av1LimitA > 0
                     && activity.av1LimitB > 0);

        // streamCount is unboxed, so a null count throws here.
        if (mayExceed
            && (streamCount < 1
                || isXiaomiFlagship())
        ) {
            VideoConfig limits = activity.videoConfig;
            int frameRate = fps;
            int width  = size.getWidth();
            int height = size.getHeight();

            // Each frame rate tier has its own maximum rate, maximum pixel count and excluded sizes
            if (frameRate > 60) {
                if (frameRate <= limits.maxFpsHigh
                        && width * height <= limits.maxSizeHigh.getWidth() * limits.maxSizeHigh.getHeight()
                        && !limits.excludedHigh.contains(size))
                    return true;
            } else if (frameRate > 30) {
                if (frameRate <= limits.maxFpsMid
                        && width * height <= limits.maxSizeMid.getWidth() * limits.maxSizeMid.getHeight()
                        && !limits.excludedMid.contains(size))
                    return true;
            } else if (frameRate <= limits.maxFpsLow
                    && width * height <= limits.maxSizeLow.getWidth() * limits.maxSizeLow.getHeight()
                    && !limits.excludedLow.contains(size)) {
                return true;
            }
        }

        if (codec.equalsIgnoreCase("avc")
                || codec.equalsIgnoreCase("hevc")
                || codec.equalsIgnoreCase("dolby")
                || codec.equalsIgnoreCase("apv")
                || codec.equalsIgnoreCase("vp9")
                || codec.equalsIgnoreCase("av1")) {
            Boolean probe = CameraActivity.probeFlag;
        }
        return false;
    }

    /**
     * Values outside -1..3 leave the label unchanged.
     */
    public final void updateLevelLabel() {
        switch (CameraActivity.fpsRangeMode) {
            case -1:
                activity.levelText.setText(2131624241);
                break;

            case 0:
                activity.levelText.setText(2131624562);
                break;

            case 1:
                activity.levelText.setText(2131624502);
                break;

            case 2:
                activity.levelText.setText(2131624501);
                break;

            case 3:
                activity.levelText.setText(2131624503);
        }
    }

    /**
     * Each pending flag follows one rule. 1 runs only when not forced, and 2 runs only when forced
     * or during a transition. Any other value never runs. For example, with force true, a flag of
     * 1 is skipped. The flags are unboxed by equals, so none may be null.
     */
    public final void applyPendingUpdates(boolean force) {
        // Set before any task runs or is posted, so code reached from those tasks already sees it
        // as true.
        initialized = true;

        if ((!force && CameraActivity.pendingTaskA.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskA.equals(2))
        )
            resetUiPending();

        if ((!force && CameraActivity.pendingTaskB.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskB.equals(2))
        ) {
            refreshPreviewState();
            fullscreenFlag = false;
        }

        if ((!force && CameraActivity.pendingTaskC.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskC.equals(2))
        )
            activity.hostActivity.runOnUiThread(new UiUpdateRunnable2 (
                    this, 25
            ));

        if ((!force && CameraActivity.pendingTaskD.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskD.equals(2))
        )
            activity.hostActivity.runOnUiThread(
                    new UiUpdateRunnable2 (
                            this, 22
                    )
            );

        if ((!force && CameraActivity.pendingTaskE.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskE.equals(2))
        )
            activity.hostActivity.runOnUiThread(
                    new UiTask (
                            this, 14
                    )
            );

        if ((!force && CameraActivity.pendingTaskF.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskF.equals(2))
        ) {
            activity.hostActivity.runOnUiThread(new ControllerTask (
                    this, 17
            ));
            hasBeenRetried = false;
        }

        if ((!force && CameraActivity.pendingTaskG.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskG.equals(2))
        )
            setupLayoutTransition();
    }

    /**
     * A clipMode other than 0 or 1 gets the third label. Sharpen and noise values outside 0..2
     * leave their labels unchanged.
     */
    public final void refreshOptionLabels() {
        // === Set label text based on current state ===
        if (CameraActivity.clipMode.equals(0))
            activity.clipLabel.setText(2131624784);
        else if (CameraActivity.clipMode.equals(1))
            activity.clipLabel.setText(2131624782);
        else
            activity.clipLabel.setText(2131624783);

        // === Histogram ====
        if (CameraActivity.histogramEnabled)
            activity.histogramLabel.setText(2131624563);
        else
            activity.histogramLabel.setText(2131624562);

        updateSwitchEnabled();

        // === Sharpen effect ===
        switch (CameraActivity.sharpenMode) {
            case 0:
                activity.sharpenLabel.setText(2131624556);
                break;

            case 1:
                activity.sharpenLabel.setText(2131624156);
                break;

            case 2:
                activity.sharpenLabel.setText(2131624155);
        }

        // === Noise reduction ===
        switch (CameraActivity.noiseMode) {
            case 0:
                activity.noiseLabel.setText(2131624556);
                break;

            case 1:
                activity.noiseLabel.setText(2131624127);
                break;

            case 2:
                activity.noiseLabel.setText(2131624126);
        }

        activity.hostActivity.runOnUiThread(
                new UiTask (
                        this, 1
                )
        );

        activity.hostActivity.runOnUiThread(
                new UiActionTask (
                        this, 0
                )
        );

        // === Refresh volume keys ===
        updateVolumeKeysLabel();

        // === Refresh zoom keys ===
        updateZoomKeysLabel();
        refreshCameraKeysLabel();
    }

}
