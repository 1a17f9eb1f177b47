package unnamed;

import android.content.UriPermission;
import android.graphics.Typeface;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.storage.StorageVolume;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Settings actions for the camera screen. Most of the state lives in static fields of
 * CameraActivity. Per-camera preferences are stored under a key prefix followed by
 * CameraActivity.cameraKey.
 */
public final class CameraSettingsController2 {

    public static Integer cachedMode;
    public static Integer cachedEncoderMode;
    public static Integer cachedLevel;

    public final CameraActivity activity;

    public CameraManager cameraManager;
    public Integer cameraIndex;
    public String statusText;
    public Timer autoFocusTimer;
    public final HashMap maxFocalScores;
    public boolean isCameraSwitching;
    public boolean dateTimeDirEnabled;
    public boolean isPortrait;
    public boolean flashOn;
    public boolean isAutoFocus;
    public boolean gridVisible;
    public boolean isAutoFocusEnabled;
    public boolean demoMode;
    public Boolean aeLockFlag;
    public Boolean busy2;
    public Boolean paused;
    public Boolean canRecord;
    public Boolean autoExposure;

    public final void applyMode(int appMode) {
        // busy2 and paused are unboxed, so they must be set before this runs. A mode outside 1 to
        // 3 is ignored before any state changes.
        if (activity.transitioning || busy2 || paused || appMode > 3 || appMode < 1) {
            return;
        }
        // Modes are reset and the switching flag is raised before any panel of the new mode is
        // shown.
        resetAllModes(true, true, false, false);
        refreshOverlay();
        isCameraSwitching = true;
        activity.uiActivity.runOnUiThread(new UiActionTask(this, 4));
        openLastMenu();

        // Each branch hides the panels that belong to the other two modes. With no sensors
        // (sensorCount below 1), fallbackPanel is shown in place of the mode's own controls.
        if (appMode == 2) {
            activity.activeMode = 2;
            CameraActivity.currentMode = 2;
            if (CameraActivity.sensorCount < 1) {
                activity.primaryPanel.setVisibility(View.GONE);
                activity.fallbackPanel.setVisibility(View.VISIBLE);
                activity.toolbarA.setVisibility(View.GONE);
                activity.toolbarB.setVisibility(View.GONE);
            } else {
                activity.fallbackPanel.setVisibility(View.GONE);
                activity.primaryPanel.setVisibility(View.GONE);
                activity.presetOwner.updateNrPanel();
                updateFilterButtons();
                activity.presetController.buildPresetButtons();
                activity.toolbarA.setVisibility(View.VISIBLE);
                activity.toolbarB.setVisibility(View.VISIBLE);
            }
            activity.hideA.setVisibility(View.GONE);
            activity.seekPanel.setVisibility(View.GONE);
            activity.extraPanel.setVisibility(View.GONE);
            activity.badgeView.setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.extra_selector_panel).setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.mode_selector_spinner).setVisibility(View.GONE);
            activity.selectB.setSelected(true);

        } else if (appMode == 1) {
            activity.activeMode = 1;
            CameraActivity.currentMode = 1;
            if (CameraActivity.sensorCount < 1) {
                activity.primaryPanel.setVisibility(View.GONE);
                activity.fallbackPanel.setVisibility(View.VISIBLE);
                activity.seekPanel.setVisibility(View.GONE);
                activity.rootView.findViewById(R.id.mode_selector_spinner).setVisibility(View.GONE);
            } else {
                activity.fallbackPanel.setVisibility(View.GONE);
                activity.primaryPanel.setVisibility(View.GONE);
                activity.presetOwner.updateControlPanelVisibility();
                updateFilterButtons();
                PresetController presetCtrl = activity.presetController;
                CameraActivity host = (CameraActivity) presetCtrl.host;
                Spinner modeSpinner = (Spinner) host.rootView.findViewById(R.id.mode_selector_spinner);
                // The spinner adapter is only built once
                if (!presetCtrl.defaultValue) {
                    ArrayList labelList = host.settingsController.buildLabelList();
                    ArrayAdapter spinnerArrayAdapter = new SpinnerAdapter(
                            presetCtrl, host.uiActivity, labelList, 1);
                    spinnerArrayAdapter.setDropDownViewResource(2131427403);
                    modeSpinner.setAdapter(spinnerArrayAdapter);
                    modeSpinner.setOnItemSelectedListener(new SpinnerItemListener(2, presetCtrl));
                    CameraMathUtils.disablePopupFocus(modeSpinner);
                    // The flag is set once the adapter and listener are attached, so later entries
                    // skip rebuilding them.
                    presetCtrl.defaultValue = true;
                }
                // This runs on every entry, so the spinner follows selectedMode even though its
                // adapter is built only once.
                modeSpinner.setSelection(host.modeList.indexOf(CameraActivity.selectedMode));
                host.uiActivity.runOnUiThread(new HolderTask(presetCtrl, 3));
                host.presetOwner.refreshCurves(true);
                activity.seekPanel.setVisibility(View.VISIBLE);
                activity.rootView.findViewById(R.id.mode_selector_spinner).setVisibility(View.VISIBLE);
            }
            activity.hideA.setVisibility(View.GONE);
            activity.extraPanel.setVisibility(View.GONE);
            activity.toolbarA.setVisibility(View.GONE);
            activity.badgeView.setVisibility(View.GONE);
            activity.toolbarB.setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.extra_selector_panel).setVisibility(View.GONE);
            activity.selectA.setSelected(true);

        } else if (appMode == 3) {
            activity.activeMode = 3;
            CameraActivity.currentMode = 3;
            if (CameraActivity.sensorCount < 1) {
                activity.primaryPanel.setVisibility(View.GONE);
                activity.fallbackPanel.setVisibility(View.VISIBLE);
                activity.extraPanel.setVisibility(View.GONE);
                activity.badgeView.setVisibility(View.GONE);
            } else {
                activity.fallbackPanel.setVisibility(View.GONE);
                activity.primaryPanel.setVisibility(View.GONE);
                activity.presetOwner.updateImageAdjustPanel();
                updateFilterButtons();
                activity.presetController.buildGpuPresetButtons();
                activity.extraPanel.setVisibility(View.VISIBLE);
                activity.badgeView.setVisibility(View.VISIBLE);
            }
            activity.hideA.setVisibility(View.GONE);
            activity.seekPanel.setVisibility(View.GONE);
            activity.toolbarA.setVisibility(View.GONE);
            activity.toolbarB.setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.extra_selector_panel).setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.mode_selector_spinner).setVisibility(View.GONE);
            activity.selectC.setSelected(true);
        }

        // The mode is saved after the branch, so the stored value is the new one, and it is kept
        // per camera through the cameraKey suffix.
        CameraPrefs prefs = activity.prefs;
        prefs.saveInt(PrefKeys.builder(prefs, "gpu_curve_type_").append(CameraActivity.cameraKey).toString(),
                CameraActivity.currentMode);
        refreshCurveKeys();
        activity.refreshCurvePanel();
        updateMenuState();
        updateMenuState2();
    }

    public final void postUiUpdate() {
        activity.uiActivity.runOnUiThread(new UiUpdateRunnable2(this, 6));
    }

    public final void toggleDateTimeDir() {
        if (CameraActivity.dateTimeDir) {
            CameraActivity.dateTimeDir = false;
        } else {
            CameraActivity.dateTimeDir = true;
        }
        // The flag is saved after it is flipped, so the stored value is the new state.
        CameraPrefs prefs = activity.prefs;
        prefs.saveBoolean("add_datetime_dir", CameraActivity.dateTimeDir);
        if (CameraActivity.dateTimeDir) {
            activity.dateTimeLabel.setText(2131624609);
        } else {
            activity.dateTimeLabel.setText(2131624556);
        }
    }

    public final void cycleSlowDown(boolean forward) {
        // The forward order is 0, 6, 12, 24, 25, 30, 60, 120, 240 and then wraps. 0 is part of the
        // cycle only when fpsValue is above 1; otherwise 240 and 6 link directly.
        if (CameraActivity.slowDownValue == 0) {
            if (forward) {
                CameraActivity.slowDownValue = 6;
            } else {
                CameraActivity.slowDownValue = 240;
            }
        } else if (CameraActivity.slowDownValue == 6) {
            if (forward) {
                CameraActivity.slowDownValue = 12;
            } else if (CameraActivity.fpsValue > 1) {
                CameraActivity.slowDownValue = 0;
            } else {
                CameraActivity.slowDownValue = 240;
            }
        } else if (CameraActivity.slowDownValue == 12) {
            if (forward) {
                CameraActivity.slowDownValue = 24;
            } else {
                CameraActivity.slowDownValue = 6;
            }
        } else if (CameraActivity.slowDownValue == 24) {
            if (forward) {
                CameraActivity.slowDownValue = 25;
            } else {
                CameraActivity.slowDownValue = 12;
            }
        } else if (CameraActivity.slowDownValue == 25) {
            if (forward) {
                CameraActivity.slowDownValue = 30;
            } else {
                CameraActivity.slowDownValue = 24;
            }
        } else if (CameraActivity.slowDownValue == 30) {
            if (forward) {
                CameraActivity.slowDownValue = 60;
            } else {
                CameraActivity.slowDownValue = 25;
            }
        } else if (CameraActivity.slowDownValue == 60) {
            if (forward) {
                CameraActivity.slowDownValue = 120;
            } else {
                CameraActivity.slowDownValue = 30;
            }
        } else if (CameraActivity.slowDownValue == 120) {
            if (forward) {
                CameraActivity.slowDownValue = 240;
            } else {
                CameraActivity.slowDownValue = 60;
            }
        } else if (CameraActivity.slowDownValue == 240) {
            if (forward) {
                if (CameraActivity.fpsValue > 1) {
                    CameraActivity.slowDownValue = 0;
                } else {
                    CameraActivity.slowDownValue = 6;
                }
            } else {
                CameraActivity.slowDownValue = 120;
            }
        }

        // Skip a value that equals the current frame rate
        if (CameraActivity.slowDownValue.equals(CameraActivity.fpsValue)) {
            // The recursive call runs this whole method again, so after a skip the refresh and
            // save steps below run twice, and both passes save the same final value. The values in
            // the cycle are distinct, so at most one of them can equal fpsValue, and a single
            // extra step moves past it.
            cycleSlowDown(forward);
        }

        activity.refreshSlowDownUi();
        refreshOnUi();
        activity.refreshFpsLabel();
        activity.refreshShutterLabel();
        String label = getZoomLabel();
        activity.slowDownLabel.setText(label);
        runBackgroundTask();
        CameraPrefs prefs = activity.prefs;
        prefs.saveInt(PrefKeys.builder(prefs, "slowdown_").append(CameraActivity.cameraKey).toString(),
                CameraActivity.slowDownValue);
        refreshOnUiThread3();
        updateZoomLabel3();
        if (Build.VERSION.SDK_INT >= 30) {
            updateHdrView("changeSlowDown");
        }
    }

    public final void updateZoomLabel() {
        int zoom = CameraActivity.zoomPercent;
        // The override applies only when there is exactly one sensor. customZoom wins when it is
        // positive, and with aspectRatio at or below 1.0 zoomPercent is kept.
        if (CameraActivity.sensorCount.equals(1)) {
            if (CameraActivity.customZoom > 0) {
                zoom = CameraActivity.customZoom;
            } else if (CameraActivity.aspectRatio > 1.0F) {
                // Float.equals compares exact values, so aspectRatio must be exactly one of these
                // literals. The mapping is 1.43 to 255, 1.33 to 235, 1.55 to 276 and 1.25 to 220.
                // Any other ratio above 1.0 gives 0, which falls through to the default label.
                if (CameraActivity.aspectRatio.equals(Float.valueOf(1.43F))) {
                    zoom = 255;
                } else if (CameraActivity.aspectRatio.equals(Float.valueOf(1.33F))) {
                    zoom = 235;
                } else if (CameraActivity.aspectRatio.equals(Float.valueOf(1.55F))) {
                    zoom = 276;
                } else if (CameraActivity.aspectRatio.equals(Float.valueOf(1.25F))) {
                    zoom = 220;
                } else {
                    zoom = 0;
                }
            }
        }

        int labelRes;
        // Any value not listed here, including 0, gets the default label.
        switch (zoom) {
            case 1:
                labelRes = 2131624306;
                break;
            case 100:
                labelRes = 2131624307;
                break;
            case 110:
                labelRes = 2131624308;
                break;
            case 125:
                labelRes = 2131624309;
                break;
            case 133:
                labelRes = 2131624310;
                break;
            case 150:
                labelRes = 2131624311;
                break;
            case 156:
                labelRes = 2131624312;
                break;
            case 160:
                labelRes = 2131624313;
                break;
            case 178:
                labelRes = 2131624314;
                break;
            case 185:
                labelRes = 2131624315;
                break;
            case 200:
                labelRes = 2131624316;
                break;
            case 211:
                labelRes = 2131624317;
                break;
            case 220:
                labelRes = 2131624318;
                break;
            case 233:
                labelRes = 2131624319;
                break;
            case 235:
                labelRes = 2131624320;
                break;
            case 239:
                labelRes = 2131624321;
                break;
            case 255:
                labelRes = 2131624322;
                break;
            case 260:
                labelRes = 2131624323;
                break;
            case 276:
                labelRes = 2131624324;
                break;
            default:
                labelRes = 2131624305;
        }
        activity.zoomText.setText(labelRes);
    }

    public final void buildPresetButtons() {
        // The raw capture format blocks this panel. canRecord, busy2 and paused are unboxed here,
        // so they must be non-null.
        if (!CameraActivity.captureFormat.equals("raw") && !activity.transitioning && !busy2 && !paused && canRecord) {
            CameraActivity.selectedSettingsTab = 1;
            activity.gpuPanel.setVisibility(View.VISIBLE);
            activity.imagePanel.setVisibility(View.GONE);
            activity.otherPanel.setVisibility(View.GONE);
            CameraSettingsController owner = activity.presetOwner;
            CameraActivity host = owner.host;
            // The buttons are only built once
            if (!owner.started) {
                host.presetContainer.removeAllViews();
                // Each button is 40dp high, with pad6 (8dp) on the left and right and pad4 (3dp)
                // on the top and bottom.
                int pad4 = CameraMathUtils.dpToPx(3.0F);
                int pad6 = CameraMathUtils.dpToPx(8.0F);
                int height = CameraMathUtils.dpToPx(40.0F);
                int colorToSelect = 0;
                ArrayList optionList = host.optionList;

                for (int size = optionList.size(); colorToSelect < size; ++colorToSelect) {
                    int value = (Integer) optionList.get(colorToSelect);
                    Button button = new Button(host.presetContainer.getContext());
                    String label = BufferWriteUtil.formatValue(value, true);
                    button.setBackgroundResource(2131165331);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
                    button.setTextColor(ThemeColors.textColor);
                    button.setAllCaps(false);
                    button.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    button.setMinHeight(0);
                    button.setMinWidth(0);
                    button.setMaxLines(1);
                    // Selection is set only while the buttons are built, and they are built only
                    // once. Later changes to selectedValue are not reflected by this method.
                    if (CameraActivity.selectedValue.equals(value)) {
                        button.setSelected(true);
                    } else {
                        button.setSelected(false);
                    }
                    button.setText(label);
                    button.setOnClickListener(new ClickListenerFactory(owner, value, 1));
                    button.setTypeface(Typeface.DEFAULT);
                    host.presetContainer.addView(button);
                    // The params are read after addView because a button created in code has no
                    // layout params until the container assigns them. Read before addView, this
                    // would return null.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                    layoutParams.height = height;
                    button.setLayoutParams(layoutParams);
                    button.setPadding(pad6, pad4, pad6, pad4);
                }

                owner.started = true;
            }

            activity.selectorA.setSelected(true);
            activity.selectorB.setSelected(false);
            activity.selectorC.setSelected(false);
            activity.prefs.saveColorTabs();
        }
    }

    public final void toggleFlashPanel() {
        if (!activity.transitioning && !busy2 && !paused) {
            resetAllModes(false, false, false, false);
            openLastMenu();
            if (activity.flashPanel.getVisibility() == View.VISIBLE) {
                activity.flashPanel.setVisibility(View.GONE);
                // isAutoFocusEnabled follows the panel: it is false when the panel is closed here
                // and true once the panel is shown below.
                isAutoFocusEnabled = false;
            } else if (!activity.transitioning && !busy2 && !paused) {
                // flashBtn0 shows the icon for the current mode. An unknown mode gets 2131165469,
                // the same icon the buttons below use to mark the active choice.
                int flashMode = CameraActivity.flashMode;
                int icon;
                if (flashMode == 0) {
                    icon = 2131165460;
                } else if (flashMode == 1) {
                    icon = 2131165462;
                } else if (flashMode == 8) {
                    icon = 2131165461;
                } else if (flashMode == 9) {
                    icon = 2131165459;
                } else {
                    icon = 2131165469;
                }
                activity.flashBtn0.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

                // Buttons 1 to 4 stand for flash modes 0, 1, 8 and 9. The one matching the current
                // mode shows 2131165469 in place of its own icon.
                if (CameraActivity.flashMode == 0) {
                    icon = 2131165469;
                } else {
                    icon = 2131165460;
                }
                activity.flashBtn1.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

                if (CameraActivity.flashMode == 1) {
                    icon = 2131165469;
                } else {
                    icon = 2131165462;
                }
                activity.flashBtn2.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

                if (CameraActivity.flashMode == 8) {
                    icon = 2131165469;
                } else {
                    icon = 2131165461;
                }
                activity.flashBtn3.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

                if (CameraActivity.flashMode == 9) {
                    icon = 2131165469;
                } else {
                    icon = 2131165459;
                }
                activity.flashBtn4.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                activity.flashPanel.setVisibility(View.VISIBLE);
                isAutoFocusEnabled = true;
            }
        }
    }

    public final void cycleDeblocking(boolean forward) {
        // The forward order is -9, -1, 0, 1, 2, 3 and then back to -9. -2 is accepted as input but
        // never produced: forward it goes to -1 and back it goes to -9. Any other value is left
        // unchanged but is still saved.
        if (CameraActivity.deblockingLevel == -9) {
            if (forward) {
                CameraActivity.deblockingLevel = -1;
            } else {
                CameraActivity.deblockingLevel = 3;
            }
        } else if (CameraActivity.deblockingLevel == -2) {
            if (forward) {
                CameraActivity.deblockingLevel = -1;
            } else {
                CameraActivity.deblockingLevel = -9;
            }
        } else if (CameraActivity.deblockingLevel == -1) {
            if (forward) {
                CameraActivity.deblockingLevel = 0;
            } else {
                CameraActivity.deblockingLevel = -9;
            }
        } else if (CameraActivity.deblockingLevel == 0) {
            if (forward) {
                CameraActivity.deblockingLevel = 1;
            } else {
                CameraActivity.deblockingLevel = -1;
            }
        } else if (CameraActivity.deblockingLevel == 1) {
            if (forward) {
                CameraActivity.deblockingLevel = 2;
            } else {
                CameraActivity.deblockingLevel = 0;
            }
        } else if (CameraActivity.deblockingLevel == 2) {
            if (forward) {
                CameraActivity.deblockingLevel = 3;
            } else {
                CameraActivity.deblockingLevel = 1;
            }
        } else if (CameraActivity.deblockingLevel == 3) {
            if (forward) {
                CameraActivity.deblockingLevel = -9;
            } else {
                CameraActivity.deblockingLevel = 2;
            }
        }

        CameraPrefs prefs = activity.prefs;
        prefs.saveInt("deblocking", CameraActivity.deblockingLevel);
        updateResolutionLabel();
        updateHdrView("changeDeblocking");
    }

    public final void toggleSnapshot() {
        if (!CameraActivity.snapshotAllowed) {
            CameraActivity.snapshotAllowed = true;
        } else {
            CameraActivity.snapshotAllowed = false;
        }

        if (CameraActivity.snapshotAllowed) {
            activity.snapshotLabel.setText(2131624140);
        } else {
            activity.snapshotLabel.setText(2131624618);
        }

        CameraPrefs prefs = activity.prefs;
        prefs.saveBoolean("snapshot_allowed", CameraActivity.snapshotAllowed);
        // Both keys get the same value, so the normal and demo settings match after every toggle.
        prefs.saveBoolean("demo_snapshot_allowed", CameraActivity.snapshotAllowed);
        activity.scheduleRestart("changeSnapshot", false, 100, false);
    }

    public final Button createStorageButton(String storageType, StorageVolume volume, boolean selected) {
        List<UriPermission> persistedUriPermissions = activity.appContext.getContentResolver().getPersistedUriPermissions();
        String uuid = volume.getUuid();
        boolean isSecondary = storageType.equalsIgnoreCase("secondary");
        boolean hasTreePermission = false;
        // Look for a persisted tree permission whose path names this volume
        if (isSecondary || storageType.equalsIgnoreCase("thirty")) {
            for (UriPermission permission : persistedUriPermissions) {
                String path = permission.getUri().getPath();
                try {
                    // UTF-8 is a charset every Java runtime must support, so the catch is not
                    // expected to run. If it did, the undecoded path would be used for matching.
                    path = URLDecoder.decode(path, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // keep the undecoded path
                }
                // This is a case-insensitive substring match on the volume UUID, and a null UUID
                // never matches. One match is enough, but the loop keeps checking the remaining
                // permissions.
                if (uuid != null && path.toLowerCase().contains(uuid.toLowerCase())) {
                    hasTreePermission = true;
                }
            }
        }
        Button button = createVolumeButton(activity.storageTabs, storageType, volume, uuid, "", selected, "tabs",
                new StorageButtonListener(this, uuid, hasTreePermission, storageType));
        // -2 is LayoutParams.WRAP_CONTENT, applied to both width and height.
        button.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // The tag is "tree" when a persisted grant matched this volume and "system" otherwise.
        button.setTag(hasTreePermission ? "tree" : "system");
        return button;
    }

    public final void disableControls() {
        updateVolumeControls();
        updateBottomControlsEnabled();
        // This method only dims rows and blocks their arrows; nothing in it restores alpha 1.0 or
        // makes the arrows clickable again.
        activity.firstSettingRow.setAlpha(0.5F);
        activity.firstSettingPrev.setClickable(false);
        activity.firstSettingNext.setClickable(false);
        activity.secondSettingRow.setAlpha(0.5F);
        activity.secondSettingValue.setText(2131624562);
        activity.secondSettingPrev.setClickable(false);
        activity.secondSettingNext.setClickable(false);
        updateFormatDependentControls();
        activity.thirdSettingRow.setAlpha(0.5F);
        activity.thirdSettingPrev.setClickable(false);
        activity.thirdSettingNext.setClickable(false);
        activity.disableDependentControls();
        activity.disableLinkedControls();
        activity.fourthSettingRow.setAlpha(0.5F);
        activity.fourthSettingPrev.setClickable(false);
        activity.fourthSettingNext.setClickable(false);
        activity.disableRelatedControls();
        activity.fifthSettingRow.setAlpha(0.5F);
        activity.fifthSettingPrev.setClickable(false);
        activity.fifthSettingNext.setClickable(false);
        activity.fifthSettingAltPrev.setClickable(false);
        activity.fifthSettingAltNext.setClickable(false);
        refreshControlStates();
    }

    public final void updateGuideLabel() {
        int labelRes;
        switch (CameraActivity.guideOption) {
            case 1:
                labelRes = 2131624326;
                break;
            case 2:
                labelRes = 2131624329;
                break;
            case 3:
                labelRes = 2131624330;
                break;
            case 4:
                labelRes = 2131624331;
                break;
            case 5:
                labelRes = 2131624332;
                break;
            case 6:
                labelRes = 2131624333;
                break;
            case 7:
                labelRes = 2131624334;
                break;
            case 8:
                labelRes = 2131624335;
                break;
            case 9:
                labelRes = 2131624336;
                break;
            case 10:
                labelRes = 2131624327;
                break;
            case 11:
                labelRes = 2131624328;
                break;
            default:
                // Values outside 1 to 11, including 0, use the default label. It is the same
                // resource that disableControls writes to secondSettingValue.
                labelRes = 2131624562;
                break;
        }
        activity.guideLabel.setText(labelRes);
    }

    public final void requestStateRefresh() {
        // While the settings controller is locked, nothing is posted and the listener is not
        // notified.
        if (!activity.settingsController.isLocked) {
            activity.uiActivity.runOnUiThread(new UiUpdateRunnable2(this, 17));
            StateListener listener = activity.stateListener;
            if (listener != null) {
                listener.onStateChanged(true);
            }
        }
    }

    public final void updateFormatDependentControls() {
        int fps = CameraActivity.fpsValue;
        boolean disabled;
        // For example, fpsValue 60 with highFpsRestricted set disables the row regardless of
        // device support. At 30 or below, or when unrestricted, the row depends on advanced
        // capture support and, on SDK 33 or lower, on outputMode not being 2.
        if (fps <= 30 || !activity.highFpsRestricted) {
            if (CameraActivity.isAdvancedCaptureSupported()
                    && (Build.VERSION.SDK_INT > 33 || !CameraActivity.outputMode.equals(2))) {
                disabled = false;
            } else {
                disabled = true;
            }
        } else {
            disabled = true;
        }
        // The raw format always disables the row, whatever was computed above.
        if (CameraActivity.captureFormat.equals("raw") || disabled) {
            activity.formatOptionRow.setAlpha(0.5F);
            activity.formatOptionPrev.setClickable(false);
            activity.formatOptionNext.setClickable(false);
        } else {
            activity.formatOptionRow.setAlpha(1.0F);
            activity.formatOptionPrev.setClickable(true);
            activity.formatOptionNext.setClickable(true);
        }
        // This runs whether or not the row was disabled.
        activity.presetOwner.refreshFormatOptions();
    }

    public final void cycleDesqueeze(boolean forward) {
        Float current = CameraActivity.desqueezeRatio;
        // The forward order is 1.0, 1.25, 1.33, 1.43, 1.55 and then back to 1.0. Float.equals
        // compares exact values, so a ratio outside this list is left as it is.
        if (current.equals(1.0F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.25F;
            } else {
                CameraActivity.desqueezeRatio = 1.55F;
            }
        } else if (CameraActivity.desqueezeRatio.equals(1.25F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.33F;
            } else {
                CameraActivity.desqueezeRatio = 1.0F;
            }
        } else if (CameraActivity.desqueezeRatio.equals(1.33F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.43F;
            } else {
                CameraActivity.desqueezeRatio = 1.25F;
            }
        } else if (CameraActivity.desqueezeRatio.equals(1.43F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.55F;
            } else {
                CameraActivity.desqueezeRatio = 1.33F;
            }
        } else if (CameraActivity.desqueezeRatio.equals(1.55F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.0F;
            } else {
                CameraActivity.desqueezeRatio = 1.43F;
            }
        }

        // Reconfiguration and saving run on every call, including when the ratio did not change.
        activity.pendingReconfigure = 1;
        activity.refreshCameraState();
        activity.applyChange("applyDesqueeze");
        refreshAspectLabel();
        CameraPrefs prefs = activity.prefs;
        prefs.saveFloat(PrefKeys.builder(prefs, "desqueeze_").append(CameraActivity.cameraKey).toString(),
                CameraActivity.desqueezeRatio);
    }

    public final void cycleStabilization(boolean forward) {
        String cameraKey = CameraActivity.cameraKey;
        // This is computed before stabilizationMode changes, so it can be compared with the
        // configuration computed from the new mode further down.
        Integer previousConfig = activity.computeStabilizationMode(
                cameraKey,
                activity.recordMode,
                CameraActivity.fpsValue,
                CameraActivity.bitrateSetting,
                CameraActivity.stabilizationMode,
                CameraActivity.cropMode,
                CameraActivity.sceneMode,
                CameraActivity.formatValue,
                CameraActivity.sensorCount,
                CameraActivity.captureFormat,
                CameraActivity.flashType
        );
        // Which modes are offered depends on the cameras present and on the capture format, and
        // modes 2 and 3 are dropped for raw. At least one entry must be added, because get on an
        // empty list throws.
        ArrayList List = new ArrayList();
        if (activity.hasFrontCam && activity.hasBackCam
                || activity.hasFrontCam && !activity.hasBackCam && !activity.hasUltraWide
                || activity.hasBackCam && !activity.hasFrontCam && !activity.hasMacroCam) {
            List.add(0);
        }
        if (activity.hasUltraWide) {
            List.add(1);
        }
        if (activity.hasMacroCam && !CameraActivity.captureFormat.equals("raw")) {
            List.add(2);
        }
        if (activity.hasUltraWide && activity.hasMacroCam && !CameraActivity.captureFormat.equals("raw")) {
            List.add(3);
        }

        int previousMode = CameraActivity.stabilizationMode;
        // If the current mode is not offered for this camera, indexOf returns -1. Going forward
        // this lands on index 0, and going back it gives -2, which wraps to the last entry. For
        // example, with list [0, 1] and mode 3, forward picks 0 and back picks 1.
        int index = List.indexOf(CameraActivity.stabilizationMode);
        if (forward) {
            index = index + 1;
            if (index >= List.size()) {
                index = 0;
            }
        } else {
            index -= 1;
            if (index < 0) {
                index = List.size() - 1;
            }
        }
        CameraActivity.stabilizationMode = (Integer) List.get(index);
        updateBadgeVisibility();
        // With zero strength no preview reset happens, whatever the old and new modes are.
        if (CameraActivity.stabilizationStrength > 0.0F) {
            // Moving between modes 0/1 and modes 2/3 needs a preview reset
            boolean crossesGroup = false;
            if (previousMode == 0 || previousMode == 1) {
                crossesGroup = false;
                if (CameraActivity.stabilizationMode.equals(2)
                        || CameraActivity.stabilizationMode.equals(3)) {
                    crossesGroup = true;
                }
            }
            if (previousMode == 2 || previousMode == 3) {
                crossesGroup = false;
                if (CameraActivity.stabilizationMode.equals(0)
                        || CameraActivity.stabilizationMode.equals(1)) {
                    crossesGroup = true;
                }
            }
            if (crossesGroup) {
                resetPreviewState();
            }
        }

        CameraPrefs prefs = activity.prefs;
        prefs.saveInt(PrefKeys.builder(prefs, "stabilization_").append(CameraActivity.cameraKey).toString(),
                CameraActivity.stabilizationMode);
        // A different configuration triggers a scheduled restart. An equal one only pushes the
        // stabilization keys to the running request.
        if (!previousConfig.equals(activity.computeStabilizationMode(
                CameraActivity.cameraKey,
                activity.recordMode,
                CameraActivity.fpsValue,
                CameraActivity.bitrateSetting,
                CameraActivity.stabilizationMode,
                CameraActivity.cropMode,
                CameraActivity.sceneMode,
                CameraActivity.formatValue,
                CameraActivity.sensorCount,
                CameraActivity.captureFormat,
                CameraActivity.flashType
        ))) {
            activity.scheduleRestart("changeStabilization", false, 300, false);
        } else {
            // Same capture configuration: update the stabilization keys on the running request
            ArrayList keyList = new ArrayList();
            // The standard and vendor-specific stabilization keys are all passed, so each one is
            // refreshed on the running request.
            keyList.add(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE.getName());
            keyList.add(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE.getName());
            keyList.add(HuaweiKeys.STABILIZATION_MODE.getName());
            keyList.add(CaptureKeys.STABILIZATION_MODE.getName());
            keyList.add(CaptureKeys.STABILIZATION_ENABLED.getName());
            keyList.add(CaptureKeys.STABILIZATION_LEVEL.getName());
            keyList.add(KeyHolder.STABILIZATION_MODE.getName());
            keyList.add(FocusKeys.STABILIZATION_MODE.getName());
            keyList.add(ExposureKeys.STABILIZATION_MODE.getName());
            keyList.add(ExposureKeys.STABILIZATION_ENABLED.getName());
            keyList.add(ExposureKeys.STABILIZATION_LEVEL.getName());
            keyList.add(ExposureKeys.STABILIZATION_TYPE.getName());
            keyList.add(AudioKeys.STABILIZATION_MODE.getName());
            keyList.add(AudioKeys.STABILIZATION_ENABLED.getName());
            keyList.add(AudioKeys.STABILIZATION_LEVEL.getName());
            keyList.add(AudioKeys.STABILIZATION_TYPE.getName());
            keyList.add(AudioKeys.STABILIZATION_STRENGTH.getName());
            keyList.add(FlashKeys.STABILIZATION_MODE.getName());
            keyList.add(VendorKeys.STABILIZATION_MODE.getName());
            keyList.add(VendorKeys.STABILIZATION_ENABLED.getName());
            Boolean restartPending = CameraActivity.pendingRestart;
            activity.applyCaptureRequest(keyList, false);
            applyStabilizationMode(CameraActivity.stabilizationMode);
            boolean zoomChanged = false;
            // zoomChanged is true only during a transition while zoomRatio differs from
            // defaultZoomRatio.
            if (activity.transitioning && !CameraActivity.zoomRatio.equals(CameraActivity.defaultZoomRatio)) {
                zoomChanged = true;
            }

            activity.applyRepeatingRequest(false, zoomChanged);
            activity.needsRestart = true;
            activity.settingsController.isSwitching = true;
        }
    }
}
