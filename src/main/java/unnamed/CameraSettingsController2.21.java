package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Holds camera-settings UI state and applies it through the owning CameraActivity. Most settings
 * are static fields on CameraActivity, so every instance reads and writes the same values.
 */
public final class CameraSettingsController2 {
    public static String activeAudioSource;
    public static Integer hmFlag;
    public static String lastLabel;

    public Timer refreshTimer;
    public TickTask adjustTask;
    public Integer lastMode2;
    public Boolean paused;
    public Boolean busy2;

    public boolean isFocusLocked;
    public String lastValue;
    public String lastMode;
    public boolean modeLabelsVisible;
    public boolean closing;
    public boolean changeInProgress;

    public final CameraActivity activity;
    public final CameraHandle backCameraHandle;

    public final void toggleInfinityMode() {
        // The flag is flipped first so the posted UI tasks and the focus computation all read the
        // new value.
        boolean newFlag = !CameraActivity.infinityMode;
        CameraActivity.infinityMode = newFlag;

        CameraActivity act = this.activity;
        act.hostActivity.runOnUiThread(new UiActionTask(this, 0));

        act.hostActivity.runOnUiThread(new UiTask(this, 19));

        // Only a focus mode of "manual", compared case-insensitively, touches focus distance;
        // other modes only persist the flag and update the indicator.
        String flashMode = CameraActivity.focusMode;
        if (flashMode.equalsIgnoreCase("manual")) {
            if (CameraActivity.infinityMode) {
                // infinityMode is true in this branch, so the ternary always selects infinityValue
                // here.
                CameraActivity.focusDistance = CameraMathUtils.computeFocusDistance(act.focusRange,
                        CameraActivity.infinityMode ? CameraActivity.infinityValue : CameraActivity.normalFocusValue,
                        CameraActivity.focusOffset, CameraActivity.focusScale,
                        CameraMathUtils.focalLengthOf(CameraActivity.selectedLens));
            } else {
                // Turning infinity off hands the focus update to the camera handler. If
                // cameraHandler is null, nothing is posted.
                Handler h = act.cameraHandler;
                if (h != null) {
                    try {
                        h.post(new ControllerTask(this, 2));
                    } catch (Exception ex) {
                        // A failed post is logged and swallowed so the preference write and
                        // indicator update still run.
                        act.logException(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            }
        }

        CameraPrefs prefs = act.settingsStore;
        // The key ends with "infinity_mode_" followed by the camera id, so each camera keeps its
        // own flag. For camera id 1 it ends "infinity_mode_1".
        StringBuilder sb = MathUtils2.prefKey(prefs, "infinity_mode_");
        sb.append(CameraActivity.cameraId);
        String key = sb.toString();
        prefs.putBoolean(key, CameraActivity.infinityMode);

        // GONE, unlike INVISIBLE, also removes the indicator from layout.
        if (CameraActivity.infinityMode) {
            act.infinityIndicator.setVisibility(View.VISIBLE);
        } else {
            act.infinityIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * True only when manual shutter is available, the target frame rate is within 6 to 60
     * inclusive, and no recording-size warning applies. For example, 60 passes while 5 and 61
     * fail.
     */
    public final boolean canUseManualShutter() {
        if (CameraActivity.manualShutterAvailable) {
            if (CameraActivity.targetFps <= 60
                    && CameraActivity.targetFps >= 6
                    && !this.needsRecordingSizeWarning()) {
                return true;
            }
        }
        return false;
    }

    /**
     * format must not be null, since a switch on a null String throws NullPointerException.
     * Matching is case-sensitive, and any unlisted format, including "RAW10", yields an empty
     * string.
     */
    public final String getRawFormatLabel(String format) {
        CameraActivity act = this.activity;
        switch (format) {
            case "raw8":
                return act.appContext.getString(2131624720);
            case "raw10":
                return act.appContext.getString(2131624710);
            case "raw12":
                return act.appContext.getString(2131624713);
            case "raw14":
                return act.appContext.getString(2131624716);
            case "raw16":
                return act.appContext.getString(2131624719);
            default:
                return "";
        }
    }

    /**
     * The button is shown only when more than one bracket mode exists; a null or single-entry
     * array hides it. Only mode 0 leaves it unselected. Modes 1 and 2 put a fixed glyph in front
     * of their label. An unknown mode returns with the button visible and its previous text and
     * state unchanged.
     */
    public final void updateModeLabel4() {
        CameraActivity act = this.activity;
        if (act.bracketModes != null && act.bracketModes.length > 1) {
            act.bracketModeButton.setVisibility(View.VISIBLE);
            switch (CameraActivity.bracketMode) {
                case 0:
                    act.bracketModeButton.setText(2131624562);
                    act.bracketModeButton.setSelected(false);
                    return;
                case 1:
                    String bracketSteps = act.appContext.getString(2131624445);
                    act.bracketModeButton.setText("\u22ee" + bracketSteps);
                    act.bracketModeButton.setSelected(true);
                    return;
                case 2:
                    String bracketSteps2 = act.appContext.getString(2131624446);
                    act.bracketModeButton.setText("\u22ee" + bracketSteps2);
                    act.bracketModeButton.setSelected(true);
                    return;
                case 3:
                    act.bracketModeButton.setText(2131624462);
                    act.bracketModeButton.setSelected(true);
                    return;
                default:
                    return;
            }
        }
        act.bracketModeButton.setVisibility(View.GONE);
    }

    /**
     * The adapter and listeners are installed once, guarded by changeInProgress. Later calls only
     * resync the selection and refresh controls.
     */
    public final void setupSpinner() {
        CameraActivity act = this.activity;
        Spinner spinner = act.rootView.findViewById(R.id.navController);
        if (!this.changeInProgress) {

            ArrayList labelList = this.buildLabelList();
            ArrayAdapter adapter = new SpinnerAdapter(this, act.hostActivity, labelList, 2);
            adapter.setDropDownViewResource(2131427403);
            spinner.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new SpinnerItemListener(3, this));
            spinner.setOnTouchListener(new SpinnerTouchListener(1, this));
            CameraMathUtils.prepareSpinner(spinner);
            // Set only after the adapter and listeners are attached.
            this.changeInProgress = true;
        }

        String modeName = CameraActivity.currentModeName;
        // The position comes from modeNames but selects from the adapter built by buildLabelList.
        // The two lists must line up index for index, or the wrong mode is shown. indexOf gives -1
        // when currentModeName is absent.
        int index = act.modeNames.indexOf(modeName);
        spinner.setSelection(index);

        act.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 21));
        act.uiController.refreshControls();
    }

    /**
     * Tears down in a fixed order: preview, renderer timestamps, both capture sessions, then the
     * device. All of it runs under cameraLock.
     */
    public final void closeCamera() {
        CameraActivity act = this.activity;
        // closing is set before the lock is taken, so it is already true while this call waits on
        // the lock.
        this.closing = true;
        try {
            // If acquire throws, the exception is logged and the close still runs; release is
            // still attempted at the end.
            act.cameraLock.acquire();
        } catch (Exception ex) {
            act.logException(ex, new Pair[0]);
            ex.printStackTrace();
        }

        Object cameraHandle = act.cameraDevice;
        if (cameraHandle != null) {
            act.stopPreview();

            SurfaceRenderer renderer = act.surfaceRenderer;
            if (renderer != null) {
                // Renderer timing is zeroed so the next start begins from cleared timestamps.
                renderer.started = false;
                renderer.presentationNanos = 0L;
                renderer.lastTimestampNanos = 0L;
                renderer.timestampNanos = 0L;
            }

            // cameraDevice is read again because stopPreview ran in between.
            cameraHandle = act.cameraDevice;
            if (cameraHandle != null) {

                CameraCaptureSession session = act.captureSession;
                if (session != null) {
                    try {
                        // Only IllegalStateException is caught here. It also clears sessionActive;
                        // any other exception propagates out of closeCamera.
                        session.close();
                    } catch (IllegalStateException ise) {
                        act.sessionActive = false;
                        act.logException(ise, new Pair[0]);
                        ise.printStackTrace();
                    }
                }

                session = act.secondaryCaptureSession;
                if (session != null) {
                    try {
                        session.close();
                    } catch (IllegalStateException ise) {
                        act.sessionActive = false;
                        act.logException(ise, new Pair[0]);
                        ise.printStackTrace();
                    }
                }
            }

            // Both session fields are cleared even when close threw, so no closed session is kept.
            act.captureSession = null;
            act.secondaryCaptureSession = null;

            if (act.cameraDevice != null) {
                try {
                    // The device is closed only after its sessions.
                    act.cameraDevice.close();
                } catch (Exception ex) {
                    act.logException(ex, new Pair[0]);
                    ex.printStackTrace();
                }
                // Cleared even if close threw.
                act.cameraDevice = null;
            }
        }

        try {
            act.cameraLock.release();
        } catch (Exception ex) {
            act.logException(ex, new Pair[0]);
            ex.printStackTrace();
        }
    }

    // Applies the vendor-specific capture request keys for the current mode on supported devices.
    public final void applyCaptureRequest() {
        // A "raw" capture format always takes case 0, whatever sonyMode holds.
        int flag = CameraActivity.sonyMode;
        if (CameraActivity.captureFormat.equals("raw")) {
            flag = 0;
        }

        // Continues only when isSonyDevice is set or deviceProfile matches one of the two profile
        // strings, compared case-insensitively. Every other device returns without touching the
        // request builder.
        if (!CameraActivity.isSonyDevice) {
            if (!(CameraActivity.deviceProfile.equalsIgnoreCase("sonyfromxz2") || CameraActivity.deviceProfile.equalsIgnoreCase("sonyfromxzp"))) {
                return;
            }
        }

        CameraActivity act = this.activity;
        // Only camera indexes 0 and 1 are handled; any other index leaves the request unchanged.
        if (act.cameraIndex == 1 || act.cameraIndex == 0) {
            try {
                boolean bl = this.canUseFastCapture();
                if (bl) {
                    // With fast capture available, the switch value picks the key set. Case 0
                    // writes enableKey 0 on every path, with or without hack support. Case 1 with
                    // hack support matches case 0 except modeKey is 0. Without hack support it
                    // writes enableKey 1 only if the current scene mode is supported, and
                    // otherwise writes nothing. Case 2 needs both hack support and vendor tags,
                    // sets flagKey to byte 1 instead of 0, and otherwise writes nothing. Any other
                    // value writes nothing.
                    switch (flag) {
                        case 0:
                            if (this.isHackSupported()) {
                                act.requestBuilder.set((CaptureRequest.Key)FlashKeys.modeKey, 9);
                                if (act.vendorTagsSupported) {
                                    Object key = FlashKeys.flagKey;
                                    Object k1 = key;
                                    // flagKey is written only when vendor tags are on and the key
                                    // is reported as supported.
                                    if (this.isKeySupported((CaptureRequest.Key)key)) {
                                        act.requestBuilder.set((CaptureRequest.Key)k1, new byte[]{0});
                                    }
                                }

                            }

                            act.requestBuilder.set((CaptureRequest.Key) FlashKeys.enableKey, 0);
                            return;
                        case 1:
                            if (this.isHackSupported()) {
                                act.requestBuilder.set((CaptureRequest.Key)FlashKeys.modeKey, 0);
                                if (act.vendorTagsSupported) {
                                    Object key = FlashKeys.flagKey;
                                    Object k2 = key;
                                    if (this.isKeySupported((CaptureRequest.Key) key)) {
                                        act.requestBuilder.set((CaptureRequest.Key)k2, new byte[]{0});
                                    }
                                }

                                act.requestBuilder.set((CaptureRequest.Key) FlashKeys.enableKey, 0);
                                return;
                            }
                            if (act.supportedSceneModes.contains(CameraActivity.currentSceneMode)) {
                                act.requestBuilder.set((CaptureRequest.Key) FlashKeys.enableKey, 1);
                                return;
                            }
                            break;
                        case 2:
                            if (this.isHackSupported() && act.vendorTagsSupported) {
                                act.requestBuilder.set((CaptureRequest.Key)FlashKeys.modeKey, 0);

                                Object key = FlashKeys.flagKey;
                                Object k3 = key;
                                byte priority = 1;
                                act.requestBuilder.set((CaptureRequest.Key)k3, new byte[]{priority});
                                act.requestBuilder.set((CaptureRequest.Key)FlashKeys.enableKey, 0);
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Without fast capture, enableKey is always cleared. modeKey is reset only
                    // when isSonyDevice is set, not when only the profile string matched.
                    act.requestBuilder.set((CaptureRequest.Key)FlashKeys.enableKey, 0);
                    if (CameraActivity.isSonyDevice) {
                        act.requestBuilder.set((CaptureRequest.Key)FlashKeys.modeKey, 0);
                    }
                }
            } catch (Exception ex) {
                // Any exception is logged and swallowed. Keys already set on the builder before
                // the throw stay set.
                act.logException(ex, new Pair[0]);
                ex.printStackTrace();
            }
        }
    }

    // Steps the ISO to the next standard value up or down, clamped to the supported range.
    public final void adjustIsoRange(Boolean increase) {
        int isoMin = 25;
        int isoStep = 40;
        int isoAlt = 50;
        int isoLow = 75;
        int isoMid = 100;
        int isoHigh = 150;
        int isoMax = 200;
        int isoExt = 300;
        int isoCeiling = 400;
        int isoAbove = 600;
        int isoAltMax = 800;
        int isoTop = 1200;
        int isoPeak = 1600;
        int isoUltra = 2400;
        int isoSuper = 3200;
        int isoHyper = 4800;
        int isoHyper2 = 6400;
        int isoHyper3 = 9600;
        int isoHyper4 = 12800;
        int isoHyper5 = 25600;
        int isoExtreme = 51200;
        if (CameraActivity.isoRange != null) {
            int oldIso = CameraActivity.iso;
            // Both bounds come from isoRange, which is never null past this point. They are read
            // through toString and parsed back to Integer.
            Integer lowerIso = Integer.valueOf(((Integer) CameraActivity.isoRange.getLower()).toString());
            int min = lowerIso;
            Integer upperIso = Integer.valueOf(((Integer) CameraActivity.isoRange.getUpper()).toString());
            int max = upperIso;
            // The ISO is first clamped into [min, max]. oldIso is taken before the clamp, so a
            // clamp with no step still counts as a change and triggers the apply and save below.
            if (CameraActivity.iso < min) {
                Integer isoValue = min;
                CameraActivity.iso = isoValue;
            } else if (CameraActivity.iso > max) {
                Integer isoValue = max;
                CameraActivity.iso = isoValue;
            }

            // increase must not be null, since unboxing a null Boolean throws
            // NullPointerException. Stepping up picks the smallest ladder value above the current
            // ISO, capped at max. Example: ISO 120 with max 3200 becomes 150; with max 140 it
            // becomes 140. At 51200 or higher nothing changes.
            if (increase) {
                if (CameraActivity.iso < isoMin) {
                    if (max >= isoMin) {
                        Integer isoValue = isoMin;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMin <= CameraActivity.iso && CameraActivity.iso < isoStep) {
                    if (max >= isoStep) {
                        Integer isoValue = isoStep;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoStep <= CameraActivity.iso && CameraActivity.iso < isoAlt) {
                    if (max >= isoAlt) {
                        Integer isoValue = isoAlt;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAlt <= CameraActivity.iso && CameraActivity.iso < isoLow) {
                    if (max >= isoLow) {
                        Integer isoValue = isoLow;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoLow <= CameraActivity.iso && CameraActivity.iso < isoMid) {
                    if (max >= isoMid) {
                        Integer isoValue = isoMid;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMid <= CameraActivity.iso && CameraActivity.iso < isoHigh) {
                    if (max >= isoHigh) {
                        Integer isoValue = isoHigh;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHigh <= CameraActivity.iso && CameraActivity.iso < isoMax) {
                    if (max >= isoMax) {
                        Integer isoValue = isoMax;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMax <= CameraActivity.iso && CameraActivity.iso < isoExt) {
                    if (max >= isoExt) {
                        Integer isoValue = isoExt;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoExt <= CameraActivity.iso && CameraActivity.iso < isoCeiling) {
                    if (max >= isoCeiling) {
                        Integer isoValue = isoCeiling;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoCeiling <= CameraActivity.iso && CameraActivity.iso < isoAbove) {
                    if (max >= isoAbove) {
                        Integer isoValue = isoAbove;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAbove <= CameraActivity.iso && CameraActivity.iso < isoAltMax) {
                    if (max >= isoAltMax) {
                        Integer isoValue = isoAltMax;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAltMax <= CameraActivity.iso && CameraActivity.iso < isoTop) {
                    if (max >= isoTop) {
                        Integer isoValue = isoTop;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoTop <= CameraActivity.iso && CameraActivity.iso < isoPeak) {
                    if (max >= isoPeak) {
                        Integer isoValue = isoPeak;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoPeak <= CameraActivity.iso && CameraActivity.iso < isoUltra) {
                    if (max >= isoUltra) {
                        Integer isoValue = isoUltra;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoUltra <= CameraActivity.iso && CameraActivity.iso < isoSuper) {
                    if (max >= isoSuper) {
                        Integer isoValue = isoSuper;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoSuper <= CameraActivity.iso && CameraActivity.iso < isoHyper) {
                    if (max >= isoHyper) {
                        Integer isoValue = isoHyper;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper <= CameraActivity.iso && CameraActivity.iso < isoHyper2) {
                    if (max >= isoHyper2) {
                        Integer isoValue = isoHyper2;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper2 <= CameraActivity.iso && CameraActivity.iso < isoHyper3) {
                    if (max >= isoHyper3) {
                        Integer isoValue = isoHyper3;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper3 <= CameraActivity.iso && CameraActivity.iso < isoHyper4) {
                    if (max >= isoHyper4) {
                        Integer isoValue = isoHyper4;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper4 <= CameraActivity.iso && CameraActivity.iso < isoHyper5) {
                    if (max >= isoHyper5) {
                        Integer isoValue = isoHyper5;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper5 <= CameraActivity.iso && CameraActivity.iso < isoExtreme) {
                    if (max >= isoExtreme) {
                        Integer isoValue = isoExtreme;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                }

            } else {
                // Stepping down picks the largest ladder value below the current ISO, floored at
                // min. Example: ISO 150 becomes 100; ISO 100 with min 80 becomes 80, because 75 is
                // below min. Above 51200 no branch matches and the ISO is unchanged.
                if (isoHyper5 < CameraActivity.iso && CameraActivity.iso <= isoExtreme) {
                    if (min <= isoHyper5) {
                        Integer isoValue = isoHyper5;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper4 < CameraActivity.iso && CameraActivity.iso <= isoHyper5) {
                    if (min <= isoHyper4) {
                        Integer isoValue = isoHyper4;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper3 < CameraActivity.iso && CameraActivity.iso <= isoHyper4) {
                    if (min <= isoHyper3) {
                        Integer isoValue = isoHyper3;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper2 < CameraActivity.iso && CameraActivity.iso <= isoHyper3) {
                    if (min <= isoHyper2) {
                        Integer isoValue = isoHyper2;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper < CameraActivity.iso && CameraActivity.iso <= isoHyper2) {
                    if (min <= isoHyper) {
                        Integer isoValue = isoHyper;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoSuper < CameraActivity.iso && CameraActivity.iso <= isoHyper) {
                    if (min <= isoSuper) {
                        Integer isoValue = isoSuper;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoUltra < CameraActivity.iso && CameraActivity.iso <= isoSuper) {
                    if (min <= isoUltra) {
                        Integer isoValue = isoUltra;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoPeak < CameraActivity.iso && CameraActivity.iso <= isoUltra) {
                    if (min <= isoPeak) {
                        Integer isoValue = isoPeak;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoTop < CameraActivity.iso && CameraActivity.iso <= isoPeak) {
                    if (min <= isoTop) {
                        Integer isoValue = isoTop;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAltMax < CameraActivity.iso && CameraActivity.iso <= isoTop) {
                    if (min <= isoAltMax) {
                        Integer isoValue = isoAltMax;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAbove < CameraActivity.iso && CameraActivity.iso <= isoAltMax) {
                    if (min <= isoAbove) {
                        Integer isoValue = isoAbove;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoCeiling < CameraActivity.iso && CameraActivity.iso <= isoAbove) {
                    if (min <= isoCeiling) {
                        Integer isoValue = isoCeiling;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoExt < CameraActivity.iso && CameraActivity.iso <= isoCeiling) {
                    if (min <= isoExt) {
                        Integer isoValue = isoExt;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMax < CameraActivity.iso && CameraActivity.iso <= isoExt) {
                    if (min <= isoMax) {
                        Integer isoValue = isoMax;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHigh < CameraActivity.iso && CameraActivity.iso <= isoMax) {
                    if (min <= isoHigh) {
                        Integer isoValue = isoHigh;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMid < CameraActivity.iso && CameraActivity.iso <= isoHigh) {
                    if (min <= isoMid) {
                        Integer isoValue = isoMid;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoLow < CameraActivity.iso && CameraActivity.iso <= isoMid) {
                    if (min <= isoLow) {
                        Integer isoValue = isoLow;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAlt < CameraActivity.iso && CameraActivity.iso <= isoLow) {
                    if (min <= isoAlt) {
                        Integer isoValue = isoAlt;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoStep < CameraActivity.iso && CameraActivity.iso <= isoAlt) {
                    if (min <= isoStep) {
                        Integer isoValue = isoStep;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMin < CameraActivity.iso && CameraActivity.iso <= isoStep) {
                    if (min <= isoMin) {
                        Integer isoValue = isoMin;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (CameraActivity.iso <= isoMin) {
                    Integer isoValue = min;
                    CameraActivity.iso = isoValue;
                }
            }

            // Runs only when the ISO actually changed: one task is posted to the camera handler,
            // another goes to the background executor, and the value is then saved.
            if (oldIso != CameraActivity.iso) {
                CameraActivity act = this.activity;
                Handler h = act.cameraHandler;
                if (h != null) {
                    try {
                        h.post(new ApplyZoomTask(this, 26));
                    } catch (Exception ex) {
                        act.logException(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }

                // The executor is skipped once shut down; the camera-handler post and the save
                // still happen.
                if (!CameraActivity.backgroundExecutor.isShutdown()) {
                    CameraActivity.backgroundExecutor.execute(new ApplyZoomTask(this, 27));
                }

                // While settings are being restored, the new ISO is applied but not written back
                // to the store.
                if (act.restoringSettings) {
                    return;
                }

                act.settingsStore.saveIso();
            }

        }
    }

    /**
     * The bar is interactive only with two or more enabled features. With zero or one, it is
     * dimmed to half alpha and both arrows stop taking clicks. The label is refreshed in both
     * cases. Nothing happens while featureBarEnabled is false.
     */
    public final void updateNavigationButtons() {
        CameraActivity act = this.activity;
        if (act.featureBarEnabled) {
            ArrayList features = this.collectEnabledFeatures();
            if (features.size() > 1) {
                if (act.featureBarEnabled) {
                    this.updateDolbyVisionLabel();
                    act.featureBar.setAlpha(1.0F);
                    act.featurePrevButton.setClickable(true);
                    act.featureNextButton.setClickable(true);
                    return;
                }
                return;
            }

            if (act.featureBarEnabled) {
                this.updateDolbyVisionLabel();
                act.featureBar.setAlpha(0.5F);
                act.featurePrevButton.setClickable(false);
                act.featureNextButton.setClickable(false);
            }
        }

    }

    /**
     * Does nothing unless modeLabelsVisible is set. Both labels always get the same resource, from
     * the same mode-to-resource mapping updateModeLabel4 uses for modes 0 to 3.
     */
    public final void updateLabels() {
        if (!modeLabelsVisible) return;

        int labelRes;
        switch (CameraActivity.bracketMode) {
            case 0:
                labelRes = 2131624562;
                break;
            case 1:
                labelRes = 2131624445;
                break;
            case 2:
                labelRes = 2131624446;
                break;
            case 3:
                labelRes = 2131624462;
                break;
            default:
                labelRes = 0;
                break;
        }

        CameraActivity act = this.activity;
        act.bracketLabel.setText(labelRes);
        act.bracketLabelSecondary.setText(labelRes);
    }

    /**
     * true updates the primary label from primaryFormat; false updates the secondary label from
     * secondaryFormat. Both branches use one table of codes -1 to 6 and 20 to 22, so a change to
     * one must be made to the other.
     */
    public final void updateStatusText(boolean isBaseMode) {
        CameraActivity act = this.activity;
        if (isBaseMode) {
            int status = CameraActivity.primaryFormat;
            int labelRes;
            switch (status) {
                case -1:
                    labelRes = 2131624618;
                    break;
                case 0:
                    labelRes = 2131624146;
                    break;
                case 1:
                    labelRes = 2131624634;
                    break;
                case 2:
                    labelRes = 2131624628;
                    break;
                case 3:
                    labelRes = 2131624629;
                    break;
                case 4:
                    labelRes = 2131624631;
                    break;
                case 5:
                    labelRes = 2131624147;
                    break;
                case 6:
                    labelRes = 2131624547;
                    break;
                default:
                    switch (status) {
                        case 20:
                            labelRes = 2131624630;
                            break;
                        case 21:
                            labelRes = 2131624632;
                            break;
                        case 22:
                            labelRes = 2131624633;
                            break;
                        default:
                            labelRes = 0;
                            break;
                    }
                    break;
            }
            act.primaryFormatLabel.setText(labelRes);
        } else {
            int base = CameraActivity.secondaryFormat;
            int labelRes;
            switch (base) {
                case -1:
                    labelRes = 2131624618;
                    break;
                case 0:
                    labelRes = 2131624146;
                    break;
                case 1:
                    labelRes = 2131624634;
                    break;
                case 2:
                    labelRes = 2131624628;
                    break;
                case 3:
                    labelRes = 2131624629;
                    break;
                case 4:
                    labelRes = 2131624631;
                    break;
                case 5:
                    labelRes = 2131624147;
                    break;
                case 6:
                    labelRes = 2131624547;
                    break;
                default:
                    switch (base) {
                        case 20:
                            labelRes = 2131624630;
                            break;
                        case 21:
                            labelRes = 2131624632;
                            break;
                        case 22:
                            labelRes = 2131624633;
                            break;
                        default:
                            labelRes = 0;
                            break;
                    }
                    break;
            }
            act.secondaryFormatLabel.setText(labelRes);
        }
    }

    /**
     * The UI post and the state save happen only when a task was running. paused is reset to false
     * on every call.
     */
    public final void stopTimer() {
        TickTask task = this.adjustTask;
        if (task != null) {
            task.cancel();
            // Cleared so a repeated call skips the cancel, UI post and save.
            this.adjustTask = null;
            CameraActivity act = this.activity;
            act.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 2));
            act.settingsStore.saveTimerState();
        }
        this.paused = false;
    }

    /**
     * Focus distance is recomputed before the overlay refresh and progress text so both show the
     * new value. infinityValue is saved per camera id, even while infinity mode is off and
     * normalFocusValue was used.
     */
    public final void updateInfinityValue() {
        CameraActivity act = this.activity;
        CameraActivity.focusDistance = CameraMathUtils.computeFocusDistance(act.focusRange,
                CameraActivity.infinityMode ? CameraActivity.infinityValue : CameraActivity.normalFocusValue,
                CameraActivity.focusOffset, CameraActivity.focusScale,
                CameraMathUtils.focalLengthOf(CameraActivity.selectedLens));
        act.focusOverlay.refresh();
        this.updateProgressText();
        CameraPrefs prefs = act.settingsStore;
        StringBuilder sb = MathUtils2.prefKey(prefs, "infinity_value_");
        sb.append(CameraActivity.cameraId);
        String key = sb.toString();
        prefs.putFloat(key, CameraActivity.infinityValue);
    }
}
