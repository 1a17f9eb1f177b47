package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.util.Pair;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import lv.brivirio.mcpro24fps.WheelViewHorizontal;

/**
 * Drives the settings controls of CameraActivity. Most of the settings live in static fields on
 * CameraActivity, so every instance shares them, and each change is written through the activity's
 * preferences. In the cycle methods, a true argument steps forward and false steps back.
 */
public final class CameraSettingsController2 {

    public Boolean paused;
    public final ArrayList cameraOptions;
    public final ArrayList flashModes;
    public final CameraActivity activity;
    public String statusText;
    public final ArrayList baseItems;
    public Timer refreshTimer;
    public Boolean busy2;
    public final ArrayList deferredTasks;
    public boolean dirty, inProgress, isCameraSwitching;
    public Boolean canRecord;
    public static Integer doNotDisturbMode;
    public boolean isTorchAllowed;
    public boolean isCapturing;
    public boolean isHdrEnabled;
    public Long lastTimestamp;
    /**
     * Holds the limit set by computeMaxOffset. adjustOffsetStep and adjustSecondOffset keep
     * firstOffset plus secondOffset from rising past this value.
     */
    public int jpegQuality;
    public Boolean hasBeenRetried;
    public final ConcurrentHashMap metadataCache;
    public static Integer storedValue;

    /**
     * Raising firstOffset takes from the shared budget. Once the sum has reached jpegQuality, an
     * increase only moves one unit over from secondOffset, and does nothing if secondOffset is 0.
     * Lowering stops at 0.
     */
    public final void adjustOffsetStep(boolean z) {
        if (z) {
            int iIntValue = CameraActivity.firstOffset;
            Integer num = CameraActivity.secondOffset;
            if (iIntValue + num >= this.jpegQuality) {
                if (num > 0) {
                    CameraActivity.firstOffset = MathUtils2.addInt(CameraActivity.firstOffset, 1);
                    CameraActivity.secondOffset = CameraActivity.secondOffset - 1;
                }
            } else {
                CameraActivity.firstOffset = MathUtils2.addInt(CameraActivity.firstOffset, 1);
            }
        } else if (CameraActivity.firstOffset > 0) {
            CameraActivity.firstOffset = CameraActivity.firstOffset - 1;
        }
        // Apply first, then relabel, then persist. The stored offsets then match what was just
        // pushed to the activity.
        this.activity.applyOffsets();
        updateGtHtLabels();
        this.activity.preferences.saveOffsets();
    }

    /**
     * Cycles recordingButtonHide through 0..3 and wraps at both ends. The previous value is kept
     * in i, because the follow-up depends on the transition as well as the new value.
     */
    public final void cycleRecordingButton(boolean z) {
        Integer numG = 0;
        Integer num = 3;
        int i = CameraActivity.recordingButtonHide;
        if (z) {
            if (CameraActivity.recordingButtonHide == 3) {
                CameraActivity.recordingButtonHide = numG;
            } else {
                CameraActivity.recordingButtonHide = MathUtils2.addInt(CameraActivity.recordingButtonHide, 1);
            }
        } else if (CameraActivity.recordingButtonHide == 0) {
            CameraActivity.recordingButtonHide = num;
        } else {
            CameraActivity.recordingButtonHide = CameraActivity.recordingButtonHide - 1;
        }

        // Leaving 3, or landing on 0, posts task 17 and clears hasBeenRetried. Entering 3 from any
        // other value posts UiUpdateRunnable2 and sets hasBeenRetried. Moves between 1 and 2 post
        // nothing.
        if (i != 3 && !CameraActivity.recordingButtonHide.equals(numG)) {
            if (CameraActivity.recordingButtonHide.equals(num)) {
                this.activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 1));
                this.hasBeenRetried = Boolean.TRUE;
            }
        } else {
            this.activity.hostActivity.runOnUiThread(new ControllerTask(this, 17));
            this.hasBeenRetried = Boolean.FALSE;
        }
        updateProfileLabel();
        PreferenceStore preferenceStore = this.activity.preferences;

        preferenceStore.putIntPref("recording_button_hide", CameraActivity.recordingButtonHide);
    }

    /**
     * Matching ignores case. avc, hevc, vp8, vp9 and av1 are always accepted, while dolby and apv
     * depend on the activity's support flags. A null name throws.
     */
    public final boolean isSupportedCodec(String str) {
        if (!str.equalsIgnoreCase("avc") && !str.equalsIgnoreCase("hevc")) {
            if (str.equalsIgnoreCase("dolby")) {
                CameraActivity cameraActivity = this.activity;

                if (cameraActivity.dolbySupported) {
                    return true;
                }

                Boolean bool = CameraActivity.codecFlag;
            }

            if (str.equalsIgnoreCase("apv")) {
                CameraActivity cameraActivity2 = this.activity;

                if (cameraActivity2.apvSupported) {
                    return true;
                }

                Boolean bool2 = CameraActivity.codecFlag;
            }

            if (!str.equalsIgnoreCase("vp8") && !str.equalsIgnoreCase("vp9") && !str.equalsIgnoreCase("av1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Even steps scale exposureBase by 2^(step/2). Odd steps add 0.085 to the exponent, which puts
     * them about 1.5 times the even step below. With a base of 30, step 4 gives 120 and step 5
     * gives about 180. The product is truncated to int before the "1/" prefix is added. A negative
     * odd step leaves a remainder of -1, so it still takes the odd branch.
     */
    public final void updateShutterText() {
        double dFloatValue = this.activity.exposureBase.floatValue();
        int i = CameraActivity.shutterStep;
        float f = i % 2.0f;
        String string = SizeConfigurator.prefixNumber((int) (Math.pow(2.0f, f == 0.0f ? i / 2.0f : (i / 2.0f) + 0.085f) * dFloatValue), "1/");
        Activity activity = this.activity.hostActivity;
        activity.runOnUiThread(new ActivityTextUpdater(this, string, 0));
    }

    /**
     * busy2, paused and canRecord are Boolean objects, so each must be non-null before this runs.
     * Raw capture never opens the panel.
     */
    public final void showRecordingPanel() {
        String str = CameraActivity.captureFormat;
        if (str.equals("raw")) return;

        if (this.activity.controlsLocked || this.busy2 || this.paused) {
            return;
        }
        if (!this.canRecord) {
            return;
        }
        CameraActivity.recordingPanelMode = 2;

        // 8 is View.GONE and 0 is View.VISIBLE.
        this.activity.settingsPanel.setVisibility(8);
        this.activity.optionsPanel.setVisibility(8);
        this.activity.recordingPanel.setVisibility(0);
        this.activity.uiHelper.showRecordingControls();
        this.activity.firstTabButton.setSelected(false);
        this.activity.secondTabButton.setSelected(false);
        this.activity.recordingTabButton.setSelected(true);
        this.activity.preferences.savePanelState();
        Activity activity = this.activity.hostActivity;
        activity.runOnUiThread(new ControllerTask(this, 5));
    }

    /**
     * Only a state of 1 checks a toggle. Other states leave the toggle's current checked state as
     * it is.
     */
    public final void refreshAllToggles() {
        this.activity.refreshToggleState();

        WheelViewHorizontal wheelViewHorizontal = this.activity.percentWheel;

        if (wheelViewHorizontal != null) {
            // The wheel position is wheelPercent minus 10, so 10% sits at position 0.
            wheelViewHorizontal.applyProgress(CameraActivity.wheelPercent - 10, false);
            this.activity.percentText.setText(CameraActivity.wheelPercent + "%");
        }

        if (this.activity.useAlternateLabel) {
            this.activity.modeLabel.setText(2131624864);
        } else {
            this.activity.modeLabel.setText(2131624612);
        }
        updateGtHtLabels();
        updateRecordIndicator();
        updateMenuIndicator();
        updateZoomIndicator();
        updateDmLabel();
        updateModeLabel6();
        updateSecondaryIndicator();
        updateProfileLabel();
        updateFocusModeLabel();
        updateFlashIndicator();
        updateImLabel();
        if (CameraActivity.firstToggleState.equals(1)) {
            // The listener is detached before setChecked, so the programmatic check does not reach
            // toggleListener. It is reattached afterwards in every case.
            this.activity.firstToggle.setOnCheckedChangeListener(null);
            this.activity.firstToggle.setChecked(true);
        }

        CompoundButton compoundButton = this.activity.firstToggle;

        ToggleChangeListener toggleListener = this.activity.toggleListener;

        compoundButton.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.secondToggleState.equals(1)) {
            this.activity.secondToggle.setOnCheckedChangeListener(null);
            this.activity.secondToggle.setChecked(true);
        }

        this.activity.secondToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.thirdToggleState.equals(1)) {
            this.activity.thirdToggle.setOnCheckedChangeListener(null);
            this.activity.thirdToggle.setChecked(true);
        }

        this.activity.thirdToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.fourthToggleState.equals(1)) {
            this.activity.fourthToggle.setOnCheckedChangeListener(null);
            this.activity.fourthToggle.setChecked(true);
        }

        this.activity.fourthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.fifthToggleState.equals(1)) {
            this.activity.fifthToggle.setOnCheckedChangeListener(null);
            this.activity.fifthToggle.setChecked(true);
        }

        this.activity.fifthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.sixthToggleState.equals(1)) {

            this.activity.sixthToggle.setOnCheckedChangeListener(null);

            this.activity.sixthToggle.setChecked(true);

        }

        this.activity.sixthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.seventhToggleState.equals(1)) {
            this.activity.seventhToggle.setOnCheckedChangeListener(null);
            this.activity.seventhToggle.setChecked(true);
        }

        this.activity.seventhToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.eighthToggleState.equals(1)) {

            this.activity.eighthToggle.setOnCheckedChangeListener(null);

            this.activity.eighthToggle.setChecked(true);

        }

        this.activity.eighthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.ninthToggleState.equals(1)) {
            this.activity.ninthToggle.setOnCheckedChangeListener(null);
            this.activity.ninthToggle.setChecked(true);
        }

        this.activity.ninthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.tenthToggleState.equals(1)) {
            this.activity.tenthToggle.setOnCheckedChangeListener(null);

            this.activity.tenthToggle.setChecked(true);
        }

        this.activity.tenthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.eleventhToggleState.equals(1)) {
            this.activity.eleventhToggle.setOnCheckedChangeListener(null);
            this.activity.eleventhToggle.setChecked(true);
        }

        this.activity.eleventhToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.twelfthToggleState.equals(1)) {
            this.activity.twelfthToggle.setOnCheckedChangeListener(null);
            this.activity.twelfthToggle.setChecked(true);
        }

        this.activity.twelfthToggle.setOnCheckedChangeListener(toggleListener);

    }

    /**
     * Mirror of adjustOffsetStep with the roles swapped. At the budget, raising secondOffset takes
     * one unit from firstOffset.
     */
    public final void adjustSecondOffset(boolean z) {
        if (z) {
            int iIntValue = CameraActivity.firstOffset;
            Integer num = CameraActivity.secondOffset;
            if (iIntValue + num >= this.jpegQuality) {
                if (CameraActivity.firstOffset > 0) {
                    CameraActivity.secondOffset = MathUtils2.addInt(CameraActivity.secondOffset, 1);
                    CameraActivity.firstOffset = CameraActivity.firstOffset - 1;
                }
            } else {
                CameraActivity.secondOffset = MathUtils2.addInt(CameraActivity.secondOffset, 1);
            }
        } else if (CameraActivity.secondOffset > 0) {
            CameraActivity.secondOffset = CameraActivity.secondOffset - 1;
        }
        this.activity.applyOffsets();
        updateGtHtLabels();
        this.activity.preferences.saveOffsets();
    }

    /**
     * Cycles rightMenuButtonsHide through 0..2 and wraps at both ends.
     */
    public final void cycleRightMenuButtons(boolean z) {
        Integer numG = 0;
        if (z) {
            if (CameraActivity.rightMenuButtonsHide == 2) {
                CameraActivity.rightMenuButtonsHide = numG;
            } else {
                CameraActivity.rightMenuButtonsHide = MathUtils2.addInt(CameraActivity.rightMenuButtonsHide, 1);
            }
        } else if (CameraActivity.rightMenuButtonsHide == 0) {
            CameraActivity.rightMenuButtonsHide = 2;
        } else {
            CameraActivity.rightMenuButtonsHide = CameraActivity.rightMenuButtonsHide - 1;
        }

        if (CameraActivity.rightMenuButtonsHide.equals(numG)) {
            resetUiPending();
        } else if (CameraActivity.rightMenuButtonsHide.equals(3)) {
            notifyUiChanged();
        }
        updateModeLabel6();
        PreferenceStore preferenceStore = this.activity.preferences;

        preferenceStore.putIntPref("right_menu_buttons_hide", CameraActivity.rightMenuButtonsHide);
    }

    /**
     * In Android's constants, profile 1 is the headset profile and state 2 means connected. All
     * three checks must pass, and a missing adapter or audio manager yields false.
     */
    public final boolean isBluetoothScoActive() {
        BluetoothAdapter bluetoothAdapter = this.activity.bluetoothAdapter;
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            AudioManager audioManager = this.activity.audioManager;
            if (audioManager != null && audioManager.isBluetoothScoOn()) {
                return this.activity.bluetoothAdapter.getProfileConnectionState(1) == 2;
            }
        }
        return false;
    }

    /**
     * All three badges are hidden first, so at most one is shown. A supported rate of 30 fps or
     * below shows none.
     */
    public final void updateLevelIndicators() {
        this.activity.unsupportedFpsBadge.setVisibility(8);
        this.activity.midFpsBadge.setVisibility(8);
        this.activity.highFpsBadge.setVisibility(8);
        if (isFpsSupported(CameraActivity.frameRate)) {
            if (CameraActivity.frameRate > 60) {
                this.activity.highFpsBadge.setVisibility(0);
            } else if (CameraActivity.frameRate > 30) {
                this.activity.midFpsBadge.setVisibility(0);
            }
        } else {
            this.activity.unsupportedFpsBadge.setVisibility(0);
        }
    }

    /**
     * Does nothing while controls are locked, busy or paused, or when the menu tab is already
     * selected.
     */
    public final void enterRecordingMode() {
        CameraActivity cameraActivity = this.activity;
        if (cameraActivity.controlsLocked || this.busy2 || this.paused) {
            return;
        }
        if (cameraActivity.menuTabButton.isSelected()) {
            return;
        }
        resetAllModes(true, true, false, false);
        refreshOverlay();
        // Set before task 27 is posted to the UI thread.
        this.isCameraSwitching = true;
        Activity activity = this.activity.hostActivity;
        activity.runOnUiThread(new ControllerTask(this, 27));
        openLastMenu();
        // The menu always reopens on its first page.
        this.activity.menuPage = 0;
        this.activity.topOverlay.setVisibility(8);
        this.activity.bottomOverlay.setVisibility(8);
        this.activity.leftControls.setVisibility(8);
        this.activity.rightControls.setVisibility(8);
        this.activity.centerControls.setVisibility(8);
        this.activity.infoBar.setVisibility(8);
        this.activity.statusBar.setVisibility(8);
        this.activity.menuContainer.setVisibility(0);
        this.activity.rootView.findViewById(2131231245).setVisibility(8);
        this.activity.rootView.findViewById(2131231884).setVisibility(0);
        this.activity.uiHelper.showMenuControls();
        updateFilterButtons();
        setupSpinner();
        CameraActivity.menuMode = 3;
        this.activity.preferences.savePanelState();
        scheduleRefresh();
        this.activity.showMenu();
        updateMenuState();
        updateMenuState2();
        applyEncoderSettings();
    }

    /**
     * The option buttons are built only once, guarded by isTorchAllowed. Later calls refresh only
     * the labels. doNotDisturbMode must be non-null here, because it is compared and unboxed.
     */
    public final void refreshDoNotDisturbMenu() {
        if (!this.isTorchAllowed) {
            this.activity.dndOptionsLayout.removeAllViews();
            // The buttons are shown in this order. Each one is selected when its value equals
            // doNotDisturbMode.
            int[] iArr = {-1, 99, 2, 4, 3};
            for (int i = 0; i < 5; i++) {
                int i2 = iArr[i];
                LinearLayout linearLayout = this.activity.dndOptionsLayout;
                Context context = linearLayout.getContext();
                linearLayout.addView(CameraSettingsController2.createOptionButton(context, CameraMathUtils.dpToPx(160.0f), CameraMathUtils.dpToPx(30.0f), 0, getStatusText(i2), "do_not_disturb_" + String.valueOf(i2), doNotDisturbMode.equals(Integer.valueOf(i2)), new SettingsClickListener(this, i2, 4)));
            }
            this.isTorchAllowed = true;
        }
        hideAuxBadge();
        CameraActivity cameraActivity = this.activity;
        int iIntValue = doNotDisturbMode;
        cameraActivity.dndValueText.setText(getStatusText(iIntValue));
        updateShutterText2();
        updateRcTextLabel();
        updateExposureLabel2();
        updateHistogramLabel();

        if (CameraActivity.extraOptionEnabled) {
            this.activity.extraOptionText.setText(2131624564);
        } else {
            this.activity.extraOptionText.setText(2131624562);
        }

        this.activity.refreshDndState();

    }

    /**
     * Moves dcMode to the neighbouring entry of dcModes, wrapping at both ends. An empty or null
     * list leaves everything untouched.
     */
    public final void cycleSelectedValue(boolean z) {
        int[] iArr = this.activity.dcModes;
        if (iArr == null || iArr.length == 0) {
            return;
        }
        int iIntValue = CameraActivity.dcMode;
        int i = 0;
        // step to the neighbouring entry of dcModes, wrapping around at both ends
        while (true) {
            int[] iArr2 = this.activity.dcModes;
            if (i >= iArr2.length) {
                break;
            }
            if (iArr2[i] == CameraActivity.dcMode) {
                if (z) {
                    int i2 = i + 1;
                    int[] iArr3 = this.activity.dcModes;
                    if (i2 == iArr3.length) {
                        CameraActivity.dcMode = iArr3[0];
                    } else {
                        CameraActivity.dcMode = iArr3[i2];
                    }
                } else {
                    int i3 = i - 1;
                    int[] iArr4 = this.activity.dcModes;
                    if (i3 == -1) {
                        CameraActivity.dcMode = iArr4[iArr4.length - 1];
                    } else {
                        CameraActivity.dcMode = iArr4[i3];
                    }
                }
                break;
            } else {
                i++;
            }
        }
        // Reached when dcMode was not in the list, or the list has one entry. Either way the first
        // entry is used. For example, dcModes {0, 1, 2} with a stored 7 gives 0.
        if (iIntValue == CameraActivity.dcMode) {
            CameraActivity.dcMode = this.activity.dcModes[0];
        }

        updateSecondaryStatus();

        // A mode of -1 is not applied to the camera, but it is still flagged as changed and saved.
        if (CameraActivity.dcMode != -1) {
            this.activity.applyDcMode();
        }

        this.activity.cameraSession.settingsChanged = true;
        PreferenceStore preferenceStore = this.activity.preferences;

        // Saved under a key built from "dc_" and the camera id, so each camera keeps its own mode.
        StringBuilder sbR = MathUtils2.startKey(preferenceStore, "dc_");
        sbR.append(CameraActivity.cameraId);
        preferenceStore.putIntPref(sbR.toString(), CameraActivity.dcMode);
    }

    /**
     * Steps around the ring 0 → 1 → 3 → 5 → 10 → 0. Any other stored value stays as it is but is
     * still applied and saved.
     */
    public final void cycleScreenOffLimit(boolean z) {
        Integer numG = 0;
        Integer numG2 = 5;
        Integer numG3 = 10;
        Integer numG4 = 1;
        Integer numG5 = 3;
        switch (CameraActivity.screenOffLimit) {
            case 0:

                if (z) {
                    CameraActivity.screenOffLimit = numG4;
                } else {
                    CameraActivity.screenOffLimit = numG3;
                }
                break;
            case 1:

                if (z) {
                    CameraActivity.screenOffLimit = numG5;
                } else {
                    CameraActivity.screenOffLimit = numG;
                }
                break;
            case 5:

                if (z) {
                    CameraActivity.screenOffLimit = numG3;
                } else {
                    CameraActivity.screenOffLimit = numG5;
                }
                break;
            case 3:

                if (z) {
                    CameraActivity.screenOffLimit = numG2;
                } else {
                    CameraActivity.screenOffLimit = numG4;
                }
                break;
            case 10:
                if (z) {
                    CameraActivity.screenOffLimit = numG;
                } else {

                    CameraActivity.screenOffLimit = numG2;
                }
                break;
        }

        this.activity.applyScreenOffLimit();
        PreferenceStore preferenceStore = this.activity.preferences;
        preferenceStore.putIntPref("screen_off_limit", CameraActivity.screenOffLimit);
        updateExposureLabel2();
    }

    /**
     * inProgress is set before closeCamera, so it stays true even if closing throws. A failure is
     * logged and swallowed. savePresetsAsync runs only when the close path is not taken.
     */
    public final void tryStartPreview(boolean z) {
        if (z && this.activity.cameraHandle != null && this.activity.cameraReady) {
            this.inProgress = true;
            try {
                closeCamera();
                return;
            } catch (Exception e) {
                this.activity.logError(e, new Pair[0]);
                e.printStackTrace();
                return;
            }
        }
        savePresetsAsync();
    }

    /**
     * Mode 0 also resets and clears the processing state. Values outside 0..2 leave the text
     * unchanged.
     */
    public final void updateModeText() {
        int i = CameraActivity.processingMode;
        if (i == 0) {
            this.activity.processingModeText.setText(2131624562);

            this.activity.resetProcessing();

            this.activity.clearProcessingState();

        } else if (i == 1) {
            this.activity.processingModeText.setText(2131624563);
        } else {
            if (i != 2) {
                return;
            }
            this.activity.processingModeText.setText(2131624565);
        }
    }

    /**
     * The renderer may be absent, in which case only the UI task is posted.
     */
    public final void notifyRecorderStopped() {
        Activity activity = this.activity.hostActivity;
        activity.runOnUiThread(new UiTask(this, 13));
        SurfaceRenderer surfaceRenderer = this.activity.renderer;
        if (surfaceRenderer != null) {
            surfaceRenderer.setForceDrop(true);
        }
    }

    public final void refreshAllControls() {
        // At more than 30 fps with highFpsRestricted, the stabilizer shows the same text as mode 0
        // and stays disabled, whatever stabilizerMode holds.
        if (CameraActivity.frameRate <= 30 || !this.activity.highFpsRestricted) {
            int iIntValue = CameraActivity.stabilizerMode;
            if (iIntValue != 0) {
                if (iIntValue == 1) {
                    this.activity.stabilizerModeText.setText(2131624609);
                    resetControls();
                } else if (iIntValue == 2) {
                    this.activity.stabilizerModeText.setText(2131624565);
                    resetControls();
                }
            } else {
                this.activity.stabilizerModeText.setText(2131624556);
                disableControls();
            }

            int i = CameraActivity.stabilizerType;

            if (i != 0) {
                if (i == 1) {
                    setStabilizerEnabled(false);
                }
            } else {
                this.activity.stabilizerGroup.setAlpha(1.0f);
                this.activity.stabilizerPrevButton.setClickable(true);
                this.activity.stabilizerNextButton.setClickable(true);
                this.activity.stabilizerLockIcon.setVisibility(8);
                this.activity.stabilizerLockHint.setVisibility(8);
            }
        } else {
            this.activity.stabilizerModeText.setText(2131624556);
            setStabilizerEnabled(true);
            disableControls();
        }

        int i2 = CameraActivity.displayMode;

        if (i2 != 0) {
            if (i2 == 1) {
                this.activity.displayModeText.setText(2131624621);
            }
        } else {
            this.activity.displayModeText.setText(2131624618);
        }

        this.activity.uiHelper.refreshModeViews();
        this.activity.uiHelper.refreshRateViews();
        this.activity.uiHelper.refreshOptionViews();
        this.activity.uiHelper.refreshValueViews();
        this.activity.uiHelper.refreshControlViews();

        this.activity.uiHelper.activity.recordIndicator.setVisibility(0);
        this.activity.uiHelper.activity.recordIndicator.setActivated(true);
        updateStatusText(true);
        updateStatusText(false);
        updateModeLabel2();
        updateNlLabel();

        int iIntValue2 = CameraActivity.enhancementMode;
        if (iIntValue2 != 0) {
            if (iIntValue2 == 1) {
                this.activity.enhancementModeText.setText(2131624563);
            } else if (iIntValue2 == 2) {
                this.activity.enhancementModeText.setText(2131624565);
            }
        } else {
            this.activity.enhancementModeText.setText(2131624562);
        }

        updateSliderState();
        updateSlotLabel();
        refreshStatusLabel();
        updateZoomButtons();
        updateFlashLabel();
        updateModeText();

        this.activity.refreshSettingsState();

        this.activity.counterText.setText(String.valueOf(CameraActivity.counterValue));

        if (CameraActivity.autoSetting.equals(0)) {

            this.activity.resetAutoSetting();
        }
        this.activity.refreshOutputState();
        int i3 = CameraActivity.outputMode;
        if (i3 != 1) {
            if (i3 == 2) {
                this.activity.outputModeText.setText(2131624505);
            }
        } else {
            this.activity.outputModeText.setText(2131624610);
        }

        updateFpsLabels();
        updateFocusLabel();
        updateSceneLabel();

        // With stabilizer type 1, speed is locked once scaleFactor exceeds 1, and offset is also
        // locked while scaleOffset is positive. Locked groups are dimmed to half alpha and their
        // buttons stop taking clicks.
        if (CameraActivity.stabilizerType.equals(1) && CameraActivity.scaleFactor > 1.0f) {
            this.activity.speedGroup.setAlpha(0.5f);
            this.activity.speedPrevButton.setClickable(false);
            this.activity.speedNextButton.setClickable(false);
        } else {
            this.activity.speedGroup.setAlpha(1.0f);
            this.activity.speedPrevButton.setClickable(true);
            this.activity.speedNextButton.setClickable(true);
        }

        updateAspectLabel();
        if (CameraActivity.stabilizerType.equals(1) && (CameraActivity.scaleFactor > 1.0f || CameraActivity.scaleOffset > 0)) {
            this.activity.offsetGroup.setAlpha(0.5f);
            this.activity.offsetPrevButton.setClickable(false);
            this.activity.offsetNextButton.setClickable(false);
        } else {
            this.activity.offsetGroup.setAlpha(1.0f);
            this.activity.offsetPrevButton.setClickable(true);
            this.activity.offsetNextButton.setClickable(true);
        }

        updateZoomLabel();
        updateExposureLabel();
        updateStabilizationLabel();
    }

    public final void toggleDofAdapter() {
        // The flipped value is applied to orientation and labels before it is saved per camera
        // under "dof_adapter_" plus the camera id.
        if (CameraActivity.dofAdapter) {
            CameraActivity.dofAdapter = false;
        } else {
            CameraActivity.dofAdapter = true;
        }
        applyOrientation(true);
        updateRecordLabels();

        PreferenceStore preferenceStore = this.activity.preferences;

        StringBuilder sbR = MathUtils2.startKey(preferenceStore, "dof_adapter_");
        sbR.append(CameraActivity.cameraId);
        preferenceStore.putBooleanPref(sbR.toString(), CameraActivity.dofAdapter);
    }

    /**
     * Modes are 0 or -1 (off), 1 (fast) and 2 (high quality), stepped in that order with
     * wraparound. Unsupported modes are skipped. When none is supported the method returns before
     * anything is applied or saved.
     */
    public final void cycleShadingMode(boolean z) {
        Integer numG = 0;
        Integer numG2 = 2;
        Integer numG3 = 1;

        if (!this.activity.shadingOffSupported && !this.activity.shadingFastSupported && !this.activity.shadingHighQualitySupported) return;

        int i = CameraActivity.shadingMode;
        // -1 is treated as off. If no other mode is supported, the value is left unchanged, still
        // -1 or 0.
        if (i == -1 || i == 0) {
            if (z) {
                if (this.activity.shadingFastSupported) {
                    CameraActivity.shadingMode = numG3;
                } else if (this.activity.shadingHighQualitySupported) {
                    CameraActivity.shadingMode = numG2;
                }
            } else if (this.activity.shadingHighQualitySupported) {
                CameraActivity.shadingMode = numG2;
            } else if (this.activity.shadingFastSupported) {
                CameraActivity.shadingMode = numG3;
            }
        } else if (i != 1) {
            if (i == 2) {
                if (z) {
                    if (this.activity.shadingOffSupported) {
                        CameraActivity.shadingMode = numG;
                    } else if (this.activity.shadingFastSupported) {
                        CameraActivity.shadingMode = numG3;
                    }
                } else if (this.activity.shadingFastSupported) {
                    CameraActivity.shadingMode = numG3;
                } else if (this.activity.shadingOffSupported) {
                    CameraActivity.shadingMode = numG;
                }
            }
        } else if (z) {
            if (this.activity.shadingHighQualitySupported) {
                CameraActivity.shadingMode = numG2;
            } else if (this.activity.shadingOffSupported) {
                CameraActivity.shadingMode = numG;
            }
        } else if (this.activity.shadingOffSupported) {
            CameraActivity.shadingMode = numG;
        } else if (this.activity.shadingHighQualitySupported) {
            CameraActivity.shadingMode = numG2;
        }

        updateK9Label();
        this.activity.applyShadingMode();
        this.activity.cameraSession.settingsChanged = true;
        PreferenceStore preferenceStore = this.activity.preferences;

        // Saved per camera under "shading_" plus the camera id.
        StringBuilder sbR = MathUtils2.startKey(preferenceStore, "shading_");
        sbR.append(CameraActivity.cameraId);
        preferenceStore.putIntPref(sbR.toString(), CameraActivity.shadingMode);
    }

    /**
     * The budget is the longer preview side in dp, less 540 (or 560 when an extra panel of nonzero
     * size sits at position 0), divided by 6. For example, a 900dp side with no panel gives 60,
     * and with the panel gives 340/6, which rounds to 57. A side shorter than the reserve gives a
     * negative budget.
     */
    public final void computeMaxOffset() {
        float fP = CameraMathUtils.pxToDp(Math.max(this.activity.previewContainer.getWidth(), this.activity.previewContainer.getHeight()));
        float r1 = CameraActivity.extraPanelSize > 0 && CameraActivity.extraPanelPosition.equals(0) ? 560.0f : 540.0f;

        this.jpegQuality = Math.round((fP - r1) / 6.0f);
    }

    /**
     * Skips posting once the host activity is gone or finishing.
     */
    public final void refreshOnUiThread2() {
        Activity activity = this.activity.hostActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Activity activity2 = this.activity.hostActivity;
        activity2.runOnUiThread(new UiTask(this, 0));
    }
}
