package unnamed;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

/**
 * Settings logic for the camera activity: cycles capture modes, refreshes their labels and saves
 * each choice through the activity's settings store. Most mode values are static on
 * CameraActivity, so changes made here are seen by every instance.
 */
public final class CameraSettingsController2 {
    public final CameraActivity activity;
    public boolean isCameraSwitching;
    public Timer autoFocusTimer;
    public final ArrayList cameraOptions;
    public boolean isSwitching;
    public int pendingState;
    public boolean buttonPressed;
    public Boolean busy2;
    public Boolean paused;
    public boolean hasChanged;
    public Timer refreshTimer;
    public Boolean animating;
    public String statusText;
    public Integer cameraIndex;
    public boolean inProgress;
    public final float enabledAlpha;
    public final float disabledAlpha;
    public final CacheStore cameraHelper;
    public final CacheStore backCameraHandle;
    public static Integer cachedMode;
    public static Integer cachedEncoderMode;
    public static String lastLabel;

    /**
     * Values outside 0 to 3 leave the text unchanged. The overlay, assist and marker labels use
     * the same four strings for 0 to 3.
     */
    public final void updateModeLabel6() {
        switch (CameraActivity.overlayMode) {
            case 0:
                this.activity.overlayModeText.setText(2131624142);
                break;
            case 1:
                this.activity.overlayModeText.setText(2131624346);
                break;
            case 2:
                this.activity.overlayModeText.setText(2131624345);
                break;
            case 3:
                this.activity.overlayModeText.setText(2131624141);
                break;
        }
    }

    public final void refreshOnUiThread3() {
        this.activity.hostActivity.runOnUiThread(new ButtonRunnable(this, 25));
    }

    /**
     * Clears the pending request, callback, surface and reader, and their flags, before posting
     * work. The background task is posted only when a background handler exists.
     */
    public final void resetPendingState() {
        this.activity.pendingRequest = null;
        this.activity.pendingCallback = null;
        this.activity.requestPending = false;
        this.activity.pendingSurface = null;
        this.activity.pendingReader = null;
        this.activity.readerPending = false;
        this.activity.hostActivity.runOnUiThread(new ButtonRunnable(this, 21));
        if (this.activity.backgroundHandler != null) {
            this.activity.backgroundHandler.post(new DelayedAction(this, 29));
        }
    }

    public final void cycleNoiseReduction(boolean forward) {
        if (this.activity.noiseReductionModes != null && this.activity.noiseReductionModes.length != 0) {
            // The session key is taken before the mode changes so it can be compared with the key
            // computed after the change. A change that alters the key needs a full camera restart,
            // and any other change is applied to the running request.
            var previousKey = this.activity.computeSessionKey(CameraActivity.cameraId, this.activity.sessionVariant, CameraActivity.frameRate, CameraActivity.videoSize, CameraActivity.previewFormat, CameraActivity.outputFormat, CameraActivity.streamConfig, CameraActivity.noiseReductionMode, CameraActivity.sizeListMode, CameraActivity.videoCodec, CameraActivity.encoderSetting);
            int previousMode = CameraActivity.noiseReductionMode;

            // The cycle wraps at both ends. With modes {0, 1, 2}, forward from 2 gives 0 and
            // backward from 0 gives 2.
            for (int index = 0; index < this.activity.noiseReductionModes.length; ++index) {
                if (this.activity.noiseReductionModes[index] == CameraActivity.noiseReductionMode) {
                    if (forward) {
                        if (index + 1 == this.activity.noiseReductionModes.length) {
                            CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[0];
                        } else {
                            CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[index + 1];
                        }
                    } else if (index - 1 == -1) {
                        CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[this.activity.noiseReductionModes.length - 1];
                    } else {
                        CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[index - 1];
                    }
                    break;
                }
            }

            // If the current mode is not in the list, the loop leaves it unchanged and this falls
            // back to the first entry. With a one-entry list, the cycle lands on that entry too.
            if (previousMode == CameraActivity.noiseReductionMode) {
                CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[0];
            }

            this.updateTimerText();
            // The choice is saved per camera under "nr_" followed by the camera id.
            this.activity.settings.save(PreferenceStore.keyWithPrefix(this.activity.settings, "nr_").append(CameraActivity.cameraId).toString(), CameraActivity.noiseReductionMode);
            var newKey = this.activity.computeSessionKey(CameraActivity.cameraId, this.activity.sessionVariant, CameraActivity.frameRate, CameraActivity.videoSize, CameraActivity.previewFormat, CameraActivity.outputFormat, CameraActivity.streamConfig, CameraActivity.noiseReductionMode, CameraActivity.sizeListMode, CameraActivity.videoCodec, CameraActivity.encoderSetting);
            // A different key restarts the camera under the tag "changeNR" with a 300 ms delay. An
            // equal key only re-sends the listed request keys and marks the settings and the
            // preview renderer for update.
            if (!previousKey.equals(newKey)) {
                this.activity.restartCamera("changeNR", false, 300, false);
            } else {
                // Every key in this list is re-applied along with noise reduction, not only
                // NOISE_REDUCTION_MODE.
                ArrayList keys = new ArrayList();
                keys.add(CaptureRequest.NOISE_REDUCTION_MODE.getName());
                keys.add(ControlKeys.controlModeKey.getName());
                keys.add(ControlKeys.controlLevelKey.getName());
                keys.add(ExposureKeys.exposureModeKey.getName());
                keys.add(ExposureKeys.exposureLevelKey.getName());
                keys.add(VideoKeys.videoModeKey.getName());
                keys.add(CaptureKeys.captureModeKey.getName());
                keys.add(HdrKeys.hdrModeKey.getName());
                keys.add(HdrKeys.hdrLevelKey.getName());
                keys.add(HdrKeys.hdrStrengthKey.getName());
                keys.add(HdrKeys.hdrEnableKey.getName());
                this.activity.updateRequestKeys(keys, false);
                this.activity.refreshCaptureRequest();
                this.activity.reapplySettings(false, this.activity.recording && !CameraActivity.activeProfile.equals(CameraActivity.defaultProfile));
                this.activity.settingsChanged = true;
                this.activity.previewRenderer.needsUpdate = true;
            }
        }
    }

    /**
     * Returns true only when a request builder exists and reading the key throws nothing. Any
     * exception counts as unsupported, and the value read is discarded.
     */
    public final boolean isKeySupported(CaptureRequest.Key key) {
        try {
            if (this.activity.requestBuilder != null) {
                this.activity.requestBuilder.get(key);
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Returns true only if every permission check returns 0. An empty array yields true.
     */
    public final boolean hasPermissions(String[] permissions) {
        String[] all = permissions;
        int count = permissions.length;

        for (int index = 0; index < count; ++index) {
            String permission = all[index];
            if (PermissionCheck.checkPermission(this.activity.hostActivity, permission) != 0) {
                return false;
            }
        }

        return true;
    }

    public final void updateAssistModeLabel() {
        switch (CameraActivity.assistMode) {
            case 0:
                this.activity.assistModeText.setText(2131624142);
                break;
            case 1:
                this.activity.assistModeText.setText(2131624346);
                break;
            case 2:
                this.activity.assistModeText.setText(2131624345);
                break;
            case 3:
                this.activity.assistModeText.setText(2131624141);
                break;
        }
    }

    public final void updateExposureLabel2() {
        // Only 0, 1, 3, 5 and 10 set the text, and any other count leaves the label as it was. The
        // numbered cases fall through into an empty default.
        switch (CameraActivity.countdownSeconds) {
            case 0:
                this.activity.countdownText.setText(2131624562);
                return;
            case 1:
            case 3:
            case 5:
            case 10:
                TextView label = this.activity.countdownText;
                Object[] formatArgs = new Object[]{CameraActivity.countdownSeconds};
                label.setText(this.activity.getHostContext().getResources().getString(2131624587, formatArgs));
            default:
        }
    }

    public final void updateCodecButtons2() {
        // Only avc, hevc and dolby enable the codec option row. Other codecs dim it to half alpha
        // and stop both arrows from taking clicks.
        if (CameraActivity.videoCodec.equals("avc") || CameraActivity.videoCodec.equals("hevc") || CameraActivity.videoCodec.equals("dolby")) {
            this.activity.codecOptionRow.setAlpha(1.0F);
            this.activity.codecOptionPrev.setClickable(true);
            this.activity.codecOptionNext.setClickable(true);
        } else {
            this.activity.codecOptionRow.setAlpha(0.5F);
            this.activity.codecOptionPrev.setClickable(false);
            this.activity.codecOptionNext.setClickable(false);
        }

        this.activity.hostActivity.runOnUiThread(new CodecUiTask(this.activity, 15));
    }

    public final void cycleAbMode(boolean forward) {
        if (this.activity.antibandingModes != null && this.activity.antibandingModes.length != 0) {
            int previousMode = CameraActivity.antibandingMode;

            for (int index = 0; index < this.activity.antibandingModes.length; ++index) {
                if (this.activity.antibandingModes[index] == CameraActivity.antibandingMode) {
                    if (forward) {
                        // The loop index is changed in place, but the loop breaks right after, so
                        // the iteration is not disturbed.
                        ++index;
                        if (index == this.activity.antibandingModes.length) {
                            CameraActivity.antibandingMode = this.activity.antibandingModes[0];
                        } else {
                            CameraActivity.antibandingMode = this.activity.antibandingModes[index];
                        }
                    } else {
                        --index;
                        if (index == -1) {
                            CameraActivity.antibandingMode = this.activity.antibandingModes[this.activity.antibandingModes.length - 1];
                        } else {
                            CameraActivity.antibandingMode = this.activity.antibandingModes[index];
                        }
                    }
                    break;
                }
            }

            // This uses the same fallback as noise reduction: an unlisted current mode, or a cycle
            // that ends where it began, resets to the first entry.
            if (previousMode == CameraActivity.antibandingMode) {
                CameraActivity.antibandingMode = this.activity.antibandingModes[0];
            }

            this.updateLabels();
            this.updateModeLabel4();
            // The change goes to the camera handler only when that handler exists. A failure to
            // post is logged, and the value is still saved below.
            if (this.activity.cameraHandler != null) {
                try {
                    this.activity.cameraHandler.post(new HandlerTaskB(this, 17));
                } catch (Exception e) {
                    this.activity.logError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }

            this.activity.settings.save(PreferenceStore.keyWithPrefix(this.activity.settings, "ab_").append(CameraActivity.cameraId).toString(), CameraActivity.antibandingMode);
        }
    }

    public final void cycleOrientation(boolean forward) {
        // busy2 and paused are Boolean and are unboxed here, so both must be non-null. Orientation
        // cannot change while recording.
        if (this.activity.recording || this.busy2 || this.paused) {
            return;
        }

        // The forward order is 0, 1, 8, 9, 10, then back to 0, and backward runs in reverse. -1
        // steps like 10: forward gives 0 and backward gives 9. Any other value is left as it is,
        // but it is still applied and saved.
        switch (CameraActivity.orientation) {
            case -1:
            case 10:
                if (forward) {
                    CameraActivity.orientation = 0;
                } else {
                    CameraActivity.orientation = 9;
                }
                break;
            case 0:
                if (forward) {
                    CameraActivity.orientation = 1;
                } else {
                    CameraActivity.orientation = 10;
                }
                break;
            case 1:
                if (forward) {
                    CameraActivity.orientation = 8;
                } else {
                    CameraActivity.orientation = 0;
                }
                break;
            case 8:
                if (forward) {
                    CameraActivity.orientation = 9;
                } else {
                    CameraActivity.orientation = 1;
                }
                break;
            case 9:
                if (forward) {
                    CameraActivity.orientation = 10;
                } else {
                    CameraActivity.orientation = 8;
                }
        }

        this.updateShutterText2();
        this.activity.applyOrientation();
        this.activity.settings.save("orientation", CameraActivity.orientation);
        this.updateModeIcon();
    }

    /**
     * Returns whether id belongs to the first option with the longest non-empty entry at index 4.
     * Each option array needs at least five entries, with its id at index 0. Ties keep the earlier
     * option. If every index-4 entry is empty, only "-1" matches. id goes through String.valueOf,
     * so a null id compares as "null".
     */
    public final boolean isLongestMatch(String id) {
        String longestId = "-1";
        int longestLength = 0;
        Iterator iterator = this.cameraOptions.iterator();

        while (iterator.hasNext()) {
            String[] option = (String[]) iterator.next();
            if (!option[4].isEmpty() && option[4].length() > longestLength) {
                longestLength = option[4].length();
                longestId = option[0];
            }
        }

        return String.valueOf(id).equals(longestId);
    }

    public final boolean isFpsSupported(int fps) {
        return this.isRangeSupported(fps, this.activity.fpsMatchMode);
    }

    public final void updateMarkerModeLabel() {
        switch (CameraActivity.markerMode) {
            case 0:
                this.activity.markerModeText.setText(2131624142);
                break;
            case 1:
                this.activity.markerModeText.setText(2131624346);
                break;
            case 2:
                this.activity.markerModeText.setText(2131624345);
                break;
            case 3:
                this.activity.markerModeText.setText(2131624141);
                break;
        }
    }

    public final void updateTorchModeLabel() {
        switch (CameraActivity.torchMode) {
            // Modes 1 and 2 have their own labels, while 0 and any other value share the default
            // label.
            case 1:
                this.activity.torchModeText.setText(2131624502);
                return;
            case 2:
                this.activity.torchModeText.setText(2131624501);
                return;
            default:
                this.activity.torchModeText.setText(2131624562);
        }
    }

    public final void updateSliderState() {
        // The tone arrows are enabled only when settings are adjustable and toneLevel is above 0.
        if (CameraActivity.isAdjustable() && CameraActivity.toneLevel > 0) {
            this.activity.toneRow.setAlpha(1.0F);
            this.activity.tonePrev.setClickable(true);
            this.activity.toneNext.setClickable(true);
        } else {
            this.activity.toneRow.setAlpha(0.5F);
            this.activity.tonePrev.setClickable(false);
            this.activity.toneNext.setClickable(false);
        }

    }

    public final void cycleAberration(boolean forward) {
        if (this.activity.aberrationModes != null && this.activity.aberrationModes.length != 0) {
            int previousMode = CameraActivity.aberrationMode;

            for (int index = 0; index < this.activity.aberrationModes.length; ++index) {
                if (this.activity.aberrationModes[index] == CameraActivity.aberrationMode) {
                    if (forward) {
                        if (index + 1 == this.activity.aberrationModes.length) {
                            CameraActivity.aberrationMode = this.activity.aberrationModes[0];
                        } else {
                            CameraActivity.aberrationMode = this.activity.aberrationModes[index + 1];
                        }
                    } else if (index - 1 == -1) {
                        CameraActivity.aberrationMode = this.activity.aberrationModes[this.activity.aberrationModes.length - 1];
                    } else {
                        CameraActivity.aberrationMode = this.activity.aberrationModes[index - 1];
                    }
                    break;
                }
            }

            // This uses the same first-entry fallback as the other mode cycles.
            if (previousMode == CameraActivity.aberrationMode) {
                CameraActivity.aberrationMode = this.activity.aberrationModes[0];
            }

            this.updateStatusText2();
            // Aberration is applied directly and never restarts the camera. The choice is saved
            // per camera under "aberration_".
            this.activity.applyAberrationMode();
            this.activity.previewRenderer.needsUpdate = true;
            this.activity.settings.save(PreferenceStore.keyWithPrefix(this.activity.settings, "aberration_").append(CameraActivity.cameraId).toString(), CameraActivity.aberrationMode);
        }
    }

    public final void toggleOverheatControl() {
        // A value of 1 turns into 0, and any other value turns into 1.
        if (CameraActivity.overheatControlAllowed.equals(1)) {
            CameraActivity.overheatControlAllowed = 0;
        } else {
            CameraActivity.overheatControlAllowed = 1;
        }

        this.updateOverheatControlLabel();
        this.activity.settings.save("overheat_control_allowed", CameraActivity.overheatControlAllowed);
    }

    /**
     * Only the video permissions decide the result. Missing audio or storage permissions change
     * settings but never return false. Each granted group resets its saved request count to 0.
     */
    public final boolean checkPermissions() {
        this.activity.storagePermissionMissing = false;
        int initialState = 1;
        int audioGranted = 1;
        int videoMissing = initialState;
        if (this.hasPermissions(CameraActivity.videoPermissions)) {
            CameraActivity.videoRequestCount = 0;
            this.activity.settings.save("nongranted_video_request_count", CameraActivity.videoRequestCount);
            videoMissing = 0;
        }

        if (this.hasPermissions(CameraActivity.audioPermissions)) {
            CameraActivity.audioRequestCount = 0;
            this.activity.settings.save("nongranted_audio_request_count", CameraActivity.audioRequestCount);
        } else {
            audioGranted = 0;
        }

        // Storage is checked only below API 30. From API 30 on, storagePermissionMissing stays
        // false.
        if (Build.VERSION.SDK_INT < 30) {
            if (this.hasPermissions(CameraActivity.storagePermissions)) {
                CameraActivity.storageRequestCount = 0;
                this.activity.settings.save("nongranted_storage_request_count", CameraActivity.storageRequestCount);
            } else {
                this.activity.storagePermissionMissing = true;
            }
        }

        // Without audio, the saved audio source becomes -1 and the active source is replaced by
        // the activity's default.
        if (audioGranted == 0) {
            CameraActivity.audioSource = -1;
            this.activity.settings.save("audiosource", CameraActivity.audioSource);
            CameraActivity.activeAudioSource = this.activity.defaultAudioSource();
        }

        // The permission view is shown (VISIBLE, 0) while video permissions are missing and hidden
        // (GONE, 8) once they are granted.
        if (videoMissing != 0) {
            this.activity.permissionView.setVisibility(0);
            return false;
        } else {
            this.activity.permissionView.setVisibility(8);
            return true;
        }
    }

    /**
     * Match mode 2 accepts a range whose lower or upper bound equals fps. Any other mode needs a
     * fixed range with both bounds equal to fps. For example, [15, 30] matches fps 30 only in mode
     * 2, while [30, 30] matches in either mode. A null range list gives false.
     */
    public final boolean isRangeSupported(int fps, int matchMode) {
        if (this.activity.fpsRanges != null) {
            Iterator iterator = this.activity.fpsRanges.iterator();

            while (iterator.hasNext()) {
                Range range = (Range) iterator.next();
                if (matchMode == 2) {
                    if (((Integer) range.getLower()).intValue() == fps || ((Integer) range.getUpper()).intValue() == fps) {
                        return true;
                    }
                } else if (((Integer) range.getLower()).intValue() == fps && ((Integer) range.getUpper()).intValue() == fps) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void updateRecordTriggerLabel() {
        switch (CameraActivity.recordTriggerMode) {
            case 0:
                this.activity.recordTriggerText.setText(2131624279);
                break;
            case 1:
                this.activity.recordTriggerText.setText(2131624280);
                break;
            case 2:
                this.activity.recordTriggerText.setText(2131624790);
                break;
        }
    }

    public final void updateResolutionLabel2() {
        String resLabel2 = "";
        // At 10-bit depth with ten-bit active, hevc, vp9, av1 and the avc fallback show their
        // ten-bit profile and level. Dolby, apv and vp8 show the same pair at either depth. Any
        // codec not named here is labelled as avc. The label has the form "profile:level".
        if (this.getBitDepth().equals(10) && this.isTenBitActive()) {
            if (CameraActivity.videoCodec.equals("hevc")) {
                resLabel2 = CameraActivity.hevcTenBitProfile + ":" + CameraActivity.hevcTenBitLevel;
            } else if (CameraActivity.videoCodec.equals("dolby")) {
                resLabel2 = CameraActivity.dolbyProfile + ":" + CameraActivity.dolbyLevel;
            } else if (CameraActivity.videoCodec.equals("apv")) {
                resLabel2 = CameraActivity.apvProfile + ":" + CameraActivity.apvLevel;
            } else if (CameraActivity.videoCodec.equals("vp8")) {
                resLabel2 = CameraActivity.vp8Profile + ":" + CameraActivity.vp8Level;
            } else if (CameraActivity.videoCodec.equals("vp9")) {
                resLabel2 = CameraActivity.vp9TenBitProfile + ":" + CameraActivity.vp9TenBitLevel;
            } else if (CameraActivity.videoCodec.equals("av1")) {
                resLabel2 = CameraActivity.av1TenBitProfile + ":" + CameraActivity.av1TenBitLevel;
            } else {
                resLabel2 = CameraActivity.avcTenBitProfile + ":" + CameraActivity.avcTenBitLevel;
            }
        } else if (CameraActivity.videoCodec.equals("hevc")) {
            resLabel2 = CameraActivity.hevcProfile + ":" + CameraActivity.hevcLevel;
        } else if (CameraActivity.videoCodec.equals("dolby")) {
            resLabel2 = CameraActivity.dolbyProfile + ":" + CameraActivity.dolbyLevel;
        } else if (CameraActivity.videoCodec.equals("apv")) {
            resLabel2 = CameraActivity.apvProfile + ":" + CameraActivity.apvLevel;
        } else if (CameraActivity.videoCodec.equals("vp8")) {
            resLabel2 = CameraActivity.vp8Profile + ":" + CameraActivity.vp8Level;
        } else if (CameraActivity.videoCodec.equals("vp9")) {
            resLabel2 = CameraActivity.vp9Profile + ":" + CameraActivity.vp9Level;
        } else if (CameraActivity.videoCodec.equals("av1")) {
            resLabel2 = CameraActivity.av1Profile + ":" + CameraActivity.av1Level;
        } else {
            resLabel2 = CameraActivity.avcProfile + ":" + CameraActivity.avcLevel;
        }

        this.activity.codecProfileText.setText(resLabel2);
    }

    public final void onOptionClicked(int viewId) {
        // Options do nothing but show a toast when settings are not adjustable, or when the
        // high-fps limit is on and the frame rate is above 30.
        if (!CameraActivity.isAdjustable() || (this.activity.highFpsLimited && CameraActivity.frameRate > 30)) {
            this.activity.showToast(2131624302, 0);
        } else {
            switch (viewId) {
                // The primary and alternate 4:3 buttons toggle together. Turning them on clears
                // the other ratio buttons and sets frame guide mode 2. Turning them off hides the
                // guide and sets mode 0. pendingState is reset either way.
                case R.id.button_14bit:
                case R.id.button_alt43:
                    this.pendingState = 0;
                    if (!this.activity.aspect43Button.isSelected() && !this.activity.aspect43AltButton.isSelected()) {
                        this.activity.aspect185Button.setSelected(false);
                        this.activity.aspect179Button.setSelected(false);
                        this.activity.aspect219Button.setSelected(false);
                        this.activity.aspect235Button.setSelected(false);
                        this.activity.aspect43Button.setSelected(true);
                        this.activity.aspect235AltButton.setSelected(false);
                        this.activity.aspect43AltButton.setSelected(true);
                        CameraActivity.frameGuideMode = 2;
                        CameraActivity.showFrameGuide();
                        break;
                    } else {
                        CameraActivity.frameGuideMode = 0;
                        CameraActivity.hideFrameGuide();
                        this.activity.aspect43Button.setSelected(false);
                        this.activity.aspect43AltButton.setSelected(false);
                    }
                // The 4:3 deselect path falls through into this default and just leaves the
                // switch.
                default:
                    break;
                // The 17:9, 1.85 and 21:9 buttons act only after buttonPressed is set and never
                // while the camera is switching. Pressing the already selected ratio sets
                // cachedEncoderMode to 0. Otherwise it becomes 1 for 1.85, 2 for 17:9 and 3 for
                // 21:9, and is then applied and saved.
                case R.id.button_17_9:
                    if (this.buttonPressed && !this.isCameraSwitching) {
                        if (this.activity.aspect179Button.isSelected()) {
                            cachedEncoderMode = 0;
                        } else {
                            cachedEncoderMode = 2;
                        }

                        this.applyAspectMode();
                        this.activity.settings.saveAspectMode();
                    }
                    break;
                case R.id.button_1_85:
                    if (this.buttonPressed && !this.isCameraSwitching) {
                        if (this.activity.aspect185Button.isSelected()) {
                            cachedEncoderMode = 0;
                        } else {
                            cachedEncoderMode = 1;
                        }

                        this.applyAspectMode();
                        this.activity.settings.saveAspectMode();
                    }
                    break;
                case R.id.button_21_9:
                    if (this.buttonPressed && !this.isCameraSwitching) {
                        if (this.activity.aspect219Button.isSelected()) {
                            cachedEncoderMode = 0;
                        } else {
                            cachedEncoderMode = 3;
                        }

                        this.applyAspectMode();
                        this.activity.settings.saveAspectMode();
                    }
                    break;
                // The 2.35 pair toggles like the 4:3 pair, but uses frame guide mode 1.
                case R.id.button_235e_crop:
                case R.id.button_alt235e:
                    this.pendingState = 0;
                    if (!this.activity.aspect235Button.isSelected() && !this.activity.aspect235AltButton.isSelected()) {
                        this.activity.aspect185Button.setSelected(false);
                        this.activity.aspect179Button.setSelected(false);
                        this.activity.aspect219Button.setSelected(false);
                        this.activity.aspect43Button.setSelected(false);
                        this.activity.aspect235Button.setSelected(true);
                        this.activity.aspect43AltButton.setSelected(false);
                        this.activity.aspect235AltButton.setSelected(true);
                        CameraActivity.frameGuideMode = 1;
                        CameraActivity.showFrameGuide();
                    } else {
                        CameraActivity.frameGuideMode = 0;
                        CameraActivity.hideFrameGuide();
                        this.activity.aspect235Button.setSelected(false);
                        this.activity.aspect235AltButton.setSelected(false);
                    }
            }
        }

    }

    /**
     * Steps exposure compensation by one unit, only when exposureMode is 1 and compensation is
     * supported. The value stays within exposureCompensationRange. At a bound the press does
     * nothing, and nothing is posted or saved.
     */
    public final void stepZoom(boolean increase) {
        if (CameraActivity.exposureMode.equals(1)) {
            if (this.activity.exposureCompensationSupported) {
                if (increase) {
                    if (CameraActivity.exposureCompensation < (Integer) this.activity.exposureCompensationRange.getUpper()) {
                        CameraActivity.exposureCompensation = CameraActivity.exposureCompensation + 1;
                        this.activity.exposureCompensationText.setText(ViewUtils.formatExposureCompensation(CameraActivity.exposureCompensation, this.activity.exposureCompensationStep));
                        if (this.activity.cameraHandler != null) {
                            try {
                                this.activity.cameraHandler.post(new ClosePreviewTask(this, 20));
                            } catch (Exception e) {
                                this.activity.logError(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }

                        this.activity.settings.saveExposureCompensation();
                    }
                } else if (CameraActivity.exposureCompensation > (Integer) this.activity.exposureCompensationRange.getLower()) {
                    CameraActivity.exposureCompensation = CameraActivity.exposureCompensation - 1;
                    this.activity.exposureCompensationText.setText(ViewUtils.formatExposureCompensation(CameraActivity.exposureCompensation, this.activity.exposureCompensationStep));
                    if (this.activity.cameraHandler != null) {
                        try {
                            this.activity.cameraHandler.post(new ClosePreviewTask(this, 21));
                        } catch (Exception e) {
                            this.activity.logError(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    }

                    this.activity.settings.saveExposureCompensation();
                }
            }

        }
    }

    /**
     * The forward cycle is 0, 1, 2, then back to 0, and backward runs in reverse. Leaving 0
     * switches on only the effects whose levels are positive. Entering 0 turns effects off and
     * stops the preview capture, the auxiliary overlay and the capture session. An out-of-range
     * value is left unchanged, but it is still saved and the camera still restarts.
     */
    public final void togglePreviewGpu(boolean forward) {
        this.resetSizeSliders();
        switch (CameraActivity.previewGpu) {
            case 0:
                if (forward) {
                    CameraActivity.previewGpu = 1;
                    this.activity.previewGpuText.setText(2131624609);
                } else {
                    CameraActivity.previewGpu = 2;
                    this.activity.previewGpuText.setText(2131624565);
                }

                // effectsActive is set only when effectLevel is positive and effectEnabled equals
                // 1.
                if (CameraActivity.effectLevel > 0 && CameraActivity.effectEnabled.equals(1)) {
                    CameraActivity.effectsActive = true;
                }

                if (CameraActivity.filterIndex > -1) {
                    this.refreshPreview();
                }

                if (CameraActivity.detailLevel > 0) {
                    this.resetPanel();
                }

                if (CameraActivity.toneLevel > 0) {
                    this.notifyRecorderStopped();
                }

                this.resetControls();
                break;
            case 1:
                if (forward) {
                    CameraActivity.previewGpu = 2;
                    this.activity.previewGpuText.setText(2131624565);
                } else {
                    CameraActivity.previewGpu = 0;
                    this.activity.previewGpuText.setText(2131624556);
                    CameraActivity.effectsActive = false;
                    CameraActivity.hideFrameGuide();
                    this.stopPreviewCapture();
                    this.hideAuxOverlay();
                    this.stopCaptureSession();
                    this.disableControls();
                }
                break;
            case 2:
                if (forward) {
                    CameraActivity.previewGpu = 0;
                    this.activity.previewGpuText.setText(2131624556);
                    CameraActivity.effectsActive = false;
                    CameraActivity.hideFrameGuide();
                    this.stopPreviewCapture();
                    this.hideAuxOverlay();
                    this.stopCaptureSession();
                    this.disableControls();
                } else {
                    CameraActivity.previewGpu = 1;
                    this.activity.previewGpuText.setText(2131624609);
                }
        }

        this.activity.settings.save("preview_gpu", CameraActivity.previewGpu);
        this.activity.previewController.refreshEffects();
        this.activity.previewController.refreshOverlays();
        this.activity.previewController.refreshFilters();
        this.activity.previewController.refreshScaling();
        // The preview is marked not ready before the camera restarts immediately (delay 0) under
        // "changePreviewGPU".
        this.activity.setPreviewReady(false);
        this.refreshUi();
        this.activity.previewController.refreshLayout();
        this.activity.previewController.refreshControls();
        this.activity.restartCamera("changePreviewGPU", false, 0, false);
    }

    /**
     * Keeps the current video size when it is supported at the current frame rate and appears in
     * the list that matches sizeListMode. sizeCheckPending is cleared on every path.
     */
    public final void selectPreviewSize() {
        this.activity.outputSizes = this.activity.queryOutputSizes();
        ArrayList supportedSizes = this.activity.getSupportedSizes(CameraActivity.frameRate);
        ArrayList standardSizes = this.activity.getStandardSizes(CameraActivity.frameRate);
        boolean inAlternate;
        boolean inStandard;
        if (supportedSizes.contains(CameraActivity.videoSize)) {
            inAlternate = this.activity.getAlternateSizes(CameraActivity.frameRate).contains(CameraActivity.videoSize);
            inStandard = standardSizes.contains(CameraActivity.videoSize);
            if (CameraActivity.sizeListMode.equals(1)) {
                if (inAlternate) {
                    this.activity.sizeCheckPending = false;
                    return;
                }

                // In list mode 1, a size found only in the standard list keeps mode 1, and the
                // mode is saved as it stands.
                if (inStandard) {
                    this.activity.settings.saveSizeListMode();
                    this.activity.sizeCheckPending = false;
                    return;
                }
            } else if (CameraActivity.sizeListMode.equals(0)) {
                if (inStandard) {
                    this.activity.sizeCheckPending = false;
                    return;
                }

                // In list mode 0, a size found only in the alternate list switches the mode to 1.
                if (inAlternate) {
                    CameraActivity.sizeListMode = 1;
                    this.activity.settings.saveSizeListMode();
                    this.activity.sizeCheckPending = false;
                    return;
                }
            }
        }

        // The fallback order is 1920x1080 if the standard list has it, then the first standard
        // size, then 1280x720 when the standard list is empty.
        if (standardSizes.contains(new Size(1920, 1080))) {
            CameraActivity.videoSize = new Size(1920, 1080);
        } else if (standardSizes.size() > 0) {
            CameraActivity.videoSize = (Size) standardSizes.get(0);
        } else {
            CameraActivity.videoSize = new Size(1280, 720);
        }

        this.activity.settings.saveVideoSize();
        this.activity.sizeCheckPending = false;
    }
}
