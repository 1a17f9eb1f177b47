package unnamed;
import android.app.Activity;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.os.Build;
import android.util.Pair;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Reads and writes the shared static camera state on CameraActivity directly and persists choices
 * through CameraPrefs, so changes here affect every screen that reads those fields.
 */
public final class CameraSettingsController2 {
    public static Integer cachedSelection;
    public static Integer cachedMode;
    public static Integer cachedIndex;
    public static Boolean defaultEnabled;
    public static Boolean leftMenuHidden;
    public static final long[] timingTable;
    public static String activeAudioSource;
    public ControllerCallback callback;
    public Boolean pendingUpdate;
    public Long lastTimestamp;
    public Boolean paused;
    public Boolean busy2;
    public final ControllerHandler handler;
    public final ArrayList entries;
    public String statusText;
    public String lastMessage;
    public boolean initialized;
    public Boolean menuVisible;
    public boolean layoutReady;
    public final float density;
    public boolean audioPanelShown;
    public final CameraActivity activity;

    /**
     * Cycles kelvinMode 0, 1, 2 and wraps; z steps forward and !z steps backward. Entering 0 hides
     * the aux overlay and leaving 0 resets the panel. Any other value is left unchanged but still
     * persisted.
     */
    public final void toggleWhiteBalanceMode(boolean z) {
        Integer num = 0;
        Integer num2 = 2;
        Integer num3 = 1;
        int i = CameraActivity.kelvinMode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (z) {
                        CameraActivity.kelvinMode = num;
                        hideAuxOverlay();
                    } else {
                        CameraActivity.kelvinMode = num3;
                    }
                }
            } else if (z) {
                CameraActivity.kelvinMode = num2;
            } else {
                CameraActivity.kelvinMode = num;
                hideAuxOverlay();
            }
        } else if (z) {
            CameraActivity.kelvinMode = num3;
            resetPanel();
        } else {
            CameraActivity.kelvinMode = num2;
            resetPanel();
        }
        CameraActivity cameraActivity = this.activity;
        CameraPrefs cameraPrefs = cameraActivity.prefs;
        cameraPrefs.putIntPref("kelvins", CameraActivity.kelvinMode);
        cameraActivity.uiController.updateStatusText();
        cameraActivity.uiController.updateZoomButtons();
    }

    public final void validateShutterSpeed() {
        // Does nothing until the supported shutter list is known, so an index is never rejected
        // against an empty list.
        if (CameraActivity.supportedShutterSpeeds != null) {
            Integer num = CameraActivity.shutterIndex;
            // A null or negative index is reset to 2 before the formula, so the power is never
            // taken of a missing value. This reset alone is not persisted; only the
            // unsupported-duration fallback below saves.
            if (num == null || num.intValue() < 0) {
                CameraActivity.shutterIndex = 2;
            }
            CameraActivity cameraActivity = this.activity;
            double floatValue = cameraActivity.shutterScale.floatValue();
            // Duration in nanoseconds is 1e9 divided by 2^(index/2) times shutterScale, cut to int
            // before the division. With scale 1.0, index 2 gives 2^1 = 2, so 500,000,000 ns; index
            // 4 gives 250,000,000. An odd index adds 0.085 to the exponent, so index 3 gives
            // 2^1.585, about 3.0, and roughly 333,333,333 ns. The int cast truncates, so a product
            // such as 2.83 counts as 2.
            long round = Math.round(1E09F / (int) (Math.pow(2.0,
                    CameraActivity.shutterIndex.intValue() % 2.0F == 0.0F ? CameraActivity.shutterIndex.intValue() / 2.0F
                            : CameraActivity.shutterIndex.intValue() / 2.0F + 0.085F) * floatValue));
            // Fall back to the default index when the derived duration is not supported
            if (!CameraActivity.supportedShutterSpeeds.contains(Long.valueOf(round))) {
                CameraActivity.shutterIndex = 2;
                cameraActivity.prefs.saveNiexpo();
            }
        }
    }

    public final String getZoomLabel() {
        CameraActivity cameraActivity = this.activity;
        String string = cameraActivity.appContext.getString(2131624562);
        // Returns the plain default text unless the warning applies. In that case zoomLevel is
        // followed by the resource string.
        if (!needsRecordingSizeWarning()) {
            return string;
        }
        String zoomText = CameraActivity.zoomLevel.toString();
        return SizeConfigurator.appendResourceString(cameraActivity.appContext, 2131624511, new StringBuilder(zoomText));
    }

    public final void updateExposureLabel() {
        int i = CameraActivity.exposureMode;
        CameraActivity cameraActivity = this.activity;
        if (i == 0) {
            cameraActivity.exposureLabel.setText(2131624562);
        } else if (i != 1) {
            if (i == 2) {
                cameraActivity.exposureLabel.setText(2131624565);
            }
        } else {
            cameraActivity.exposureLabel.setText(2131624563);
        }
    }

    public final void updateTimerLabel() {
        int i = CameraActivity.timerSeconds;
        CameraActivity cameraActivity = this.activity;
        // Values other than 1, 10, 15 and 20, including 0, get the fallback label.
        if (i == 1) {
            cameraActivity.timerLabel.setText(2131624702);
        } else if (i != 10) {
            if (i != 15) {
                if (i != 20) {
                    cameraActivity.timerLabel.setText(2131624618);
                } else {
                    cameraActivity.timerLabel.setText(2131624703);
                }
            } else {
                cameraActivity.timerLabel.setText(2131624706);
            }
        } else {
            cameraActivity.timerLabel.setText(2131624705);
        }
    }

    public final void updateSplitVisibility() {
        CameraActivity cameraActivity = this.activity;
        int[] options = cameraActivity.splitOptions;
        // Zero or one option hides the row and divider (8 is View.GONE). Labels are refreshed only
        // when the row is shown.
        if (options == null || options.length <= 1) {
            cameraActivity.splitRow.setVisibility(8);
            cameraActivity.splitDivider.setVisibility(8);
            return;
        }
        cameraActivity.splitRow.setVisibility(0);
        cameraActivity.splitDivider.setVisibility(0);
        updateLabels();
    }

    public final void refreshUi2() {
        this.activity.hostActivity.runOnUiThread(new ControllerTask(this, 15));
    }

    /**
     * Steps leftMenuHideMode through 0, 1, 2 with wraparound in either direction, then persists it
     * after the label update.
     */
    public final void cycleLeftMenu(boolean z) {
        Integer num = 0;
        if (z) {
            if (CameraActivity.leftMenuHideMode.intValue() == 2) {
                CameraActivity.leftMenuHideMode = num;
            } else {
                CameraActivity.leftMenuHideMode = MathUtils2.add(CameraActivity.leftMenuHideMode, 1);
            }
        } else if (CameraActivity.leftMenuHideMode.intValue() == 0) {
            CameraActivity.leftMenuHideMode = 2;
        } else {
            CameraActivity.leftMenuHideMode = CameraActivity.leftMenuHideMode.intValue() - 1;
        }
        boolean equals = CameraActivity.leftMenuHideMode.equals(num);
        CameraActivity cameraActivity = this.activity;
        // Returning to mode 0 restores the preview state and clears the shared leftMenuHidden
        // flag.
        if (equals) {
            refreshPreviewState();
            leftMenuHidden = Boolean.FALSE;
        } else if (CameraActivity.leftMenuHideMode.equals(3)) {
            cameraActivity.hostActivity.runOnUiThread(new ControllerTask(this, 25));
            cameraActivity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 4));
            leftMenuHidden = Boolean.TRUE;
        }
        updateModeLabel3();
        CameraPrefs prefs = cameraActivity.prefs;
        Integer num2 = CameraActivity.leftMenuHideMode;
        prefs.putIntPref("left_menu_buttons_hide", num2);
    }

    /**
     * Keeps the current frame rate if it is in the supported list. Otherwise it picks 30 when
     * supported, else the last entry. An empty list changes nothing.
     */
    public final void selectDefaultFocalLength() {
        Integer num = 30;
        CameraActivity cameraActivity = this.activity;
        ArrayList frameRates = cameraActivity.getSupportedFrameRates();
        if (frameRates.size() < 1) {
            return;
        }
        if (CameraActivity.frameRate != null) {
            for (int i = 0; i < frameRates.size(); i++) {
                if (CameraActivity.frameRate.equals(frameRates.get(i))) {
                    return;
                }
            }
        }
        if (frameRates.contains(num)) {
            CameraActivity.frameRate = num;
        } else {
            CameraActivity.frameRate = (Integer) frameRates.get(frameRates.size() - 1);
        }
        // Saving and stopping timers happen only when the frame rate was actually replaced.
        cameraActivity.prefs.saveNifps();
        stopTimers();
    }

    public final Size computePreviewSize(int i, boolean z) {
        if (CameraActivity.videoSize != null) {
            Size screenSize = this.activity.screenSize;
            if (screenSize != null && CameraActivity.outputSizes != null) {
                // An index of -1 is passed on as 2.
                return CameraMathUtils.chooseOptimalSize(z, i == -1 ? 2 : i, CameraActivity.videoSize, screenSize,
                        CameraActivity.outputSizes, CameraActivity.sizeConstraint);
            }
        }
        // Falls back to 1280x720 while the video size, screen size or output sizes are unknown.
        return new Size(1280, 720);
    }

    public final void updateStabilizationLabel() {
        int i = CameraActivity.stabilizationMode;
        CameraActivity cameraActivity = this.activity;
        if (i == 0) {
            cameraActivity.stabilizationLabel.setText(2131624384);
        } else if (i != 1) {
        } else {
            cameraActivity.stabilizationLabel.setText(2131624382);
        }
    }

    public final void updateMicLabel() {
        int i;
        int intValue = CameraActivity.micMode;
        if (intValue == 1) {
            // A gain above 0 selects the alternate label in modes 1 and 2. Any other mode uses the
            // default label.
            i = CameraActivity.micGain.intValue() > 0 ? 2131624507 : 2131624508;
        } else if (intValue != 2) {
            i = 2131624562;
        } else {
            i = CameraActivity.micGain.intValue() > 0 ? 2131624524 : 2131624525;
        }
        this.activity.micLabel.setText(i);
    }

    public final void updateSwitchEnabled() {
        boolean z = CameraActivity.exposureMode.equals(0);
        CameraActivity cameraActivity = this.activity;
        // Exposure mode 0 dims the switch to half alpha and blocks clicks on both sides.
        if (z) {
            cameraActivity.exposureSwitchContainer.setAlpha(0.5f);
            cameraActivity.exposureSwitchLeft.setClickable(false);
            cameraActivity.exposureSwitchRight.setClickable(false);
            return;
        }
        cameraActivity.exposureSwitchContainer.setAlpha(1.0f);
        cameraActivity.exposureSwitchLeft.setClickable(true);
        cameraActivity.exposureSwitchRight.setClickable(true);
    }

    public final void applyZoom(float f) {
        if (CameraActivity.videoCodec.equals("raw") && CameraActivity.rawScaleMode.equals(0)) {
            // For raw with rawScaleMode 0 the zoom is scaled by the smaller preview-to-video
            // ratio. For example, preview 1920x1080 against video 3840x2160 gives 0.5, so a
            // requested 2.0 becomes 1.0.
            Size closestPreviewSize = findClosestPreviewSize();
            float width2 = ((float) closestPreviewSize.getWidth()) / CameraActivity.videoSize.getWidth();
            float height2 = ((float) closestPreviewSize.getHeight()) / CameraActivity.videoSize.getHeight();
            f *= Math.min(width2, height2);
        }
        CameraActivity cameraActivity = this.activity;
        // The vendor key takes priority. When it is used, the standard and model-specific keys are
        // not set, and a failure to set it is ignored.
        if (CameraActivity.vendorZoomSupported) {
            try {
                cameraActivity.requestBuilder.set(VideoKeys.vendorZoomRatio, f);
            } catch (Exception unused) {
            }
        } else if (CameraActivity.zoomRatioSupported) {
            float f3 = f;
            // The shift is added only above the threshold and only to the value sent to the
            // camera. currentZoom at the end keeps the unshifted, raw-scaled value.
            if (cameraActivity.zoomShiftEnabled && !cameraActivity.zoomShiftSuppressed && f > cameraActivity.zoomShiftThreshold) {
                f3 += cameraActivity.zoomShiftAmount;
            }
            // CaptureRequest.CONTROL_ZOOM_RATIO exists only from API 30. On older levels no
            // standard zoom key is set here.
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    cameraActivity.requestBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(f3));
                } catch (Exception e) {
                    cameraActivity.logError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
            // These two models also get the Vivo key with the same shifted value, in addition to
            // the standard key.
            if (CameraActivity.deviceModel.equalsIgnoreCase("vivox100ultra") || CameraActivity.deviceModel.equalsIgnoreCase("vivox100pro")) {
                try {
                    cameraActivity.requestBuilder.set(VivoKeys.zoomRatio, Float.valueOf(f3));
                } catch (Exception e2) {
                }
            }
        }
        cameraActivity.currentZoom = f;
    }

    public final void selectTab(int i) {
        CameraActivity cameraActivity = this.activity;
        cameraActivity.firstTab.setSelected(false);
        cameraActivity.secondTab.setSelected(false);
        cameraActivity.thirdTab.setSelected(false);
        cameraActivity.firstTabContent.setVisibility(8);
        cameraActivity.secondTabContent.setVisibility(8);
        cameraActivity.thirdTabContent.setVisibility(8);
        // All tabs are cleared first, so an index outside 0 to 2 leaves every tab hidden.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                cameraActivity.thirdTab.setSelected(true);
                cameraActivity.thirdTabContent.setVisibility(0);
                return;
            }
            cameraActivity.secondTab.setSelected(true);
            cameraActivity.secondTabContent.setVisibility(0);
            return;
        }
        cameraActivity.firstTab.setSelected(true);
        cameraActivity.firstTabContent.setVisibility(0);
    }

    public final void applyExposureBias(String str, boolean z) {
        CameraActivity cameraActivity = this.activity;
        cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 27));
        float[] fArr;
        // On the secondary lens with several secondary focal lengths, the first primary focal
        // length is chosen, falling back to the first secondary one. On the primary lens with
        // several focal lengths, the first primary one is chosen.
        if (z && cameraActivity.usingSecondaryLens && (fArr = cameraActivity.secondaryFocalLengths) != null && fArr.length > 1) {
            float[] fArr2 = cameraActivity.focalLengths;
            if (fArr2 != null && fArr2.length > 0) {
                CameraActivity.selectedFocalLength = fArr2[0];
            } else {
                CameraActivity.selectedFocalLength = fArr[0];
            }
        } else {
            float[] fArr2;
            // When no focal length is chosen, nothing is saved. Update 28 is posted only if the
            // focal length is unlocked and at most one primary focal length exists.
            if (!z || cameraActivity.usingSecondaryLens || (fArr2 = cameraActivity.focalLengths) == null || fArr2.length <= 1) {
                if (!cameraActivity.isFocalLengthLocked()) {
                    float[] fArr3 = cameraActivity.focalLengths;
                    if (fArr3 == null || fArr3.length <= 1) {
                        cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 28));
                    }
                }
                refreshUi2();
                return;
            }
            CameraActivity.selectedFocalLength = fArr2[0];
        }
        // Saving and update 1 are reached only after selectedFocalLength was assigned above.
        cameraActivity.prefs.saveFocalLength();
        cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 1));
        refreshUi2();
    }

    public final void updatePreviewLayout() {
        CameraActivity cameraActivity = this.activity;
        Activity activity = cameraActivity.hostActivity;
        // Returns without layout while the host activity is missing or finishing, or before a
        // video size is chosen.
        if (activity == null || activity.isFinishing() || CameraActivity.videoSize == null) {
            return;
        }
        Size size = cameraActivity.screenSize;
        Float f = CameraActivity.anamorphicFactor;
        // A desqueeze factor replaces the anamorphic factor only in desqueeze mode 1 and only when
        // it is above 1.0.
        if (CameraActivity.desqueezeMode.equals(Integer.valueOf(1)) && CameraActivity.desqueezeFactor.floatValue() > 1.0f) {
            f = CameraActivity.desqueezeFactor;
        }
        float floatValue = f.floatValue();
        // Width rounded to a multiple of 4
        Size size2 = new Size(Math.round(CameraActivity.videoSize.getWidth() * floatValue / 4.0f) * 4, CameraActivity.videoSize.getHeight());
        // On a portrait screen the stretched size is swapped before fitting, so the preview
        // matches the rotated orientation.
        Size fitAspectSize = size.getWidth() > size.getHeight() ? CameraMathUtils.fitAspectSize(size, size2) : CameraMathUtils.fitAspectSize(size, new Size(size2.getHeight(), size2.getWidth()));
        // The offset becomes the left and top margins, centring the fitted preview inside the
        // screen.
        Size offset = CameraMathUtils.centerOffset(size, fitAspectSize);
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(fitAspectSize.getWidth(), fitAspectSize.getHeight());
        layoutParams.setMargins(offset.getWidth(), offset.getHeight(), 0, 0);
        cameraActivity.previewContainer.setLayoutParams(layoutParams);
        relayoutPreview();
        updateBorderView();
        applyGridSettings();
        PreviewOverlay previewOverlay = cameraActivity.previewOverlay;
        if (previewOverlay != null) {
            previewOverlay.refresh();
        }
    }

    public final void setupFunctionSpinner(Spinner spinner) {
        int i;
        ArrayList arrayList = new ArrayList();
        String str = "\u2014";
        arrayList.add(str);
        arrayList.add("Function 1");
        arrayList.add("Function 2");
        arrayList.add("Function 3");
        arrayList.add("Function 4");
        arrayList.add("Function 5");
        arrayList.add("Function 6");
        ArrayAdapter adapter = new FunctionSpinnerAdapter(this, this.activity.hostActivity, arrayList, spinner);
        adapter.setDropDownViewResource(2131427403);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new FunctionSelectionListener(this, spinner));
        CameraMathUtils.disablePopupFocus(spinner);
        // A missing tag, a missing key or a non-Integer value all end in the catch and give -1.
        // Index 0 is the dash placeholder, so only values above 0 are restored.
        Map map = (Map) spinner.getTag();
        try {
            i = ((Integer) map.get("selectedFunction")).intValue();
        } catch (Exception unused) {
            i = -1;
        }
        if (i > 0) {
            spinner.setSelection(i);
        }
    }

    public final void updateFocusLabel() {
        int i = CameraActivity.focusMode;
        CameraActivity cameraActivity = this.activity;
        if (i == 0) {
            cameraActivity.focusLabel.setText(2131624618);
        } else if (i != 1) {
        } else {
            cameraActivity.focusLabel.setText(2131624621);
        }
    }

    public final void toggleAudioPanel() {
        CameraActivity cameraActivity = this.activity;
        // Ignored while recording, busy or paused, so the panel never toggles mid-capture.
        if (cameraActivity.isRecording || this.busy2.booleanValue() || this.paused.booleanValue()) {
            return;
        }
        if (cameraActivity.audioButton.isSelected()) {
            resetAllModes(false, false, false, false);
            afterPanelClosed();
        } else {
            resetAllModes(true, false, false, false);
            afterPanelOpened();
            if (CameraActivity.audioEnabled) {
                cameraActivity.audioStatusLabel.setText(2131624609);
            } else {
                cameraActivity.audioStatusLabel.setText(2131624556);
            }
            cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 5));
            cameraActivity.updateAudioControls();
            cameraActivity.updateAudioMeters();
            cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 9));
            // The source list is rebuilt on every opening, so buttons never accumulate. The order
            // shown puts 5 before 4.
            cameraActivity.audioSourceList.removeAllViews();
            for (int i : new int[]{-1, 0, 1, 2, 3, 5, 4}) {
                LinearLayout linearLayout = cameraActivity.audioSourceList;
                linearLayout.addView(createOptionButton(linearLayout.getContext(), CameraMathUtils.dpToPx(160.0f),
                        CameraMathUtils.dpToPx(30.0f), 0, cameraActivity.getAudioSourceName(i),
                        "audio_source_" + String.valueOf(i), CameraActivity.audioSource.equals(Integer.valueOf(i)),
                        new SettingsClickListener(this, i, 5)));
            }
            hideBitrateIcon();
            cameraActivity.audioPanel.setVisibility(0);
            cameraActivity.audioButton.setSelected(true);
            this.audioPanelShown = true;
            activeAudioSource = "audio";
            cameraActivity.audioGainLeftSeek.setProgress(CameraActivity.audioGainLeft);
            cameraActivity.audioGainRightSeek.setProgress(CameraActivity.audioGainRight);
        }
        // Menu state is refreshed on both opening and closing.
        updateMenuState2();
        updateMenuState();
    }

    public final void toggleDesqueeze() {
        Integer num = 0;
        Integer num3 = CameraActivity.desqueezeMode;
        Integer num2 = 1;
        // Locked while desqueeze mode 1 uses a factor above 1.0, which is the case where
        // updatePreviewLayout relies on that factor.
        if (num3.equals(num2) && CameraActivity.desqueezeFactor > 1.0f) {
            return;
        }
        // Toggles between 0 and 1; any other stored type becomes 1 only if it was 0, otherwise 0.
        if (CameraActivity.desqueezeType.equals(num)) {
            CameraActivity.desqueezeType = num2;
        } else {
            CameraActivity.desqueezeType = num;
        }
        CameraPrefs prefs = this.activity.prefs;
        // The key is suffixed with the camera id, so each camera keeps its own type.
        prefs.putIntPref(MathUtils2.keyBuilder(prefs, "meta_desqueeze_type_").append(CameraActivity.cameraId).toString(), CameraActivity.desqueezeType);
        updateHdrLabel();
    }

    /**
     * Sony devices and the two listed models qualify when the current video size appears in the
     * size list for the current frame rate, or when isHackSupported() is true. Frame rates without
     * a list never match that check.
     */
    public final Boolean canUseFastCapture() {
        boolean z3 = CameraActivity.isSonyDevice;
        CameraActivity cameraActivity2 = this.activity;
        boolean z4 = true;
        if (!z3 && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {
            // On other devices fastCaptureBySdk needs API 28 or later. Otherwise cpaEnabled with
            // either fast-capture flag needs API 28. Failing both, only the two OnePlus models
            // qualify.
            if (CameraActivity.fastCaptureBySdk) {
                if (Build.VERSION.SDK_INT < 28) {
                    z4 = false;
                }
            } else {
                if (cameraActivity2.cpaEnabled) {
                    if (CameraActivity.cpaFastCapture || CameraActivity.cpaFastCaptureAlt) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            return z4;
                        }
                        z4 = false;
                        return z4;
                    }
                    CameraActivity.manufacturer.equalsIgnoreCase("xiaomi");
                }
                if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus8") && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus8pro")) {
                    z4 = false;
                }
            }
        } else {
            boolean z;
            if ((CameraActivity.isSonyDevice || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp"))
                    && cameraActivity2.highSpeedSizes.size() > 0) {
                switch (CameraActivity.frameRate.intValue()) {
                    case 24:
                        z = cameraActivity2.sizes24fps.contains(CameraActivity.videoSize);
                        break;
                    case 25:
                        z = cameraActivity2.sizes25fps.contains(CameraActivity.videoSize);
                        break;
                    case 30:
                        z = cameraActivity2.sizes30fps.contains(CameraActivity.videoSize);
                        break;
                    case 48:
                        z = cameraActivity2.sizes48fps.contains(CameraActivity.videoSize);
                        break;
                    case 50:
                        z = cameraActivity2.sizes50fps.contains(CameraActivity.videoSize);
                        break;
                    case 60:
                        z = cameraActivity2.sizes60fps.contains(CameraActivity.videoSize);
                        break;
                    case 72:
                        z = cameraActivity2.sizes72fps.contains(CameraActivity.videoSize);
                        break;
                    case 75:
                        z = cameraActivity2.sizes75fps.contains(CameraActivity.videoSize);
                        break;
                    case 90:
                        z = cameraActivity2.sizes90fps.contains(CameraActivity.videoSize);
                        break;
                    case 96:
                        z = cameraActivity2.sizes96fps.contains(CameraActivity.videoSize);
                        break;
                    case 100:
                        z = cameraActivity2.sizes100fps.contains(CameraActivity.videoSize);
                        break;
                    case 120:
                        z = cameraActivity2.sizes120fps.contains(CameraActivity.videoSize);
                        break;
                    case 240:
                        z = cameraActivity2.sizes240fps.contains(CameraActivity.videoSize);
                        break;
                    case 480:
                        z = cameraActivity2.sizes480fps.contains(CameraActivity.videoSize);
                        break;
                    default:
                        z = false;
                        break;
                }
            } else {
                z = false;
            }
            if (!z && !isHackSupported()) {
                z4 = false;
            }
        }
        return z4;
    }

    public final void updateGpsCoordinates(Location location) {
        CameraActivity cameraActivity = this.activity;
        cameraActivity.lastLocation = location;
        // A null location is stored, but locationString is left as it was.
        if (location == null) {
            return;
        }
        // ISO 6709 style location string
        StringBuilder sb = new StringBuilder();
        double latitude = location.getLatitude();
        Locale locale = Locale.US;
        // Locale.US keeps '.' as the decimal separator whatever the device locale is. Latitude is
        // padded to two integer digits and five decimals, so -33.8688 becomes "-33.86880".
        String latitudeText = new DecimalFormat("00.00000", new DecimalFormatSymbols(locale)).format(Math.abs(latitude));
        sb.append(latitude >= 0.0 ? MathUtils2.concat("+", latitudeText) : MathUtils2.concat("-", latitudeText));
        double longitude = location.getLongitude();
        // Longitude is padded to three integer digits, so 2.2945 becomes "+002.29450".
        String longitudeText = new DecimalFormat("000.00000", new DecimalFormatSymbols(locale)).format(Math.abs(longitude));
        sb.append(longitude >= 0.0 ? MathUtils2.concat("+", longitudeText) : MathUtils2.concat("-", longitudeText));
        String str;
        if (location.hasAltitude()) {
            double altitude = location.getAltitude();
            // Altitude is rounded to whole metres before formatting, so the decimal is always 0:
            // 35.4 becomes "+0035.0". A small negative altitude such as -0.4 gives "-0000.0".
            String altitudeText = new DecimalFormat("0000.0", new DecimalFormatSymbols(locale)).format(Math.round(Math.abs(altitude)));
            str = (altitude >= 0.0 ? MathUtils2.concat("+", altitudeText) : MathUtils2.concat("-", altitudeText)).concat("CRSWGS_84");
        } else {
            str = "";
        }
        cameraActivity.locationString = MathUtils2.appendAndBuild(sb, str, "/");
    }

    public final void updateZoomLabel3() {
        // The manual value is appended after the " x" suffix only when manual shutter is usable.
        if (canUseManualShutter()) {
            StringBuilder sb = new StringBuilder();
            SizeConfigurator.appendResourceWithSuffix(this.activity.appContext, 2131624563, sb, " x");
            this.activity.zoomLabel.setText(sb.append(this.activity.manualZoomValue).toString());
            return;
        }
        this.activity.zoomLabel.setText(2131624562);
    }

    public final void updateProfileLabel() {
        int i = CameraActivity.profileMode;
        CameraActivity cameraActivity = this.activity;
        if (i == 0) {
            cameraActivity.profileLabel.setText(2131624142);
        } else if (i == 1) {
            cameraActivity.profileLabel.setText(2131624346);
        } else if (i == 2) {
            cameraActivity.profileLabel.setText(2131624345);
        } else if (i == 3) {
            cameraActivity.profileLabel.setText(2131624141);
        }
    }

    public final void updateCodecButtons() {
        // Enabled only for the listed codecs together with encoderMode 1. Any other codec, such as
        // raw, is dimmed and unclickable.
        if ((!CameraActivity.videoCodec.equalsIgnoreCase("hevc") && !CameraActivity.videoCodec.equalsIgnoreCase("dolby") && !CameraActivity.videoCodec.equalsIgnoreCase("avc") && !CameraActivity.videoCodec.equalsIgnoreCase("apv") && !CameraActivity.videoCodec.equalsIgnoreCase("vp8") && !CameraActivity.videoCodec.equalsIgnoreCase("vp9") && !CameraActivity.videoCodec.equalsIgnoreCase("av1")) || !CameraActivity.encoderMode.equals(1)) {
            CameraActivity cameraActivity = this.activity;
            cameraActivity.codecOptionContainer.setAlpha(0.5f);
            cameraActivity.codecOptionLeft.setClickable(false);
            cameraActivity.codecOptionRight.setClickable(false);
        } else {
            CameraActivity cameraActivity2 = this.activity;
            cameraActivity2.codecOptionContainer.setAlpha(1.0f);
            cameraActivity2.codecOptionLeft.setClickable(true);
            cameraActivity2.codecOptionRight.setClickable(true);
        }
        updateCodecLabel2();
    }

    public final void setStabilizerEnabled(boolean z) {
        CameraActivity cameraActivity = this.activity;
        // Always dims and disables the control, whatever z is.
        cameraActivity.stabilizerContainer.setAlpha(0.5f);
        cameraActivity.stabilizerLeft.setClickable(false);
        cameraActivity.stabilizerRight.setClickable(false);
        if (z) {
            cameraActivity.stabilizerLabel.setText(2131624556);
            cameraActivity.stabilizerStateIcon.setVisibility(0);
            cameraActivity.stabilizerAltStateIcon.setVisibility(8);
            return;
        }
        // On Samsung at API 30 or later with z false, the label and icons keep their current
        // state.
        if (!CameraActivity.manufacturer.equalsIgnoreCase("samsung") || Build.VERSION.SDK_INT < 30) {
            cameraActivity.stabilizerLabel.setText(2131624609);
            cameraActivity.stabilizerAltStateIcon.setVisibility(0);
            cameraActivity.stabilizerStateIcon.setVisibility(8);
        }
    }

    /**
     * Same 0, 1, 2 wrap as the white-balance toggle. Values outside that range stay as they are
     * and are saved unchanged.
     */
    public final void toggleLut(boolean z) {
        Integer num = 0;
        Integer num2 = 2;
        Integer num3 = 1;
        int i = CameraActivity.lutMode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (z) {
                        CameraActivity.lutMode = num;
                    } else {
                        CameraActivity.lutMode = num3;
                    }
                }
            } else if (z) {
                CameraActivity.lutMode = num2;
            } else {
                CameraActivity.lutMode = num;
            }
        } else if (z) {
            CameraActivity.lutMode = num3;
        } else {
            CameraActivity.lutMode = num2;
        }
        updateTitle();
        CameraPrefs prefs = this.activity.prefs;
        Integer num4 = CameraActivity.lutMode;
        prefs.putIntPref("use_lut_value", num4);
    }

    public final void updateSideButtons() {
        CameraActivity cameraActivity = this.activity;
        // Skips the update while the container is not VISIBLE.
        if (cameraActivity.fastCaptureContainer.getVisibility() != 0) {
            return;
        }
        if (canUseFastCapture().booleanValue()) {
            cameraActivity.fastCaptureContainer.setAlpha(1.0f);
            cameraActivity.fastCaptureLeft.setClickable(true);
            cameraActivity.fastCaptureRight.setClickable(true);
            return;
        }
        cameraActivity.fastCaptureContainer.setAlpha(0.5f);
        cameraActivity.fastCaptureLeft.setClickable(false);
        cameraActivity.fastCaptureRight.setClickable(false);
    }

    public final boolean canUseRawCapture() {
        if (!this.activity.rawSupported) {
            return false;
        }
        // Needs both rawSupported and API 30 or later.
        return Build.VERSION.SDK_INT >= 30;
    }

    public final void updateDolbyVisionLabel() {
        CameraActivity cameraActivity = this.activity;
        // Does nothing unless cpaEnabled.
        if (cameraActivity.cpaEnabled) {
            ArrayList features = collectEnabledFeatures();
            int i = CameraActivity.dynamicRangeProfile;
            // When the stored profile is not among the enabled features, the first feature is
            // used, or 8 when the list is empty. The stored profile itself is not changed.
            if (features.size() < 1 || !features.contains(CameraActivity.dynamicRangeProfile)) {
                if (features.size() > 0) {
                    i = (Integer) features.get(0);
                } else {
                    i = 8;
                }
            }
            if (i == 8) {
                cameraActivity.dynamicRangeLabel.setText(2131624447);
                return;
            }
            // Any value other than 8, 10, 101, 102 or 103 leaves the label untouched.
            if (i != 10 && i != 101 && i != 102 && i != 103) {
                return;
            }
            String string = cameraActivity.appContext.getString(2131624443);
            if (i == 101) {
                string = string + "\nHLG10";
            } else if (i == 102) {
                string = string + "\nHDR10";
            } else if (i == 103) {
                string = string + "\nDolbyVision";
            }
            cameraActivity.dynamicRangeLabel.setText(string);
        }
    }
}
