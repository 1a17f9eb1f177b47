package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Drives the camera settings panels. Most settings live in static fields of CameraActivity; this
 * class changes them, saves them through activity.prefs and refreshes the matching labels, posting
 * view work to the UI thread.
 */
public final class CameraSettingsController2 {

    public static Integer contrastEnabled;
    public static Integer cachedLevel;
    public static Integer cachedEncoderMode;
    public static Integer cachedScreenMode;
    public static Boolean fullscreenFlag;
    public static String activeAudioSource;
    public final ActionCallback actionCallback = new ActionCallback(1, this);
    public Boolean paused;
    public final PreviewController previewController;
    public final StateHolder stateHolder;
    public int pendingState;
    public boolean active;
    public boolean busyFlag;
    public boolean isWhiteBalanceLocked;
    public boolean isAudioEnabled;
    public boolean isFocusLocked;
    public boolean isFocusAreaActive;
    public int recordingState;
    public boolean hasAudioTrack;
    public String activeKey;
    public Boolean hasBeenRetried;
    public boolean initialized;
    public boolean hasChanged;
    public boolean isEisEnabled;
    public boolean isCameraSwitching;
    public boolean isFocusing;
    public boolean isAutoFocusEnabled;
    public boolean colorOverlayShown;
    public boolean buttonPressed;
    public boolean audioPanelShown;
    public int jpegQuality;
    public boolean dialogShown;
    public boolean isGridShown;
    public boolean infoPanelShown;
    public final CameraActivity activity;

    /**
     * A mode value of 1 applies only when isCameraUI is false, and 2 applies when isCameraUI is
     * true or the activity is in deferred mode. Any other value skips that step.
     */
    public final void applyPendingUpdates2(boolean isCameraUI) {
        initialized = false;
        if ((!isCameraUI && CameraActivity.notifyResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.notifyResetMode.equals(2))) {
            notifyUiChanged();
        }
        if ((!isCameraUI && CameraActivity.fullscreenResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.fullscreenResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new ControllerTask(this, 25));
            activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 4));
            // Set on the calling thread. If that is not the UI thread, the two tasks posted above
            // may still be pending when this becomes true.
            fullscreenFlag = true;
        }
        if ((!isCameraUI && CameraActivity.controllerResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.controllerResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new ControllerTask(this, 18));
        }
        if ((!isCameraUI && CameraActivity.secondaryResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.secondaryResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new ControllerTask(this, 12));
        }
        if ((!isCameraUI && CameraActivity.zoomResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.zoomResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new ApplyZoomTask(this, 28));
        }
        if ((!isCameraUI && CameraActivity.retryResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.retryResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 1));
            // Set on the calling thread. If that is not the UI thread, the posted retry task may
            // run later.
            hasBeenRetried = true;
        }
        if ((!isCameraUI && CameraActivity.processingResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.processingResetMode.equals(2))) {
            disableProcessing();
        }
    }

    public final void refreshBitrateLabel() {
        // The trailing space separates the number from the appended resource string.
        String str = String.valueOf(CameraActivity.bitrateValue) + " ";
        activity.bitrateText.setText(ResourceFormatter.appendString(activity.context, 2131624755, new StringBuilder().append(str)));
    }

    /**
     * cachedScreenMode is unboxed by the switch, so it must be non-null. Values other than 0 to 2
     * leave both labels as they are.
     */
    public final void refreshOrientationLabels() {
        switch (cachedScreenMode) {
            case 0:
                activity.orientationText.setText(2131624795);
                activity.orientationValueText.setText(2131624795);
                break;
            case 1:
                activity.orientationText.setText(2131624796);
                activity.orientationValueText.setText(2131624796);
                break;
            case 2:
                activity.orientationText.setText(2131624797);
                activity.orientationValueText.setText(2131624797);
                break;
        }
    }

    /**
     * Outside manual mode (1) the zoom controls are dimmed to half opacity and made unclickable.
     */
    public final void updateZoomButtons3() {
        if (CameraActivity.manualMode.equals(1)) {
            activity.zoomControls.setAlpha(1.0f);
            activity.zoomUpButton.setClickable(true);
            activity.zoomDownButton.setClickable(true);
            return;
        }
        activity.zoomControls.setAlpha(0.5f);
        activity.zoomUpButton.setClickable(false);
        activity.zoomDownButton.setClickable(false);
    }

    /**
     * Cycles 0→1→2→0 when whatNext is true and in reverse when it is false. A value outside 0 to 2
     * is left unchanged but is still saved under "alm".
     */
    public final void toggleAlarmMode(boolean whatNext) {
        switch (CameraActivity.alarmMode) {
            case 0:
                if (whatNext) {
                    CameraActivity.alarmMode = 1;
                }
                else {
                    CameraActivity.alarmMode = 2;
                }
                break;
            case 1:
                if (whatNext) {
                    CameraActivity.alarmMode = 2;
                }
                else {
                    CameraActivity.alarmMode = 0;
                }
                break;
            case 2:
                if (whatNext) {
                    CameraActivity.alarmMode = 0;
                }
                else {
                    CameraActivity.alarmMode = 1;
                }
                break;
        }
        updateSwitchEnabled();
        activity.refreshSettings();
        updateExposureLabel();
        activity.prefs.saveInt("alm", CameraActivity.alarmMode);
        activity.settingsController.refreshOnUi();
    }

    /**
     * This is a no-op while video goes to HDMI, and nothing is saved in that case. Otherwise
     * save=true sets preview HDMI to 1 and false sets it to 0. Both keys are written every time.
     */
    public final void updateHdmiMode(boolean save) {
        if (CameraActivity.videoHdmi > 0) {
            return;
        }
        switch (CameraActivity.previewHdmi) {
            case 0:
                if (save) {
                    CameraActivity.previewHdmi = 1;
                }
                break;
            case 1:
                if (!save) {
                    CameraActivity.previewHdmi = 0;
                }
                break;
        }
        SharedPreferences.Editor editor = ((SharedPreferences) activity.prefs.preferences).edit();
        editor.putInt("video_hdmi", CameraActivity.videoHdmi);
        editor.putInt("preview_hdmi", CameraActivity.previewHdmi);
        editor.apply();
        switch (CameraActivity.previewHdmi) {
            case 0:
                activity.hdmiPreviewText.setText(2131624618);
                break;
            case 1:
                activity.hdmiPreviewText.setText(2131624621);
                break;
        }
        activity.previewReady = false;
        HdmiOutput hdmiOutput = activity.hdmiOutput;
        // The HDMI output is stopped only when neither video nor preview uses it. The stop task is
        // posted to the output's own handler.
        if (hdmiOutput != null && CameraActivity.videoHdmi == 0 && CameraActivity.previewHdmi == 0) {
            Handler handler = hdmiOutput.handler;
            if (handler != null) {
                handler.post(new HdmiTask(hdmiOutput, 15));
            }
            hdmiOutput.running = false;
        }
        showPresentationDialog("changePreviewHDMI");
    }

    /**
     * Encoder override: only when a button press started the reset, no camera switch is running,
     * the override is on and cachedEncoderMode is 1 to 3. In that case the encoder state becomes
     * 3, 4 or 5. In every other case the state saved before the override is restored.
     */
    public final void applyEncoderSettings() {
        // cachedEncoderMode is unboxed through equals, so it must be non-null whenever the first
        // three checks pass.
        if (!buttonPressed || isCameraSwitching || !CameraActivity.encoderOverride.equals(1) || !(cachedEncoderMode.equals(1) || cachedEncoderMode.equals(2) || cachedEncoderMode.equals(3))) {
            activity.hostActivity.runOnUiThread(new UiTask(this, 7));
            // pendingState is not cleared after restoring, so a later restore reuses it. With no
            // saved state, a leftover override state (3 to 5) falls back to 0.
            if (pendingState > 0) {
                CameraActivity.encoderState = pendingState;
            }
            else {
                if (CameraActivity.encoderState.equals(3) || CameraActivity.encoderState.equals(4) || CameraActivity.encoderState.equals(5)) {
                    CameraActivity.encoderState = 0;
                }
            }
            CameraActivity.restoreEncoderState();
            return;
        }
        if (cachedEncoderMode.equals(1)) {
            activity.hostActivity.runOnUiThread(new UiTask(this, 4));
        }
        else {
            if (cachedEncoderMode.equals(2)) {
                activity.hostActivity.runOnUiThread(new UiTask(this, 5));
            }
            else {
                if (cachedEncoderMode.equals(3)) {
                    activity.hostActivity.runOnUiThread(new UiTask(this, 6));
                }
            }
        }
        // The pre-override state is remembered only if the current state is not an override
        // itself. Otherwise a second call would save 3 to 5 as the state to return to.
        if (!CameraActivity.encoderState.equals(3) && !CameraActivity.encoderState.equals(4) && !CameraActivity.encoderState.equals(5)) {
            pendingState = CameraActivity.encoderState;
        }
        if (cachedEncoderMode.equals(1)) {
            CameraActivity.encoderState = 3;
        }
        else {
            if (cachedEncoderMode.equals(2)) {
                CameraActivity.encoderState = 4;
            }
            else {
                if (cachedEncoderMode.equals(3)) {
                    CameraActivity.encoderState = 5;
                }
                else {
                    CameraActivity.encoderState = 0;
                }
            }
        }
        CameraActivity.applyEncoderState();
    }

    /**
     * Closes every open panel and clears its flag. It does nothing in deferred mode unless
     * forceReset is set. Flags are cleared right away, while the view changes are posted to the UI
     * thread.
     */
    public final void resetAllModes(boolean keepFocusLocked, boolean reverseDirection, boolean updateUiSwitch, boolean forceReset) {
        if (activity.deferredMode && !forceReset) {
            return;
        }
        if (activity.eisButton.isSelected() || activity.eisPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 6));
        }
        isEisEnabled = false;
        if (activity.sidePanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 8));
        }
        if (activity.audioButton.isSelected() || activity.audioPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 9));
        }
        audioPanelShown = false;
        if (activity.dialogButton.isSelected() || activity.dialogPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 10));
        }
        dialogShown = false;
        if (activity.gridButton.isSelected() || activity.gridPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 11));
        }
        isGridShown = false;
        if (activity.changePanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 12));
        }
        hasChanged = false;
        if (activity.trackButton.isSelected() || activity.trackPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 13));
            stopBleScan();
            refreshPreviewUi();
        }
        hasAudioTrack = false;
        activity.hostActivity.runOnUiThread(new UiActionTask(this, 14));
        if (activity.extraPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 15));
        }
        // isCameraSwitching and buttonPressed are set before applyEncoderSettings reads them, so
        // this order must be kept.
        isCameraSwitching = reverseDirection;
        if (activity.colorButton.isSelected() || activity.colorPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 16));
        }
        colorOverlayShown = false;
        activity.hostActivity.runOnUiThread(new UiTask(this, 21));
        isFocusing = false;
        activity.hostActivity.runOnUiThread(new UiTask(this, 24));
        isAutoFocusEnabled = false;
        refreshUi2();
        // This touches the view directly instead of posting, so this method has to run on the UI
        // thread.
        activity.infoPanel.setVisibility(View.GONE);
        infoPanelShown = false;
        activity.hostActivity.runOnUiThread(new UiActionTask(this, 7));
        buttonPressed = updateUiSwitch;
        applyEncoderSettings();
        // keepFocusLocked skips the refresh and the menu updates.
        if (!keepFocusLocked) {
            scheduleRefresh();
            updateMenuState();
            updateMenuState2();
        }
        View view = activity.focusView;
        InputMethodManager imm = (InputMethodManager) activity.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (activity.deferredMode) {
            return;
        }
        if (!activity.deferredMode) {
            CameraSettingsController2 sc = activity.settingsController;
            // Pending changes are applied only when no dialog, EIS, audio panel or audio mode is
            // open. A preview change outranks a profile change, which outranks a setting change.
            // The tier that runs also clears the counters of the tiers below it.
            if (!sc.dialogShown && !sc.isEisEnabled && !sc.audioPanelShown && !sc.isAudioEnabled) {
                if (activity.previewChangeCount > 0) {
                    activity.settingsController.activity.previewChangeCount = 0;
                    activity.settingsController.activity.profileChangeCount = 0;
                    activity.settingsController.activity.settingChangeCount = 0;
                    activity.settingsController.activity.hostActivity.runOnUiThread(new UiTask(activity.settingsController, 15));
                    activity.settingsController.refreshMeter();
                    activity.settingsController.tryStartPreview(true);
                }
                else {
                    if (activity.profileChangeCount > 0) {
                        activity.settingsController.activity.profileChangeCount = 0;
                        activity.settingsController.activity.settingChangeCount = 0;
                        activity.settingsController.activity.hostActivity.runOnUiThread(new ApplyZoomTask(activity.settingsController, 1));
                        activity.settingsController.refreshMeter();
                        activity.settingsController.switchProfile(CameraActivity.profileName, true);
                    }
                    else {
                        if (activity.settingChangeCount > 0) {
                            activity.settingsController.activity.settingChangeCount = 0;
                            activity.settingsController.activity.hostActivity.runOnUiThread(new ApplyZoomTask(activity.settingsController, 2));
                            activity.settingsController.refreshMeter();
                            // With no active session the preview is started fresh. Otherwise it is
                            // restarted.
                            if (activity.activeSession == null) {
                                activity.settingsController.tryStartPreview(true);
                            }
                            else {
                                activity.restartPreview("checkIfSettingChanged", false, 0, false);
                            }
                        }
                    }
                }
            }
        }
        // These three flags always end up false. The checks only avoid writing a value that is
        // already false.
        if (active) {
            active = false;
        }
        if (busyFlag) {
            busyFlag = false;
        }
        if (isWhiteBalanceLocked) {
            isWhiteBalanceLocked = false;
        }
    }

    /**
     * 0, or any stored value outside 1 to 4, keeps the default label id.
     */
    public final void refreshCameraKeysLabel() {
        int id = 2131624562;
        switch (((SharedPreferences) activity.prefs.preferences).getInt("use_camera_keys_action", 0)) {
            case 1:
                id = 2131624779;
                break;
            case 2:
                id = 2131624778;
                break;
            case 3:
                id = 2131624777;
                break;
            case 4:
                id = 2131624780;
                break;
        }
        activity.cameraKeysText.setText(id);
    }

    /**
     * Any aspect mode other than 1 or 2 uses the default label id.
     */
    public final void refreshAspectLabel() {
        if (CameraActivity.aspectMode.equals(1)) {
            activity.aspectText.setText(2131624601);
        }
        else {
            if (CameraActivity.aspectMode.equals(2)) {
                activity.aspectText.setText(2131624600);
            }
            else {
                activity.aspectText.setText(2131624562);
            }
        }
    }

    /**
     * Same rule as the zoom buttons: the exposure controls are fully active only in manual mode 1.
     */
    public final void updateExposureButtons() {
        if (CameraActivity.manualMode.equals(1)) {
            activity.exposureControls.setAlpha(1.0f);
            activity.exposureDownButton.setClickable(true);
            activity.exposureUpButton.setClickable(true);
            return;
        }
        activity.exposureControls.setAlpha(0.5f);
        activity.exposureDownButton.setClickable(false);
        activity.exposureUpButton.setClickable(false);
    }

    /**
     * The alarm is cancelled first. The alarm type flips between 0 and 1 only while an alarm mode
     * is active. Other type values are left as they are but are still saved.
     */
    public final void adjustAlarmOffsets() {
        activity.cancelAlarm();
        if (CameraActivity.alarmMode > 0) {
            switch (CameraActivity.alarmType) {
                case 0:
                    CameraActivity.alarmType = 1;
                    break;
                case 1:
                    CameraActivity.alarmType = 0;
                    break;
            }
        }
        activity.refreshSettings();
        activity.settingsController.computeMaxOffset();
        // Shrinks both offsets evenly so their sum fits the limit. Example: start 10, end 6, limit
        // 12 gives total 4, so start becomes 8 and end 4. If one side would go negative, the other
        // keeps the combined remainder. Example: start 1, end 9, limit 6 gives newStart -1, so end
        // becomes 6 and start 0.
        if (CameraActivity.offsetStart + CameraActivity.offsetEnd >= activity.settingsController.jpegQuality) {
            int total = (CameraActivity.offsetStart + CameraActivity.offsetEnd) - activity.settingsController.jpegQuality;
            int newStart = CameraActivity.offsetStart - (total / 2);
            int newEnd = CameraActivity.offsetEnd - (total / 2);
            if (newStart >= 0 && newEnd >= 0) {
                CameraActivity.offsetStart = newStart;
                CameraActivity.offsetEnd = newEnd;
            }
            else {
                if (newStart >= 0) {
                    CameraActivity.offsetStart = newStart + newEnd;
                    CameraActivity.offsetEnd = 0;

                }
                else {
                    if (newEnd >= 0) {
                        CameraActivity.offsetEnd = newEnd + newStart;
                        CameraActivity.offsetStart = 0;
                    }
                }
            }
            // This also runs when the sum exactly equals the limit (total 0), which reapplies and
            // saves unchanged offsets.
            activity.settingsController.activity.applyOffsets();
            activity.settingsController.updateOffsetLabels();
            activity.settingsController.activity.prefs.saveOffsets();
        }
        activity.settingsController.refreshOnUi();
        updateStabilizationLabel();
        activity.prefs.saveInt("alm_type", CameraActivity.alarmType);
    }

    /**
     * Steps the main (isVideo) or sub size index one place in the cycle order. It returns early
     * only for the main index while the resolution is locked. Values outside the cycle are left
     * unchanged but are still saved.
     */
    public final void cycleResolution(boolean right, boolean isVideo) {
        boolean screenNeedsRepaint = false;

        // Cycle order: -1, 0, 20, 21, 22, 1, 2, ... 6, then back to -1.
        if (isVideo) {
            if (activity.resolutionLocked) {
                return;
            }
            switch (CameraActivity.mainSizeIndex) {
                case -1:
                    if (right) {
                        CameraActivity.mainSizeIndex = 0;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 6;
                    }
                    break;
                case 0:
                    if (right) {
                        CameraActivity.mainSizeIndex = 20;
                    }
                    else {
                        CameraActivity.mainSizeIndex = -1;
                    }
                    break;
                case 1:
                    if (right) {
                        CameraActivity.mainSizeIndex = 2;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 22;
                    }
                    break;
                case 2:
                    if (right) {
                        CameraActivity.mainSizeIndex = 3;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 1;
                    }
                    break;
                case 3:
                    if (right) {
                        CameraActivity.mainSizeIndex = 4;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 2;
                    }
                    break;
                case 4:
                    if (right) {
                        CameraActivity.mainSizeIndex = 5;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 3;
                    }
                    break;
                case 5:
                    if (right) {
                        CameraActivity.mainSizeIndex = 6;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 4;
                    }
                    break;
                case 6:
                    if (right) {
                        CameraActivity.mainSizeIndex = -1;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 5;
                    }
                    break;
                case 20:
                    if (right) {
                        CameraActivity.mainSizeIndex = 21;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 0;
                    }
                    break;
                case 21:
                    if (right) {
                        CameraActivity.mainSizeIndex = 22;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 20;
                    }
                    break;
                case 22:
                    if (right) {
                        CameraActivity.mainSizeIndex = 1;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 21;
                    }
                    break;
            }
            activity.onMainSizeChanged();
            // Without GPU preview the surface is resized directly and the preview always restarts.
            // With GPU preview it restarts only if the fitted size differs from the current one.
            if (!CameraActivity.isMainGpuPreview()) {
                activity.previewReady = false;
                activity.mainSurface.setSurfaceSize(computePreviewSize(CameraActivity.mainSizeIndex, false));
                HdmiOutput hdmiOutput = activity.hdmiOutput;
                if (hdmiOutput != null) {
                    Size size = computePreviewSize(CameraActivity.mainSizeIndex, false);
                    if (hdmiOutput.mainOutput != null) {
                        Handler handler = hdmiOutput.handler;
                        if (handler != null) {
                            handler.post(new HdmiResizeTask(hdmiOutput, size, 0));
                        }
                    }
                }
                screenNeedsRepaint = true;
            }
            else {
                if (activity.gpuRenderer != null) {
                    activity.gpuRenderer.mainFullSize = CameraActivity.mainSizeIndex.equals(-1);
                    RenderTarget target = activity.gpuRenderer.target;
                    if (target != null) {
                        // The recorded size is zeroed so that it cannot equal the next size.
                        target.lastWidth = 0;
                        target.lastHeight = 0;
                    }
                    // Each configured flag is dropped while its preview is set up and raised again
                    // afterwards. The dirty flag is cleared before the flag is raised.
                    activity.gpuRenderer.mainConfigured = false;
                    activity.configureMainPreview();
                    activity.gpuRenderer.mainDirty = false;
                    activity.gpuRenderer.mainConfigured = true;
                    activity.gpuRenderer.subConfigured = false;
                    activity.startMainPreview();
                    activity.gpuRenderer.subDirty = false;
                    activity.gpuRenderer.subConfigured = true;
                }
                Size size = CameraMathUtils.fitSize(CameraActivity.displaySize, computePreviewSize(CameraActivity.mainSizeIndex, false), computePreviewSize(CameraActivity.subSizeIndex, false));
                // While video goes to HDMI, the size is fitted to the preview size of index 2
                // instead of the display.
                if (CameraActivity.videoHdmi > 0 && activity.hdmiOutput != null) {
                    size = CameraMathUtils.fitSize(computePreviewSize(2, false), computePreviewSize(CameraActivity.mainSizeIndex, false), computePreviewSize(CameraActivity.subSizeIndex, false));
                }
                screenNeedsRepaint = !size.equals(activity.currentPreviewSize);
            }
        }
        else {
            switch (CameraActivity.subSizeIndex) {
                case -1:
                    if (right) {
                        CameraActivity.subSizeIndex = 0;
                    }
                    else {
                        CameraActivity.subSizeIndex = 6;
                    }
                    break;
                case 0:
                    if (right) {
                        CameraActivity.subSizeIndex = 20;
                    }
                    else {
                        CameraActivity.subSizeIndex = -1;
                    }
                    break;
                case 1:
                    if (right) {
                        CameraActivity.subSizeIndex = 2;
                    }
                    else {
                        CameraActivity.subSizeIndex = 22;
                    }
                    break;
                case 2:
                    if (right) {
                        CameraActivity.subSizeIndex = 3;
                    }
                    else {
                        CameraActivity.subSizeIndex = 1;
                    }
                    break;
                case 3:
                    if (right) {
                        CameraActivity.subSizeIndex = 4;
                    }
                    else {
                        CameraActivity.subSizeIndex = 2;
                    }
                    break;
                case 4:
                    if (right) {
                        CameraActivity.subSizeIndex = 5;
                    }
                    else {
                        CameraActivity.subSizeIndex = 3;
                    }
                    break;
                case 5:
                    if (right) {
                        CameraActivity.subSizeIndex = 6;
                    }
                    else {
                        CameraActivity.subSizeIndex = 4;
                    }
                    break;
                case 6:
                    if (right) {
                        CameraActivity.subSizeIndex = -1;
                    }
                    else {
                        CameraActivity.subSizeIndex = 5;
                    }
                    break;
                case 20:
                    if (right) {
                        CameraActivity.subSizeIndex = 21;
                    }
                    else {
                        CameraActivity.subSizeIndex = 0;
                    }
                    break;
                case 21:
                    if (right) {
                        CameraActivity.subSizeIndex = 22;
                    }
                    else {
                        CameraActivity.subSizeIndex = 20;
                    }
                    break;
                case 22:
                    if (right) {
                        CameraActivity.subSizeIndex = 1;
                    }
                    else {
                        CameraActivity.subSizeIndex = 21;
                    }
                    break;
            }
            if (!CameraActivity.isSubGpuPreview()) {
                activity.subSurface.setSurfaceSize(computePreviewSize(CameraActivity.mainSizeIndex, false));
                HdmiOutput hdmiOutput = activity.hdmiOutput;
                if (hdmiOutput != null) {
                    Size size = computePreviewSize(CameraActivity.mainSizeIndex, false);
                    if (hdmiOutput.subOutput != null) {
                        Handler handler = hdmiOutput.handler;
                        if (handler != null) {
                            handler.post(new HdmiResizeTask(hdmiOutput, size, 1));
                        }
                    }
                }
            }
            else {
                if (activity.gpuRenderer != null) {
                    activity.gpuRenderer.subFullSize = CameraActivity.subSizeIndex.equals(-1);
                    RenderTarget target = activity.gpuRenderer.target;
                    if (target != null) {
                        target.lastWidth = 0;
                        target.lastHeight = 0;
                    }
                }
                activity.configureSubPreview();
                activity.startSubPreview();
                Size size = CameraMathUtils.fitSize(CameraActivity.displaySize, computePreviewSize(CameraActivity.mainSizeIndex, false), computePreviewSize(CameraActivity.subSizeIndex, false));
                if (CameraActivity.videoHdmi > 0 && activity.hdmiOutput != null) {
                    size = CameraMathUtils.fitSize(computePreviewSize(2, false), computePreviewSize(CameraActivity.mainSizeIndex, false), computePreviewSize(CameraActivity.subSizeIndex, false));
                }
                screenNeedsRepaint = !size.equals(activity.currentPreviewSize);
            }
        }
        updateStatusText(isVideo);
        activity.prefs.saveResolution(isVideo);
        if (screenNeedsRepaint) {
            // The restart uses a delay argument of 100.
            activity.restartPreview("changePreviewGPU", false, 100, false);
        }
    }

    /**
     * Warns only for a positive recording size that differs from the default, and only with manual
     * mode, a custom encoder, high bitrate or the raw codec.
     */
    public final boolean needsRecordingSizeWarning() {
        if (CameraActivity.recordingSize > 0) {
            if (!CameraActivity.recordingSize.equals(CameraActivity.defaultRecordingSize)) {
                return (CameraActivity.manualMode.equals(1) || activity.customEncoder || CameraActivity.highBitrate || CameraActivity.videoCodec.equals("raw")) ? true : false;
            }
            return false;
        }
        return false;
    }

    public final void resetSizeSliders() {
        activity.resetMainSlider();
        activity.resetSubSlider();
        // The main slider spans 1 to 5 and the sub slider spans 1 to 7. Both are reset before
        // their ranges are set.
        activity.mainSlider.setRange(new Size(1, 1), new Size(1, 5));
        activity.subSlider.setRange(new Size(1, 1), new Size(1, 7));
    }

    /**
     * A codec that needs a newer API level or a missing decoder is shown with the avc label.
     * CameraActivity.videoCodec itself is not changed. An unknown codec name leaves the label
     * untouched.
     */
    public final void refreshCodecLabel() {
        switch (CameraActivity.videoCodec) {
            case "apv":
                if (Build.VERSION.SDK_INT >= 36 && activity.isCodecSupported("video/apv")) {
                    activity.codecText.setText(codecLabel(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(codecLabel("avc"));
                }
                break;
            case "av1":
                if (Build.VERSION.SDK_INT >= 29 && activity.isCodecSupported("video/av01")) {
                    activity.codecText.setText(codecLabel(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(codecLabel("avc"));
                }
                break;
            case "avc":
                activity.codecText.setText(codecLabel(CameraActivity.videoCodec));
                break;
            case "hevc":
                if (activity.isCodecSupported("video/hevc")) {
                    activity.codecText.setText(codecLabel(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(codecLabel("avc"));
                }
                break;
            case "vp8":
                if (activity.isCodecSupported("video/x-vnd.on2.vp8")) {
                    activity.codecText.setText(codecLabel(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(codecLabel("avc"));
                }
                break;
            case "vp9":
                if (activity.isCodecSupported("video/x-vnd.on2.vp9")) {
                    activity.codecText.setText(codecLabel(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(codecLabel("avc"));
                }
                break;
            case "dolby":
                if (activity.isCodecSupported("video/dolby-vision")) {
                    activity.codecText.setText(codecLabel(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(codecLabel("avc"));
                }
                break;
            case "raw":
                // Raw counts as available only when rawCapability is positive.
                if (activity.rawCapability > 0) {
                    activity.codecText.setText(codecLabel(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(codecLabel("avc"));
                }
                break;
        }
    }

    public final void refreshLocationLabel() {
        String string;
        if (CameraActivity.locationMode.equals(0)) {
            string = activity.context.getString(2131624809);
        }
        else if (CameraActivity.locationMode.equals(1)) {
            string = activity.context.getString(2131624808);
        }
        else {
            // Any location mode other than 0 or 1 shows a dash.
            string = "—";
        }
        activity.locationText.setText(string);
    }
}
