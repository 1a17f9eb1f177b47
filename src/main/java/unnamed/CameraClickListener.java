/*
 * Turns button clicks into camera actions, using one listener class for many buttons: the integer
 * action code fixed at construction picks a branch in onClick. Most codes forward to a method on
 * the owner's settings controller, and a few show or hide the left and right panels. Code 3
 * applies the frame rate, size and value chosen in the owner's spinner and value control, saves
 * them through prefs, and then keeps, restarts or replaces the capture session. Codes 4 and 11
 * toggle mode buttons, and code 13 resets the white-balance selection. Shared state sits in static
 * fields of CameraActivity, such as frameRate, videoSize and selectedValue, which later code
 * reads.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

public final class CameraClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 28 have their own cases, and any other value falls to
     * default, which calls toggleRawDebayer.
     */
    public final int action;
    /**
     * Activity whose controllers, views and prefs every branch works on; most branches go through
     * owner.settingsController, but case 13 uses owner.cameraSettings.
     */
    public final CameraActivity owner;

    public CameraClickListener(CameraActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            // Panels become visible (0 is View.VISIBLE) only after openCamera returns normally; on
            // an exception the error is reported and the panels keep their current visibility.
            case 0: {
                CameraActivity activity = this.owner.settingsController.activity;
                try {
                    activity.openCamera();
                } catch (Exception e) {
                    activity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                    return;
                }
                activity.leftPanel.setVisibility(0);
                activity.rightPanel.setVisibility(0);
                return;
            }
            // Cases 1 and 2 both hide the two panels (8 is View.GONE).
            case 1: {
                CameraActivity activity2 = this.owner.settingsController.activity;
                activity2.leftPanel.setVisibility(8);
                activity2.rightPanel.setVisibility(8);
                return;
            }
            case 2: {
                CameraActivity activity3 = this.owner.settingsController.activity;
                activity3.leftPanel.setVisibility(8);
                activity3.rightPanel.setVisibility(8);
                return;
            }
            case 3: {
                CameraActivity cameraActivity = this.owner;
                // The mode spinner's id value is parsed as the new frame rate, so it must be an
                // integer string or parseInt throws NumberFormatException.
                int intValue = Integer.parseInt(cameraActivity.modeSpinner.getIDValue());
                // The size id must hold width and height separated by an underscore, for example
                // 3840_2160 giving Size(3840, 2160); fewer than two parts would fail at split[1].
                String[] split = cameraActivity.sizeSpinner.getIDValue().split("_", -1);
                int value1 = cameraActivity.valueControl.getValue();
                Integer zero = 0;
                Size size = new Size(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                ArrayList listSizesFor = cameraActivity.listSizesFor(intValue, value1);
                ArrayList listRawSizesFor = cameraActivity.listRawSizesFor(intValue, value1);
                // Membership is tested with Size.equals, which compares width and height, so a
                // freshly built Size matches list entries of the same dimensions.
                boolean contains = listSizesFor.contains(size);
                boolean contains2 = listRawSizesFor.contains(size);
                // -1: size in both lists, 0: only in the regular list, 1: otherwise
                Integer sizeSource;
                if (contains && contains2) {
                    sizeSource = -1;
                } else if (contains) {
                    sizeSource = zero;
                } else {
                    sizeSource = 1;
                }
                CameraSettingsController2 controller = cameraActivity.settingsController;
                CameraActivity activity = controller.activity;
                // Panels are hidden whether or not anything else changes.
                activity.leftPanel.setVisibility(8);
                activity.rightPanel.setVisibility(8);
                // This is compared before frameRate is overwritten further down, so it detects a
                // real change of rate.
                if (CameraActivity.frameRate.intValue() != intValue) {
                    int baseFps = CameraActivity.baseFps;
                    // A rate under 24 that isFpsSupported rejects sets baseFps to the next level
                    // up among 6, 12 and 24, for example 10 gives 12, 15 gives 24 and 5 gives 6;
                    // otherwise the current baseFps is kept.
                    if (intValue < 24 && !controller.isFpsSupported(intValue)) {
                        if (intValue > 12) {
                            baseFps = 24;
                        } else if (intValue > 6) {
                            baseFps = 12;
                        } else {
                            baseFps = 6;
                        }
                    }
                    CameraActivity.baseFps = baseFps;
                    // The label and dependents are refreshed after baseFps is written, so they
                    // read the new value.
                    activity.fpsLabel.setText(controller.formatFpsLabel());
                    activity.onFpsChanged();
                    activity.refreshFpsDependents();
                }
                // Reconfiguration runs only when the session is not locked, the activity is not
                // closing, a video size already exists, and at least one of value, size or rate
                // differs from what is stored.
                if (!activity.sessionLocked && !activity.isClosing && CameraActivity.videoSize != null
                        && (!CameraActivity.selectedValue.equals(value1)
                                || !CameraActivity.videoSize.equals(size)
                                || !CameraActivity.frameRate.equals(intValue))) {
                    controller.pauseForReconfigure();
                    // Old size, value, size flag, profile and config id are captured before the
                    // static fields are overwritten below, because the session decision at the end
                    // compares against them.
                    Size previousSize = CameraActivity.videoSize;
                    Integer previousValue = CameraActivity.selectedValue;
                    Boolean previousSizeFlag = activity.sizeFlagFor(CameraActivity.frameRate, CameraActivity.videoSize);
                    String previousProfile = activity.currentProfile;
                    Integer previousConfigId = activity.computeConfigId(CameraActivity.activeCamera, previousProfile,
                            CameraActivity.frameRate, CameraActivity.videoSize, CameraActivity.qualitySetting,
                            CameraActivity.codecSetting, CameraActivity.colorSetting,
                            CameraActivity.stabilizationSetting, CameraActivity.selectedValue,
                            CameraActivity.videoCodec, CameraActivity.encoderSetting);
                    // Each new value is saved through prefs right after it is assigned.
                    CameraActivity.selectedValue = value1;
                    activity.prefs.saveSelectedValue();
                    CameraActivity.videoSize = size;
                    activity.prefs.saveVideoSize();
                    CameraActivity.frameRate = intValue;
                    activity.prefs.saveNifps();
                    controller.reloadCapabilities();
                    // The exposure and ISO bounds are read only after reloadCapabilities has run.
                    CameraActivity.minExposureTime = CameraSettingsController2.getMinExposureTime();
                    CameraActivity.maxExposureTime = CameraSettingsController2.getMaxExposureTime();
                    CameraActivity.minIso = CameraSettingsController2.getMinIso();
                    CameraActivity.maxIso = CameraSettingsController2.getMaxIso();
                    // sizeSourceType is stored only above 30 fps and only when the size was not in
                    // both lists; for example 60 fps with a size only in the regular list saves 0,
                    // while 30 fps saves nothing.
                    if (CameraActivity.frameRate.intValue() > 30 && sizeSource.intValue() != -1) {
                        CameraActivity.sizeSourceType = sizeSource;
                        activity.prefs.saveSizeSourceType();
                    }
                    // When the activity marks its GPU preview as limited and the rate is above 30,
                    // previewGpu is set to 0 and saved under the key preview_gpu.
                    if (activity.gpuPreviewLimited && CameraActivity.frameRate.intValue() > 30) {
                        CameraActivity.previewGpu = zero;
                        activity.prefs.putSetting("preview_gpu", CameraActivity.previewGpu);
                    }
                    controller.resetDependentSettings();
                    controller.applyExposureBias("resetFocalLengthToDefaults", true);
                    activity.prefs.saveLensSettings();
                    controller.updateExposureButtons();
                    controller.refreshIsoControls();
                    controller.updateShutterText();
                    controller.refreshWhiteBalanceControls();
                    controller.updateFocusLabel();
                    controller.updateZoomControls();
                    controller.updateFormatDependentControls();
                    controller.updateMicLabel();
                    controller.refreshAllControls();
                    controller.updateOverlayVisibility();
                    controller.refreshInfoBar();
                    controller.updateHistogramLabel();
                    controller.applyGridSettings();
                    controller.refreshStorageInfo();
                    activity.hostActivity.runOnUiThread(new ControllerTask(controller, 13));
                    // The profile is recomputed for the new frame rate before configId, and
                    // configId takes the same arguments in the same order as previousConfigId so
                    // the two can be compared.
                    activity.currentProfile = controller.mapCameraId(CameraActivity.frameRate, String.valueOf(CameraActivity.activeCamera), false);
                    activity.currentProfileAlt = controller.mapCameraId(CameraActivity.frameRate, String.valueOf(CameraActivity.activeCamera), true);
                    Integer configId = activity.computeConfigId(CameraActivity.activeCamera, activity.currentProfile,
                            CameraActivity.frameRate, CameraActivity.videoSize, CameraActivity.qualitySetting,
                            CameraActivity.codecSetting, CameraActivity.colorSetting,
                            CameraActivity.stabilizationSetting, CameraActivity.selectedValue,
                            CameraActivity.videoCodec, CameraActivity.encoderSetting);
                    activity.markStep("setFPSSizeValues");
                    // The running session can only be kept when the profile and capture path stay the same
                    if (activity.currentProfile.equals(previousProfile)
                            && (!activity.highSpeedMode || activity.highSpeedReady)
                            && (!activity.rawRestartRequired || !CameraActivity.videoCodec.equals("raw"))
                            && previousSizeFlag.equals(activity.sizeFlagFor(CameraActivity.frameRate, CameraActivity.videoSize))) {
                        controller.keepSession();
                        // With the session kept, an unchanged config id, size and value let the
                        // settings be applied to the running session; any of them differing stops
                        // capture and schedules a restart, passing 300 to scheduleRestart.
                        if (configId.equals(previousConfigId) && CameraActivity.videoSize.equals(previousSize)
                                && CameraActivity.selectedValue.equals(previousValue)) {
                            controller.applyCaptureSettings();
                            controller.restartPreview();
                            activity.sessionReused = true;
                            activity.updateCaptureRequest(activity.captureBuilder, false);
                        } else {
                            activity.sessionReused = false;
                            activity.stopCapture();
                            activity.scheduleRestart("setFPSSizeValues", false, 300, false);
                        }
                    } else {
                        // A changed profile or capture path cannot reuse the session, so capture
                        // stops and the controller switches profile for the active camera.
                        activity.sessionReused = false;
                        activity.stopCapture();
                        controller.switchProfile(String.valueOf(CameraActivity.activeCamera), true);
                    }
                }
                return;
            }
            case 4: {
                CameraActivity cameraActivity2 = this.owner;
                CameraActivity activity4 = cameraActivity2.settingsController.activity;
                // Clicks are ignored while the activity is closing or the controller is busy2 or
                // paused.
                if (!activity4.isClosing) {
                    CameraSettingsController2 cameraSessionController = cameraActivity2.settingsController;
                    if (!cameraSessionController.busy2 && !cameraSessionController.paused) {
                        switch (CameraActivity.panelIndex) {
                            // panelIndex 0 is treated as 1 and stored as 1 before the mode is
                            // applied.
                            case 0:
                            case 1:
                                CameraActivity.panelIndex = 1;
                                // If the button for the current index is already selected, the
                                // click clears all modes; otherwise it applies that mode and
                                // schedules a refresh.
                                if (activity4.btnModeA.isSelected()) {
                                    cameraSessionController.resetAllModes(false, false, false, false);
                                } else {
                                    cameraSessionController.applyMode(CameraActivity.panelIndex);
                                    cameraSessionController.scheduleRefresh();
                                }
                                break;
                            case 2:
                                if (activity4.btnModeC.isSelected()) {
                                    cameraSessionController.resetAllModes(false, false, false, false);
                                } else {
                                    cameraSessionController.applyMode(CameraActivity.panelIndex);
                                    cameraSessionController.scheduleRefresh();
                                }
                                break;
                            case 3:
                                if (activity4.btnModeD.isSelected()) {
                                    cameraSessionController.resetAllModes(false, false, false, false);
                                } else {
                                    cameraSessionController.applyMode(CameraActivity.panelIndex);
                                    cameraSessionController.scheduleRefresh();
                                }
                                break;
                            // Any other panelIndex only schedules a refresh, but the buttons and
                            // menu state are still updated below.
                            default:
                                cameraSessionController.scheduleRefresh();
                                break;
                        }
                        activity4.refreshModeButtons();
                        cameraSessionController.updateMenuState();
                        cameraSessionController.updateMenuState2();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5:
                this.owner.settingsController.buildWhiteBalanceButtons();
                return;
            case 6:
                this.owner.settingsController.startSession();
                return;
            // Cases 7 and 18 both call toggleRawQuantizationType, and cases 5 and 12 both call
            // buildWhiteBalanceButtons.
            case 7:
                this.owner.settingsController.toggleRawQuantizationType();
                return;
            case 8:
                this.owner.settingsController.buildPresetButtons();
                return;
            case 9:
                this.owner.settingsController.toggleAudioPanel();
                return;
            case 10:
                this.owner.settingsController.showRecordingPanel();
                return;
            case 11: {
                CameraActivity cameraActivity3 = this.owner;
                // isClosing is checked on the owner and again on the controller's activity,
                // together with the controller's busy2 and paused flags.
                if (!cameraActivity3.isClosing) {
                    CameraSettingsController2 cameraSessionController4 = cameraActivity3.settingsController;
                    CameraActivity activity5 = cameraSessionController4.activity;
                    if (!activity5.isClosing && !cameraSessionController4.busy2 && !cameraSessionController4.paused) {
                        activity5.hostActivity.runOnUiThread(new UiTaskRunner(activity5, 28));
                        // With the raw codec, debayerMode 3 is reset to 0, so raw never takes the
                        // mode 3 branch and instead falls into the mode 0 branch.
                        if (CameraActivity.videoCodec.equals("raw") && CameraActivity.debayerMode.equals(3)) {
                            CameraActivity.debayerMode = 0;
                        }
                        int mode = CameraActivity.debayerMode;
                        // A click on the already selected mode button clears all modes
                        boolean deselect;
                        // Each debayerMode checks its own button: 0 uses btnModeB, 1 or 2 use
                        // btnModeE, 3 uses btnModeF; any other mode starts nothing and is not
                        // treated as a deselect.
                        if (mode == 0) {
                            deselect = activity5.btnModeB.isSelected();
                            if (!deselect) {
                                cameraSessionController4.buildWhiteBalanceButtons();
                            }
                        } else if (mode == 1 || mode == 2) {
                            deselect = activity5.btnModeE.isSelected();
                            if (!deselect) {
                                cameraSessionController4.startSession();
                            }
                        } else if (mode == 3) {
                            deselect = activity5.btnModeF.isSelected();
                            if (!deselect) {
                                cameraSessionController4.showRecordingPanel();
                            }
                        } else {
                            deselect = false;
                        }
                        if (deselect) {
                            cameraSessionController4.resetAllModes(false, false, false, false);
                            // The follow-up task is posted only when a background handler exists,
                            // and an exception from post is reported and swallowed so the buttons
                            // and menus below still refresh.
                            Handler handler = activity5.backgroundHandler;
                            if (handler != null) {
                                try {
                                    handler.post(new ControllerTask(cameraSessionController4, 14));
                                } catch (Exception e) {
                                    activity5.reportError(e, new Pair[0]);
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Reached for a newly chosen mode and also for an unrecognised
                            // debayerMode, which marks btnModeSelected without starting anything.
                            activity5.btnModeSelected.setSelected(true);
                            cameraSessionController4.scheduleRefresh();
                            cameraSessionController4.refreshUi();
                        }
                        activity5.refreshModeButtons();
                        cameraSessionController4.updateMenuState();
                        cameraSessionController4.updateMenuState2();
                        return;
                    }
                    return;
                }
                return;
            }
            case 12:
                this.owner.settingsController.buildWhiteBalanceButtons();
                return;
            case 13: {
                CameraSettingsController2 cameraSettingsController = this.owner.cameraSettings;
                CameraActivity activity6 = cameraSettingsController.activity;
                // Nothing happens unless the settings controller reports canRecord.
                if (activity6.settingsController.canRecord) {
                    // The selection is cleared before the session starts; afterwards the whole
                    // group is deselected and only the button tagged wb_list_button_0 is selected,
                    // if the container holds one.
                    CameraActivity.wbSelection = 0;
                    activity6.overlayView.setVisibility(8);
                    cameraSettingsController.applyAwbLock(true);
                    activity6.clearSelection();
                    activity6.prefs.saveWbPresets();
                    activity6.settingsController.startSession();
                    activity6.wbGroup.dispatchSetSelected(false);
                    Button button = (Button) activity6.wbContainer.findViewWithTag("wb_list_button_0");
                    if (button != null) {
                        button.setSelected(true);
                    }
                    activity6.mainActivity.updateSystemBars();
                    return;
                }
                return;
            }
            // Cases 14 to 17 pass modes 1 to 4, case 19 passes mode 5, and case 18 is the raw
            // quantization toggle in between.
            case 14:
                this.owner.settingsController.setCurrentValueByMode(1);
                return;
            case 15:
                this.owner.settingsController.setCurrentValueByMode(2);
                return;
            case 16:
                this.owner.settingsController.setCurrentValueByMode(3);
                return;
            case 17:
                this.owner.settingsController.setCurrentValueByMode(4);
                return;
            case 18:
                this.owner.settingsController.toggleRawQuantizationType();
                return;
            case 19:
                this.owner.settingsController.setCurrentValueByMode(5);
                return;
            // Cases 20 to 22 apply modes 2, 1 and 3 in that order, not in sequence.
            case 20:
                this.owner.settingsController.applyMode(2);
                return;
            case 21:
                this.owner.settingsController.applyMode(1);
                return;
            case 22:
                this.owner.settingsController.applyMode(3);
                return;
            // Cases 23 to 26 share one handler that tells buttons apart by the clicked view's id,
            // as do cases 27 and 28.
            case 23:
                this.owner.settingsController.onPanelButtonClick(v.getId());
                return;
            case 24:
                this.owner.settingsController.onPanelButtonClick(v.getId());
                return;
            case 25:
                this.owner.settingsController.onPanelButtonClick(v.getId());
                return;
            case 26:
                this.owner.settingsController.onPanelButtonClick(v.getId());
                return;
            case 27:
                this.owner.settingsController.togglePanelById(v.getId());
                return;
            case 28:
                this.owner.settingsController.togglePanelById(v.getId());
                return;
            default:
                this.owner.settingsController.toggleRawDebayer();
                return;
        }
    }
}
