package unnamed;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TableRow;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public final class CameraSettingsController2 {

    public static String lastLabel;
    public static Integer defaultZoom;
    public static Integer defaultCodec;
    public static Integer cachedZoomIndex;
    public static Integer activeCameraId;
    public static Integer defaultColorFilter;
    public static Integer cachedIsoIndex;
    public static Integer contrastEnabled;
    public static Integer contrastLevel2;
    public static Integer cachedEncoderMode;
    public static Integer secondaryFlag;
    public static Integer cachedMode;
    public static Boolean fullscreenFlag;
    public static String activeAudioSource;
    public Integer pendingMode;
    public Handler uiHandler;
    public Timer timer;
    public Integer savedFocusMode;
    public final ActionCallback actionCallback = new ActionCallback(1, this);
    public Long startTimeMs;
    public Boolean paused;
    public Boolean busy2;
    public final ArrayList deviceList;
    public final ArrayList allowedLutPresets;
    public Integer defaultInterruptionFilter;
    public boolean isAudioEnabled;
    public boolean isPaused;
    public volatile boolean running;
    public final ArrayList eventListeners;
    public Boolean overlayVisible;
    public boolean initialized;
    public Boolean animating;
    public boolean hasChanged;
    public boolean isFocusLocked;
    public boolean isCameraSwitching;
    public boolean buttonPressed;
    public boolean audioPanelShown;
    public int stepCount;
    public float focusDistance;
    public float lastDistance;
    public boolean dialogShown;
    public boolean chartEnabled;
    public final CameraActivity activity;

    public final void updateRecordLabels() {
        if (CameraActivity.recordOptionEnabled) {
            this.activity.recordOptionLabel.setText(2131624609);
            // Both labels always show the same text.
            this.activity.recordOptionSecondLabel.setText(2131624609);
        } else {
            this.activity.recordOptionLabel.setText(2131624556);
            this.activity.recordOptionSecondLabel.setText(2131624556);
        }
    }

    public final void updateVolumeKeysLabel() {
        int i = ((SharedPreferences) this.activity.prefs.preferences).getInt("use_volume_keys_action", 1);
        // map the stored key action to its label
        if (i == 1) {
            i = 2131624779;
        } else if (i == 2) {
            i = 2131624778;
        } else if (i == 3) {
            i = 2131624777;
        } else if (i == 4) {
            i = 2131624780;
        } else if (i != 5) {
            i = 2131624562;
        } else {
            i = 2131624249;
        }
        this.activity.volumeKeysLabel.setText(i);
    }

    public final void updateMenuState() {
        boolean r0 = this.initialized;
        CameraActivity activity = this.activity;
        // Lock mode 1 always blocks changes, and mode 2 blocks them only while recording. Once
        // initialized is true, the lock check is skipped.
        if (!r0 && (CameraActivity.menuLockMode.equals(1) || (activity.isRecording && CameraActivity.menuLockMode.equals(2)))) {
            return;
        }
        // When no panel or dialog state is active, the preview is refreshed and fullscreen mode is
        // cleared. Otherwise the UI tasks are posted and fullscreen mode is set.
        if (!this.buttonPressed && !this.isCameraSwitching && !this.dialogShown && !this.isFocusLocked && !this.audioPanelShown) {
            refreshPreviewState();
            fullscreenFlag = Boolean.FALSE;
            return;
        }
        activity.hostActivity.runOnUiThread(new ControllerTask(this, 25));
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 4));
        fullscreenFlag = Boolean.TRUE;
    }

    public final void toggleBrightness(boolean z) {
        Integer zero = 0;
        Integer two = 2;
        Integer one = 1;
        // z true cycles 0 → 1 → 2 → 0, and false cycles the other way. A value outside 0..2 stays
        // as it is but is still saved.
        int intValue = CameraActivity.brightnessMode;
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue == 2) {
                    if (z) {
                        CameraActivity.brightnessMode = zero;
                    } else {
                        CameraActivity.brightnessMode = one;
                    }
                }
            } else if (z) {
                CameraActivity.brightnessMode = two;
            } else {
                CameraActivity.brightnessMode = zero;
            }
        } else if (z) {
            CameraActivity.brightnessMode = one;
        } else {
            CameraActivity.brightnessMode = two;
        }
        updateRcTextLabel();
        CameraActivity activity = this.activity;
        activity.applyBrightness();
        activity.prefs.putIntPref("brightness", CameraActivity.brightnessMode);
    }

    public final void toggleRawBufferResize(boolean z) {
        Integer zero = 0;
        Integer eleven = 11;
        Integer three = 3;
        Integer two = 2;
        Integer one = 1;
        // Stepping up goes 0, 1, 2, 3, 11, 13; stepping down goes back the same way. Stepping down
        // at 0 or up at 13 leaves the value unchanged. Any other value resets to 0 in either
        // direction.
        int intValue = CameraActivity.rawBufferResize;
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        if (intValue != 11) {
                            if (intValue != 13) {
                                CameraActivity.rawBufferResize = zero;
                            } else if (!z) {
                                CameraActivity.rawBufferResize = eleven;
                            }
                        } else if (z) {
                            CameraActivity.rawBufferResize = 13;
                        } else {
                            CameraActivity.rawBufferResize = three;
                        }
                    } else if (z) {
                        CameraActivity.rawBufferResize = eleven;
                    } else {
                        CameraActivity.rawBufferResize = two;
                    }
                } else if (z) {
                    CameraActivity.rawBufferResize = three;
                } else {
                    CameraActivity.rawBufferResize = one;
                }
            } else if (z) {
                CameraActivity.rawBufferResize = two;
            } else {
                CameraActivity.rawBufferResize = zero;
            }
        } else if (z) {
            CameraActivity.rawBufferResize = one;
        }
        updateModeLabel5();
        CameraActivity activity = this.activity;
        activity.prefs.putIntPref("raw_buffer_resize", CameraActivity.rawBufferResize);
        if (CameraActivity.zoomLevel > 0.0f) {
            if (!CameraActivity.scaledZoomMode && !CameraActivity.lensZoomMode) {
                // rawBufferResize is an input to computeCropRect, so the crop has to be recomputed
                // whenever it changes. This only happens while zoomLevel is above zero. This path
                // writes the crop straight into the preview request.
                Rect rect = CameraMathUtils.computeCropRect(CameraActivity.zoomLevel, CameraActivity.sensorWidth, CameraActivity.sensorSize, CameraMathUtils.roundStop(CameraActivity.stopValue), CameraActivity.activeArraySize, CameraActivity.sensorOrientation, CameraActivity.cropMirrored, CameraActivity.cropAspectMode, CameraActivity.rawBufferResize);
                activity.previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
                CameraActivity.cropRegion = rect;
            } else {
                float zoomLevel = CameraActivity.zoomLevel;
                float scaleFactor = CameraActivity.zoomScaleFactor;
                float sensorW = CameraActivity.sensorWidth;
                Long sensorSize = CameraActivity.sensorSize;
                float f = CameraMathUtils.computeScaledValue(zoomLevel, scaleFactor, sensorW, sensorSize, CameraMathUtils.roundStop(CameraActivity.stopValue), CameraActivity.activeArraySize, CameraActivity.sensorOrientation, CameraActivity.cropMirrored);
                float cropZoom = CameraActivity.zoomLevel;
                if (CameraActivity.scaledZoomMode) {
                    float zoomCopy = CameraActivity.zoomLevel;
                    // In scaled mode the crop uses the scaled zoom; for example, zoomScaleFactor
                    // 20 and zoomLevel 2 give 20 * 2 / 10 = 4.
                    cropZoom = CameraActivity.zoomScaleFactor * zoomCopy / 10.0f;
                }
                applyZoom(f);
                CameraActivity.cropRegion = CameraMathUtils.computeCropRect(cropZoom, CameraActivity.sensorWidth, sensorSize, CameraMathUtils.roundStop(CameraActivity.stopValue), CameraActivity.activeArraySize, CameraActivity.sensorOrientation, CameraActivity.cropMirrored, CameraActivity.cropAspectMode, CameraActivity.rawBufferResize);
                activity.appliedZoom = f;
            }
            Handler handler = activity.cameraHandler;
            if (handler != null) {
                try {
                    handler.post(new UiUpdateRunnable2(this, 13));
                } catch (Exception e) {
                    activity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }
    }

    public final void disconnectGattDevices() {
        boolean hasPermissions;
        // API 30 and below check the legacy permission set; newer levels check the runtime
        // Bluetooth permissions.
        if (Build.VERSION.SDK_INT <= 30) {
            hasPermissions = hasPermissions(CameraActivity.legacyBluetoothPermissions);
        } else {
            hasPermissions = hasPermissions(CameraActivity.bluetoothPermissions);
        }
        if (hasPermissions) {
            List<BluetoothDevice> list = null;
            try {
                // 7 is the GATT profile. A failing query is swallowed, leaving list null, so
                // nothing is disconnected.
                list = this.activity.bluetoothManager.getConnectedDevices(7);
            } catch (Exception unused) {
            }
            if (list != null && list.size() > 0) {
                // drop every open GATT connection to a device the system reports as connected
                for (BluetoothDevice device : list) {
                    ArrayList eventList = this.eventListeners;
                    if (eventList != null) {
                        // The size is read once, so eventListeners must not change while this loop
                        // runs. Every element must be a BluetoothGatt or the cast throws.
                        int size = eventList.size();
                        int idx = 0;
                        while (idx < size) {
                            Object item = eventList.get(idx);
                            idx = idx + 1;
                            BluetoothGatt gatt = (BluetoothGatt) item;
                            if (device.getAddress().equals(gatt.getDevice().getAddress())) {
                                // A failed disconnect is ignored so the remaining matching
                                // connections are still dropped.
                                try {
                                    gatt.disconnect();
                                } catch (Exception unused2) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void disableProcessing() {
        CameraActivity activity = this.activity;
        SurfaceRenderer surfaceRenderer = activity.surfaceRenderer;
        // The renderer flags are cleared only if a renderer exists, but the UI task is posted
        // either way.
        if (surfaceRenderer != null) {
            surfaceRenderer.setForceDrop(false);
            activity.surfaceRenderer.setSkipFrames(false);
            activity.surfaceRenderer.setLowPower(false);
        }
        activity.hostActivity.runOnUiThread(new UiTask(this, 3));
        this.animating = Boolean.TRUE;
    }

    public final void updateResolutionLabel() {
        int intValue = CameraActivity.aspectRatioValue;
        CameraActivity activity = this.activity;
        // Values above -9 are shown as a ratio; -9 and below use a fixed label.
        if (intValue > -9) {
            activity.aspectRatioLabel.setText(CameraActivity.aspectRatioValue + ":" + CameraActivity.aspectRatioValue);
        } else {
            activity.aspectRatioLabel.setText(2131624462);
        }
    }

    public final void updateCachedModeLabel() {
        // cachedMode must be non-null before this runs.
        if (cachedMode.equals(1)) {
            this.activity.cachedModeLabel.setText(2131624864);
        } else {
            this.activity.cachedModeLabel.setText(2131624612);
        }
    }

    public final void rebuildLutMenu() {
        CameraActivity activity = this.activity;
        // busy2 and paused are unboxed here and must be non-null.
        if (activity.isRecording || this.busy2 || this.paused) {
            return;
        }
        // A visible panel (0) is closed and the last menu reopened; otherwise the panel is built
        // from the current settings.
        if (activity.lutPanel.getVisibility() == 0) {
            resetAllModes(false, false, false, false);
            openLastMenu();
        } else {
            resetAllModes(true, false, false, false);
            refreshOverlay();
            activity.hostActivity.runOnUiThread(new ControllerTask(this, 29));
            Integer zero = 0;
            activity.prepareLutPanel();
            // The listener is detached before setChecked so the programmatic state change does not
            // fire actionCallback, then reattached for user taps.
            activity.firstLutSwitch.setOnCheckedChangeListener(null);
            activity.firstLutSwitch.setChecked(defaultColorFilter.intValue() == 1);
            CompoundButton button = activity.firstLutSwitch;
            ActionCallback actionCallback = this.actionCallback;
            button.setOnCheckedChangeListener(actionCallback);
            activity.firstLutSeekBar.setProgress(cachedIsoIndex);
            if (defaultColorFilter.intValue() == 1) {
                activity.firstLutSeekBar.setEnabled(true);
            } else {
                activity.firstLutSeekBar.setEnabled(false);
            }
            activity.secondLutSwitch.setOnCheckedChangeListener(null);
            activity.secondLutSwitch.setChecked(contrastEnabled.intValue() == 1);
            activity.secondLutSwitch.setOnCheckedChangeListener(actionCallback);
            activity.secondLutSeekBar.setProgress(contrastLevel2);
            if (contrastEnabled.intValue() == 1) {
                activity.secondLutSeekBar.setEnabled(true);
            } else {
                activity.secondLutSeekBar.setEnabled(false);
            }
            // Tables are cleared first so that reopening the panel does not stack duplicate rows.
            activity.presetFromTable.removeAllViews();
            activity.presetToTable.removeAllViews();
            activity.cubeSizeTable.removeAllViews();
            activity.presetTypeTable.removeAllViews();
            ViewGroup group = new TableRow(activity.presetFromTable.getContext());
            ViewGroup group1 = new TableRow(activity.presetToTable.getContext());
            // When lutSourceMode is 0, the label is the name of preset 0, then " (~", the name of
            // defaultZoom and ")". When lutSourceMode is positive, it is the name of defaultZoom
            // followed by " inkl. settings".
            group.addView(createOptionButton(activity.presetFromTable.getContext(), CameraMathUtils.dpToPx(344.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                    new StringBuilder().append(CameraActivity.lutSourceMode.equals(zero) ? MathUtils2.concat(new StringBuilder(), activity.presetStore.getPresetName(zero, false, true), " (~") : "")
                        .append(activity.presetStore.getPresetName(defaultZoom, false, true)).append(CameraActivity.lutSourceMode.intValue() > 0 ? " inkl. settings" : ")").toString(), 
                    "lut_preset_from_" + defaultZoom, true, new DialogHolder(this, 5)));
            int col1 = 0;
            Integer presetTo = defaultCodec;
            int intValue = presetTo;
            ArrayList r = this.allowedLutPresets;
            // The current target preset is listed first and only if it is nonzero and allowed; it
            // then fills one of the two slots in the row.
            if (intValue != 0 && r.contains(presetTo)) {
                group1.addView(createOptionButton(activity.presetToTable.getContext(), CameraMathUtils.dpToPx(172.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                        activity.presetStore.getPresetName(presetTo, false, true), SizeConfigurator.withPrefix(intValue, "lut_preset_to_"), true, new SettingsClickListener(this, intValue, 6)));
                col1 = 1;
            }
            // entries are "id|name"; two buttons per row
            ArrayList un = activity.customPresets;
            int size = un.size();
            int idx = 0;
            while (idx < size) {
                Object item = un.get(idx);
                idx = idx + 1;
                // Entries in customPresets are split on the first pipe: a non-numeric id makes
                // Integer.valueOf throw, and an entry with no pipe has no ss[1]. The -1 limit
                // keeps trailing empty fields.
                String[] ss = ((String) item).split("\\|", -1);
                int intValue1 = Integer.valueOf(ss[0]);
                // Id 0, the current target and ids outside allowedLutPresets are left out of the
                // list.
                if (intValue1 != 0 && intValue1 != intValue && r.contains(Integer.valueOf(intValue1))) {
                    group1.addView(createOptionButton(activity.presetToTable.getContext(), CameraMathUtils.dpToPx(172.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                            ss[1], SizeConfigurator.withPrefix(intValue1, "lut_preset_to_"), false, new SettingsClickListener(this, intValue1, 0)));
                    col1++;
                }
                if (col1 == 2) {
                    activity.presetToTable.addView(group1);
                    group1 = new TableRow(activity.presetToTable.getContext());
                    col1 = 0;
                }
            }
            activity.presetFromTable.addView(group);
            if (col1 > 0) {
                activity.presetToTable.addView(group1);
            }
            activity.gamutFromTable.removeAllViews();
            activity.gamutToTable.removeAllViews();
            ViewGroup group2 = new TableRow(activity.gamutFromTable.getContext());
            ViewGroup group3 = new TableRow(activity.gamutToTable.getContext());
            group2.addView(createOptionButton(activity.gamutFromTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                    BufferWriteUtil.gamutLabel(CameraActivity.sourceGamut.intValue(), true), "lut_preset_from_gamut_" + CameraActivity.sourceGamut, true, new DialogHolder(this, 0)));
            // The "to" gamut button and the exclusion below use the mapped value, not targetGamut
            // itself.
            int gamutTo = mapQualityLevel(CameraActivity.targetGamut);
            group3.addView(createOptionButton(activity.gamutToTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                    BufferWriteUtil.gamutLabel(gamutTo, true), SizeConfigurator.withPrefix(gamutTo, "lut_preset_to_gamut_"), true, new SettingsClickListener(this, gamutTo, 1)));
            // The selected "from" and "to" buttons already occupy the first slot, so both counters
            // start at 1. The two tables count separately and may break rows at different places.
            int col2 = 1;
            ArrayList um = activity.gamutList;
            int size1 = um.size();
            int idx1 = 0;
            int col3 = 1;
            // three gamut buttons per row
            while (idx1 < size1) {
                Object item = um.get(idx1);
                idx1 = idx1 + 1;
                int intValue1 = (Integer) item;
                if (intValue1 != CameraActivity.sourceGamut.intValue()) {
                    group2.addView(createOptionButton(activity.gamutFromTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                            BufferWriteUtil.gamutLabel(intValue1, true), SizeConfigurator.withPrefix(intValue1, "lut_preset_from_gamut_"), false, new SettingsClickListener(this, intValue1, 2)));
                    col3++;
                }
                if (intValue1 != gamutTo) {
                    group3.addView(createOptionButton(activity.gamutToTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                            BufferWriteUtil.gamutLabel(intValue1, true), SizeConfigurator.withPrefix(intValue1, "lut_preset_to_gamut_"), false, new SettingsClickListener(this, intValue1, 3)));
                    col2++;
                }
                if (col3 == 3) {
                    activity.gamutFromTable.addView(group2);
                    group2 = new TableRow(activity.gamutFromTable.getContext());
                    col3 = 0;
                }
                if (col2 == 3) {
                    activity.gamutToTable.addView(group3);
                    group3 = new TableRow(activity.gamutToTable.getContext());
                    col2 = 0;
                }
            }
            if (col3 > 0) {
                activity.gamutFromTable.addView(group2);
            }
            if (col2 > 0) {
                activity.gamutToTable.addView(group3);
            }
            ArrayList list = new ArrayList(Arrays.asList(new Integer[]{1, 4}));
            ViewGroup group4 = new TableRow(activity.presetTypeTable.getContext());
            int size2 = list.size();
            int idx2 = 0;
            int col4 = 0;
            while (idx2 < size2) {
                Object item = list.get(idx2);
                idx2 = idx2 + 1;
                int intValue1 = (Integer) item;
                // Only two types exist, so both always land in a single row. The selected one is
                // the one equal to activeCameraId.
                group4.addView(createOptionButton(activity.presetTypeTable.getContext(), CameraMathUtils.dpToPx(172.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                        intValue1 == 4 ? "Ignore HOMG (Teal)" : "Include HOMG (Red)", 
                        SizeConfigurator.withPrefix(intValue1, "lut_preset_type_"), intValue1 == activeCameraId.intValue(), new ChoiceClickListener(this, intValue1, 0)));
                col4++;
                if (col4 == 3) {
                    activity.presetTypeTable.addView(group4);
                    group4 = new TableRow(activity.presetTypeTable.getContext());
                    col4 = 0;
                }
            }
            if (col4 > 0) {
                activity.presetTypeTable.addView(group4);
            }
            ArrayList list1 = new ArrayList(Arrays.asList(new Integer[]{17, 33, 64}));
            ViewGroup group5 = new TableRow(activity.cubeSizeTable.getContext());
            int size3 = list1.size();
            int idx3 = 0;
            int col5 = 0;
            while (idx3 < size3) {
                Object item = list1.get(idx3);
                idx3 = idx3 + 1;
                int intValue1 = (Integer) item;
                // With three sizes, the row is filled and added inside the loop, so col5 ends at 0
                // and the trailing add below is skipped.
                group5.addView(createOptionButton(activity.cubeSizeTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                        SizeConfigurator.withPrefix(intValue1, "CUBE x"), SizeConfigurator.withPrefix(intValue1, "lut_preset_size_"), 
                        intValue1 == cachedZoomIndex.intValue(), new ChoiceClickListener(this, intValue1, 1)));
                col5++;
                if (col5 == 3) {
                    activity.cubeSizeTable.addView(group5);
                    group5 = new TableRow(activity.cubeSizeTable.getContext());
                    col5 = 0;
                }
            }
            if (col5 > 0) {
                activity.cubeSizeTable.addView(group5);
            }
            selectTab(0);
            this.hasChanged = true;
            // This menu key is what openLastMenu later saves as "last_opened_menu".
            activeAudioSource = "lutsaving";
        }
        // The layout refresh runs after both closing and opening the panel.
        activity.refreshLayout();
    }

    public final void adjustBufferSize(boolean z) {
        if (z) {
            CameraActivity.bufferSizeSec++;
        } else {
            CameraActivity.bufferSizeSec--;
        }
        int i = CameraActivity.bufferSizeSec;
        CameraActivity activity = this.activity;
        int maxBufferSec = activity.maxBufferSec;
        // The value is clamped to 1..maxBufferSec. For example, with a maximum of 10, stepping up
        // from 10 gives 11, which is clamped back to 10. The upper bound is checked first, so a
        // maximum below 1 wins over the floor.
        if (i > maxBufferSec) {
            CameraActivity.bufferSizeSec = maxBufferSec;
        } else if (i < 1) {
            CameraActivity.bufferSizeSec = 1;
        }
        refreshBitrateLabel();
        activity.prefs.putIntPref("buffer_size_sec", CameraActivity.bufferSizeSec);
    }

    public final void adjustCompressionLevel(boolean z) {
        Integer fifteen = 15;
        Integer ten = 10;
        Integer one = 1;
        // Stepping up goes 0, 1, 10, 15, and 15 stays put. Stepping down goes 20, 15, 10, 1, 0,
        // and 0 stays put. Any other value is left unchanged in both directions.
        if (z) {
            int intValue = CameraActivity.rawCompressionLevel;
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue == 10) {
                        CameraActivity.rawCompressionLevel = fifteen;
                    }
                } else {
                    CameraActivity.rawCompressionLevel = ten;
                }
            } else {
                CameraActivity.rawCompressionLevel = one;
            }
        } else {
            int intValue = CameraActivity.rawCompressionLevel;
            if (intValue != 1) {
                if (intValue != 10) {
                    if (intValue != 15) {
                        if (intValue == 20) {
                            CameraActivity.rawCompressionLevel = fifteen;
                        }
                    } else {
                        CameraActivity.rawCompressionLevel = ten;
                    }
                } else {
                    CameraActivity.rawCompressionLevel = one;
                }
            } else {
                CameraActivity.rawCompressionLevel = 0;
            }
        }
        updateTimerLabel();
        this.activity.prefs.putIntPref("raw_compression_level", CameraActivity.rawCompressionLevel);
    }

    public final void stopAndReset() {
        this.activity.dismissMenus();
        resetAllModes(false, false, false, false);
        // running is volatile, so other threads see the stop. Queued handler work is then dropped
        // so that it cannot redraw after the reset.
        this.running = false;
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.activity.progressOverlay.setVisibility(8);
        this.activity.progressContainer.removeAllViews();
        this.isAudioEnabled = false;
        // The camera is reopened only if it was paused. The flag is cleared first so a nested call
        // does not reopen it twice.
        if (this.isPaused) {
            this.isPaused = false;
            openCamera(null);
        }
    }

    public final void hideAuxOverlay() {
        CameraActivity activity = this.activity;
        SurfaceRenderer surfaceRenderer = activity.surfaceRenderer;
        // Only frame skipping is cleared here; forced drop and low power are left as they were.
        if (surfaceRenderer != null) {
            surfaceRenderer.setSkipFrames(false);
        }
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 28));
    }

    public final void updateAspectLabel() {
        CameraActivity activity = this.activity;
        // Float.equals compares exact values, so anamorphicFactor must hold exactly one of these
        // float literals. Any other factor, including 1.0, gets the fallback label. A null factor
        // throws.
        if (CameraActivity.anamorphicFactor.equals(1.25f)) {
            activity.anamorphicLabel.setText(2131624224);
        } else if (CameraActivity.anamorphicFactor.equals(1.33f)) {
            activity.anamorphicLabel.setText(2131624225);
        } else if (CameraActivity.anamorphicFactor.equals(1.43f)) {
            activity.anamorphicLabel.setText(2131624226);
        } else if (CameraActivity.anamorphicFactor.equals(1.55f)) {
            activity.anamorphicLabel.setText(2131624227);
        } else {
            activity.anamorphicLabel.setText(2131624556);
        }
    }

    public final void updateSecondaryFlagLabel() {
        if (secondaryFlag.equals(1)) {
            this.activity.secondaryFlagLabel.setText(2131624864);
        } else {
            this.activity.secondaryFlagLabel.setText(2131624612);
        }
    }

    public final void updateZoomButtons2() {
        Integer mode = CameraActivity.zoomControlMode;
        Integer one = 1;
        if (mode.equals(one)) {
            // The step buttons work only in zoom control mode 1. Even then they are disabled while
            // zoom lock mode 1 holds a zoom above 1x.
            if (CameraActivity.zoomLockMode.equals(one) && CameraActivity.currentZoom > 1.0f) {
                this.activity.zoomStepGroup.setAlpha(0.5f);
                this.activity.zoomStepDownButton.setClickable(false);
                this.activity.zoomStepUpButton.setClickable(false);
            } else {
                this.activity.zoomStepGroup.setAlpha(1.0f);
                this.activity.zoomStepDownButton.setClickable(true);
                this.activity.zoomStepUpButton.setClickable(true);
            }
        } else {
            this.activity.zoomStepGroup.setAlpha(0.5f);
            this.activity.zoomStepDownButton.setClickable(false);
            this.activity.zoomStepUpButton.setClickable(false);
        }
    }

    public final void switchProfile(String s, boolean z) {
        if (!String.valueOf(CameraActivity.cameraId).equals(s) || z) {
            Boolean falseValue = Boolean.FALSE;
            CameraActivity activity = this.activity;
            activity.cameraReady = falseValue;
            activity.hostActivity.runOnUiThread(new UiTaskRunner(activity, 14));
            // A forced call (z true) keeps the current camera id and open menus and only restarts
            // the pipeline.
            if (!z) {
                resetAllModes(false, false, false, false);
                openLastMenu();
                CameraActivity.cameraId = s;
            }
            if (activity.isRecording) {
                activity.stopRecording();
            }
            // The teardown order is: stop recording, close and release the camera, close the first
            // reader, stop both codecs, close the second reader. The reopen task is posted only
            // after all of that.
            closeCamera();
            releaseCamera();
            closeImageReader2();
            MediaCodec codec = activity.primaryCodec;
            if (codec != null) {
                // The field is cleared before stop and release, so other code no longer sees a
                // codec that is being torn down. A failure here is only logged, so the switch
                // continues.
                activity.primaryCodec = null;
                try {
                    codec.stop();
                    codec.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.encoderSurface = null;
            MediaCodec otherCodec = activity.secondaryCodec;
            if (otherCodec != null) {
                activity.secondaryCodec = null;
                try {
                    otherCodec.stop();
                    otherCodec.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            closeImageReader();
            this.chartEnabled = true;
            Handler handler = activity.cameraHandler;
            if (handler != null) {
                // The reopen runs 100 ms later on the camera handler. If that handler is null, no
                // reopen is scheduled at all.
                handler.postDelayed(new ControllerTask(this, 16), 100L);
            }
        }
    }

    public final void toggleDistortionCorrection() {
        Integer one = 1;
        Integer current = CameraActivity.rawDistortionCorrection;
        Integer zero = 0;
        // Only 0 switches on; any nonzero value switches to 0.
        if (current.equals(zero)) {
            CameraActivity.rawDistortionCorrection = one;
        } else {
            CameraActivity.rawDistortionCorrection = zero;
        }
        int labelId = CameraActivity.rawDistortionCorrection.equals(one) ? 2131624357 : 2131624250;
        CameraActivity activity = this.activity;
        activity.distortionLabel.setText(labelId);
        CameraPrefs prefs = activity.prefs;
        // The setting is stored per camera; for example, camera "0" uses the key
        // "raw_distortion_correction_0". The settings are then reloaded and the render settings
        // marked dirty so the change takes effect.
        prefs.putIntPref(MathUtils2.startBuilder(prefs, "raw_distortion_correction_").append(CameraActivity.cameraId).toString(), CameraActivity.rawDistortionCorrection);
        activity.reloadCameraSettings();
        activity.renderSettings.dirty = true;
    }

    public final void openLastMenu() {
        // Nothing is saved while focus lock, a dialog or the audio panel is active.
        if (!this.isFocusLocked && !this.dialogShown && !this.audioPanelShown) {
            float f = this.focusDistance;
            CameraActivity activity = this.activity;
            // The negated comparison also posts when focusDistance is NaN. The menu key below is
            // saved whatever the distance is.
            if (!(f > 450.0f)) {
                activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 23));
            }
            activity.prefs.putStringPref("last_opened_menu", activeAudioSource);
        }
    }

    public final void refreshOverlay() {
        CameraActivity activity = this.activity;
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 5));
        FocusOverlay overlay = activity.focusOverlay;
        if (overlay != null) {
            // The overlay task is posted to the overlay's own view rather than through
            // runOnUiThread.
            overlay.view.post(new VisibilityTask(overlay, 12));
        }
    }

    public final void setInterruptionFilter(int i) {
        int level;
        // -1 and 99 restore the saved filter
        if (i == -1 || i == 99) {
            // defaultInterruptionFilter must be non-null whenever -1 or 99 is passed.
            level = defaultInterruptionFilter.intValue();
        } else {
            level = i;
        }
        CameraActivity activity = this.activity;
        NotificationManager systemService = (NotificationManager) activity.hostActivity.getSystemService("notification");
        // Without notification policy access, changing the filter is refused by the system. In
        // that case the user is sent to the access settings screen, and the filter is not applied.
        if (systemService.isNotificationPolicyAccessGranted()) {
            // For -1 the ringer is unmuted before the filter is restored. For 99 it is muted only
            // after the filter is set.
            if (i == -1) {
                setRingerMuted(false);
            }
            systemService.setInterruptionFilter(level);
            if (i == 99) {
                setRingerMuted(true);
                return;
            }
            return;
        }
        activity.hostActivity.getIntent();
        setViewMode(9);
        Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
        try {
            activity.launchIntent(intent);
        } catch (Exception e) {
            activity.showToast(0, "Error");
        }
    }

    public final void updateZoomKeysLabel() {
        // The default action here is 4, while the volume keys default to 1; the mapping is the
        // same.
        int i = ((SharedPreferences) this.activity.prefs.preferences).getInt("use_zoom_keys_action", 4);
        // map the stored key action to its label
        if (i == 1) {
            i = 2131624779;
        } else if (i == 2) {
            i = 2131624778;
        } else if (i == 3) {
            i = 2131624777;
        } else if (i == 4) {
            i = 2131624780;
        } else if (i != 5) {
            i = 2131624562;
        } else {
            i = 2131624249;
        }
        this.activity.zoomKeysLabel.setText(i);
    }

    public final void updateZoomControls() {
        // The speed buttons are usable only in zoom control mode 1; half alpha marks them
        // disabled.
        if (CameraActivity.zoomControlMode.equals(1)) {
            this.activity.zoomSpeedGroup.setAlpha(1.0f);
            this.activity.zoomSpeedDownButton.setClickable(true);
            this.activity.zoomSpeedUpButton.setClickable(true);
        } else {
            this.activity.zoomSpeedGroup.setAlpha(0.5f);
            this.activity.zoomSpeedDownButton.setClickable(false);
            this.activity.zoomSpeedUpButton.setClickable(false);
        }
    }

    public final void toggleChunkOverlap() {
        // The flipped value is shown and then persisted under "chunk_overlapping".
        if (CameraActivity.chunkOverlapping) {
            CameraActivity.chunkOverlapping = Boolean.FALSE;
        } else {
            CameraActivity.chunkOverlapping = Boolean.TRUE;
        }
        boolean booleanValue = CameraActivity.chunkOverlapping;
        CameraActivity activity = this.activity;
        if (booleanValue) {
            activity.chunkOverlapLabel.setText(2131624609);
        } else {
            activity.chunkOverlapLabel.setText(2131624556);
        }
        activity.prefs.putBooleanPref("chunk_overlapping", CameraActivity.chunkOverlapping);
    }
}
