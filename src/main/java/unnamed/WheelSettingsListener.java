/*
 * Turns drags on horizontal setting wheels into camera settings. onProgressChanged maps the
 * wheel's raw position to a value in a static CameraActivity field and refreshes the matching
 * label through PresetController. It then starts one follow-up, chosen by the group the wheel
 * belongs to. onStartTrackingTouch and onStopTrackingTouch bracket each drag: they lock and later
 * release the current panel's scroll view and save the value at the end. onVerticalScroll passes
 * vertical motion to that same scroll view. CameraActivity.currentMode picks the panel, and every
 * method reaches the activity through presenter.host.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

import lv.brivirio.mcpro24fps.R;
import lv.brivirio.mcpro24fps.WheelViewHorizontal;

public final class WheelSettingsListener extends OnWheelHorizontalChangeListener {
    /**
     * The only per-instance state. It supplies the host activity and the label updaters, while the
     * settings themselves live in static CameraActivity fields.
     */
    public final PresetController presenter;

    public WheelSettingsListener(PresetController presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores the new wheel value and queues follow-up work. Each matched case sets at most one
     * flag naming its follow-up, and after the switch a single follow-up runs, in priority order:
     * noise-reduction flags, pushed-preset refresh, image sync, then a posted shutter update.
     * notifySettingsChanged and refreshControls run on every call, including for an unknown wheel
     * id.
     */
    @Override
    public final void onProgressChanged(WheelViewHorizontal view, int newValue, boolean fromUser) {
        PresetController presenter = this.presenter;
        CameraActivity activity = (CameraActivity)presenter.host;

        boolean updateShutter = false;
        boolean recreateFlags = false;
        boolean refreshPushedPreset = false;
        boolean requestSync = false;

        // The switch keys on the wheel id alone, not on currentMode, so a wheel updates its
        // setting whichever panel is showing.
        switch (view.getId()) {
            case R.id.pushed_preset_gpu_brightness:
                // Dividing by 1000 turns positions into fractions, so 750 stores 0.75. Every GPU
                // wheel in this group ends by setting refreshPushedPreset.
                CameraActivity.gpuBrightness = (float) newValue / 1000.0F;
                PresetController.updateGpuBrightnessLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_contrast:
                // Contrast uses two slopes that meet at 600. A position of 0 gives 0.25, 600 gives
                // 1.0 from either branch, and 800 gives 2.0, so the part above 600 changes
                // contrast four times faster than the part below it.
                if (newValue > 600) {
                    CameraActivity.gpuContrast = (float) (newValue - 600) / 200.0F + 1.0F;
                } else {
                    CameraActivity.gpuContrast = (float) newValue / 800.0F + 0.25F;
                }

                PresetController.updateGpuContrastLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_gamma:
                // Gamma starts at 0.5 and rises by one unit every 250 steps, so 125 gives 1.0.
                CameraActivity.gpuGamma = (float) newValue / 250.0F + 0.5F;
                PresetController.updateGpuGammaLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_height:
                // Height starts at 0.86 and rises 1/1400 per step, so 0 gives 0.86 and 196 gives
                // 1.0.
                CameraActivity.gpuHeight = (float) newValue / 1400.0F + 0.86F;
                PresetController.updateGpuHeightLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_red:
                // The red, green, blue and center GPU wheels all use the plain n/1000 scale with
                // no offset.
                CameraActivity.gpuRed = (float) newValue / 1000.0F;
                PresetController.updateGpuRedLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_green:
                CameraActivity.gpuGreen = (float) newValue / 1000.0F;
                PresetController.updateGpuGreenLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_blue:
                CameraActivity.gpuBlue = (float) newValue / 1000.0F;
                PresetController.updateGpuBlueLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_black:
                // The offset makes 500 the zero point, since 500/3187.5 equals 0.15686275. Lower
                // positions give negative values, down to about -0.157 at 0.
                CameraActivity.gpuBlack = (float) newValue / 3187.5F - 0.15686275F;
                PresetController.updateGpuBlackLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_center:
                CameraActivity.gpuCenter = (float) newValue / 1000.0F;
                PresetController.updateGpuCenterLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_highlights:
                // Centred mapping: 0 gives -1, 500 gives 0 and 1000 gives 1. The middles and
                // shadows wheels use the same formula.
                CameraActivity.gpuHighlights = (float) (newValue - 500) / 500.0F;
                PresetController.updateGpuHighlightsLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_middles:
                CameraActivity.gpuMiddles = (float) (newValue - 500) / 500.0F;
                PresetController.updateGpuMiddlesLabel(presenter);
                refreshPushedPreset = true;
                break;
            case R.id.pushed_preset_gpu_shadows:
                CameraActivity.gpuShadows = (float) (newValue - 500) / 500.0F;
                PresetController.updateGpuShadowsLabel(presenter);
                refreshPushedPreset = true;
                break;
            // preset wheels
            case 2131231866:
                // Stops, width and level keep the raw integer position. Like every wheel in this
                // group, they request a shutter update rather than a pushed-preset refresh.
                CameraActivity.presetStops = newValue;
                PresetController.updatePresetStopsLabel(presenter);
                updateShutter = true;
                break;
            case 2131231874:
                CameraActivity.presetWidth = newValue;
                PresetController.updatePresetWidthLabel(presenter);
                updateShutter = true;
                break;
            case 2131231851:
                CameraActivity.presetLevel = newValue;
                PresetController.updatePresetLevelLabel(presenter);
                updateShutter = true;
                break;
            case 2131231838:
                // Same gamma scale as the GPU gamma wheel: 125 gives 1.0.
                CameraActivity.presetGamma = (float) newValue / 250.0F + 0.5F;
                PresetController.updatePresetGammaLabel(presenter);
                updateShutter = true;
                break;
            case 2131231827:
                CameraActivity.presetBrightness = (float) newValue / 1000.0F;
                PresetController.updatePresetBrightnessLabel(presenter);
                updateShutter = true;
                break;
            case 2131231830:
                CameraActivity.presetCenter = (float) newValue / 1000.0F;
                PresetController.updatePresetCenterLabel(presenter);
                updateShutter = true;
                break;
            case 2131231863:
                CameraActivity.presetShadows = (float) (newValue - 500) / 500.0F;
                PresetController.updatePresetShadowsLabel(presenter);
                updateShutter = true;
                break;
            case 2131231833:
                if (newValue > 600) {
                    // Same two-slope contrast as the GPU wheel, with 1.0 at position 600.
                    CameraActivity.presetContrast = (float) (newValue - 600) / 200.0F + 1.0F;
                } else {
                    CameraActivity.presetContrast = (float) newValue / 800.0F + 0.25F;
                }

                PresetController.updatePresetContrastLabel(presenter);
                updateShutter = true;
                break;
            case 2131231847:
                CameraActivity.presetHighlights = (float) (newValue - 500) / 500.0F;
                PresetController.updatePresetHighlightsLabel(presenter);
                updateShutter = true;
                break;
            case 2131231844:
                // Unlike the GPU height wheel, this one starts at 0.5 and rises one unit per 1000
                // steps, so 500 gives 1.0.
                CameraActivity.presetHeight = (float) newValue / 1000.0F + 0.5F;
                PresetController.updatePresetHeightLabel(presenter);
                updateShutter = true;
                break;
            case 2131231858:
                CameraActivity.presetRed = (float) newValue / 1000.0F;
                PresetController.updatePresetRedLabel(presenter);
                updateShutter = true;
                break;
            case 2131231841:
                CameraActivity.presetGreen = (float) newValue / 1000.0F;
                PresetController.updatePresetGreenLabel(presenter);
                updateShutter = true;
                break;
            case 2131231824:
                CameraActivity.presetBlue = (float) newValue / 1000.0F;
                PresetController.updatePresetBlueLabel(presenter);
                updateShutter = true;
                break;
            case 2131231821:
                // A plain fraction with 10000 steps per unit and no offset, so 500 gives 0.05,
                // unlike the centred GPU black mapping.
                CameraActivity.presetBlack = (float) newValue / 10000.0F;
                PresetController.updatePresetBlackLabel(presenter);
                updateShutter = true;
                break;
            case 2131231854:
                CameraActivity.presetMiddles = (float) (newValue - 500) / 500.0F;
                PresetController.updatePresetMiddlesLabel(presenter);
                updateShutter = true;
                break;
            // image adjustment wheels
            case 2131231338:
                // Each image adjustment wheel stores n/1000 with no offset and requests
                // applyImageAdjustments after the switch.
                CameraActivity.imageSaturation = (float) newValue / 1000.0F;
                PresetController.updateImageSaturationLabel(presenter);
                requestSync = true;
                break;
            case 2131231344:
                CameraActivity.imageVibrance = (float) newValue / 1000.0F;
                PresetController.updateImageVibranceLabel(presenter);
                requestSync = true;
                break;
            case 2131231320:
                CameraActivity.imageBlue = (float) newValue / 1000.0F;
                PresetController.updateImageBlueLabel(presenter);
                requestSync = true;
                break;
            case 2131231323:
                CameraActivity.imageContrast = (float) newValue / 1000.0F;
                PresetController.updateImageContrastLabel(presenter);
                requestSync = true;
                break;
            case 2131231332:
                CameraActivity.imageHighlights = (float) newValue / 1000.0F;
                PresetController.updateImageHighlightsLabel(presenter);
                requestSync = true;
                break;
            case 2131231341:
                CameraActivity.imageShadows = (float) newValue / 1000.0F;
                PresetController.updateImageShadowsLabel(presenter);
                requestSync = true;
                break;
            case 2131231326:
                CameraActivity.imageDesaturation = (float) newValue / 1000.0F;
                PresetController.updateImageDesaturationLabel(presenter);
                requestSync = true;
                break;
            case 2131231335:
                CameraActivity.imageRed = (float) newValue / 1000.0F;
                PresetController.updateImageRedLabel(presenter);
                requestSync = true;
                break;
            case 2131231329:
                CameraActivity.imageGreen = (float) newValue / 1000.0F;
                PresetController.updateImageGreenLabel(presenter);
                requestSync = true;
                break;
            case R.id.sharpen_radius:
                // Radius is rounded to a whole number, so 2400 gives 2.0 and 2600 gives 3.0. The
                // sharpen and noise-reduction wheels take the recreateFlags path after the switch.
                CameraActivity.sharpenRadius = (float) Math.round((float) newValue / 1000.0F);
                PresetController.updateSharpenRadiusLabel(presenter);
                recreateFlags = true;
                break;
            case R.id.sharpen_strength:
                // Strength keeps two decimals: 1234 rounds to 123 and becomes 1.23.
                CameraActivity.sharpenStrength = (float) Math.round((float) newValue / 10.0F) / 100.0F;
                PresetController.updateSharpenStrengthLabel(presenter);
                recreateFlags = true;
                break;
            case R.id.nr_radius:
                CameraActivity.nrRadius = (float) Math.round((float) newValue / 1000.0F);
                PresetController.updateNrRadiusLabel(presenter);
                recreateFlags = true;
                break;
            case R.id.nr_strength:
                CameraActivity.nrStrength = (float) Math.round((float) newValue / 10.0F) / 100.0F;
                PresetController.updateNrStrengthLabel(presenter);
                recreateFlags = true;
                break;
            case 2131231870: {
                // Takes the step for the old limit before the field is overwritten, so the check
                // below can compare the old step with the new one.
                int oldIso = CameraMathUtils.mapModeToScale(CameraActivity.presetTopLimit, CameraActivity.currentPreset);
                // The new limit is stored even when the early exit below skips the text and
                // shutter refresh.
                CameraActivity.presetTopLimit = newValue;
                // a user scroll that stays on the same step changes nothing
                if (oldIso == CameraMathUtils.mapModeToScale(newValue, CameraActivity.currentPreset.intValue()) && fromUser) {
                    // Breaking here leaves every flag false, so only the common notify and refresh
                    // calls after the switch still run. A change that did not come from the user
                    // always rebuilds the text.
                    break;
                }

                // The exposure text is rebuilt from the current preset and the new limit.
                String tempText = presenter.buildExposureText(CameraActivity.currentPreset, CameraActivity.presetTopLimit);
                activity.exposureText.setText(tempText);
                updateShutter = true;
                break;
            }
            case 2131231239: {
                // The GPU limit wheel has no step check, so it rebuilds its text on every change.
                CameraActivity.gpuTopLimit = newValue;
                String tempText = presenter.buildExposureText(CameraActivity.currentGpuPreset, CameraActivity.gpuTopLimit);
                activity.gpuExposureText.setText(tempText);
                refreshPushedPreset = true;
                break;
            }
            case R.id.dot_density:
                // Stored as the raw position, with no scaling.
                CameraActivity.dotDensity = newValue;
                PresetController.updateDotDensityLabel(presenter);
                updateShutter = true;
                break;
        }

        if (!recreateFlags) {
            if (refreshPushedPreset) {
                activity.settingsController.refreshPushedPreset(true);
            } else if (requestSync) {
                activity.applyImageAdjustments();
            } else if (updateShutter && fromUser && activity.handler != null) {
                try {
                    // DispatchRunnable2 receives this listener and runs later on the handler's
                    // thread, after this method has returned.
                    activity.handler.post(new DispatchRunnable2(22, this));
                } catch (Exception e) {
                    activity.reportException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        } else {
            // Reached from the sharpen and noise-reduction wheels. The chroma and luma change
            // results are stored before applyNoiseReductionFlags runs, and runOnUiThread makes the
            // screen update run on the UI thread.
            CameraActivity.nrChromaChanged = CameraSettingsController2.hasNrChromaChange();
            CameraActivity.nrLumaChanged = CameraSettingsController2.hasNrLumaChange();
            CameraActivity.applyNoiseReductionFlags();
            activity.hostActivity.runOnUiThread(new ScreenUpdateTask(activity, 16));
        }

        // These two calls run after every progress change, including unknown wheel ids and the
        // skipped same-step case.
        activity.settingsController.notifySettingsChanged();
        activity.refreshControls(false);
    }

    /**
     * Ends the edit for the current panel and releases the scroll lock that onStartTrackingTouch
     * took.
     * Panel modes 1, 3 and 2 use the GPU, image and noise-reduction views, and any other value
     * uses the preset view.
     */
    @Override
    public final void onStopTrackingTouch(WheelViewHorizontal view) {
        PresetController presenter = this.presenter;
        CameraActivity activity = (CameraActivity)presenter.host;
        if (CameraActivity.currentMode == 1) {
            // The GPU edit always finishes, but saving and the info refresh happen only for a
            // non-zero GPU preset.
            activity.settingsController.finishGpuPresetEdit();
            // The lock is released only when the preset mode is non-zero. onStartTrackingTouch takes
            // it under the same condition, so the two calls stay paired.
            if (CameraActivity.currentGpuPreset.intValue() != 0) {
                PresetController.saveGpuPresetValue(presenter, view.getId());
                presenter.updateGpuPresetInfo();
                activity.gpuPresetScrollView.requestDisallowInterceptTouchEvent(false);
            }
        } else if (CameraActivity.currentMode == 3) {
            // The image and noise-reduction panels always save and release, which matches
            // onStartTrackingTouch locking them without any preset check.
            activity.settingsController.finishImageEdit();
            PresetController.saveImagePresetValue(presenter, view.getId());
            activity.imageScrollView.requestDisallowInterceptTouchEvent(false);
        } else if (CameraActivity.currentMode == 2) {
            activity.settingsController.finishNoiseReductionEdit();
            PresetController.saveNrPresetValue(presenter, view.getId());
            activity.noiseReductionScrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            // The preset panel follows the same pattern: the edit always finishes, while saving,
            // the info refresh and the lock release need a non-zero currentPreset.
            activity.settingsController.finishPresetEdit();
            if (CameraActivity.currentPreset.intValue() != 0) {
                PresetController.savePresetValue(presenter, view.getId());
                presenter.updatePresetInfo();
                activity.presetScrollView.requestDisallowInterceptTouchEvent(false);
            }
        }

        // Runs for every panel, including when nothing was saved.
        activity.controlsOverlay.update();
    }

    /**
     * Passes a wheel's vertical motion to the current panel's scroll view, so the page still
     * scrolls while a wheel is touched. Only wheels that belong to the active panel move it. The
     * GPU and preset panels move only for a non-zero preset index, the same condition that gates
     * their scroll lock.
     */
    @Override
    public final void onVerticalScroll(WheelViewHorizontal view, float pos) {
        CameraActivity activity = (CameraActivity)this.presenter.host;
        if (CameraActivity.currentMode == 1) {
            if (CameraActivity.currentGpuPreset.intValue() != 0) {
                switch (view.getId()) {
                    case 2131231239:
                    case R.id.pushed_preset_gpu_brightness:
                    case R.id.pushed_preset_gpu_contrast:
                    case R.id.pushed_preset_gpu_gamma:
                    case R.id.pushed_preset_gpu_height:
                    case R.id.pushed_preset_gpu_red:
                    case R.id.pushed_preset_gpu_green:
                    case R.id.pushed_preset_gpu_blue:
                    case R.id.pushed_preset_gpu_black:
                    case R.id.pushed_preset_gpu_center:
                    case R.id.pushed_preset_gpu_highlights:
                    case R.id.pushed_preset_gpu_middles:
                    case R.id.pushed_preset_gpu_shadows:
                        // pos is rounded to whole pixels, so 2.6 scrolls 3 pixels and 0.4 scrolls
                        // none.
                        activity.gpuPresetScrollView.scrollBy(0, Math.round(pos));
                        break;
                    default:
                }
            }
        } else if (CameraActivity.currentMode == 3) {
            // image adjustment wheels
            switch (view.getId()) {
                case 2131231320:
                case 2131231323:
                case 2131231326:
                case 2131231329:
                case 2131231332:
                case 2131231335:
                case 2131231338:
                case 2131231341:
                case 2131231344:
                    activity.imageScrollView.scrollBy(0, Math.round(pos));
                default:
            }
        } else if (CameraActivity.currentMode == 2) {
            switch (view.getId()) {
                case R.id.sharpen_strength:
                case R.id.sharpen_radius:
                case R.id.nr_radius:
                case R.id.nr_strength:
                    activity.noiseReductionScrollView.scrollBy(0, Math.round(pos));
                default:
            }
        } else if (CameraActivity.currentPreset.intValue() != 0) {
            // preset wheels
            switch (view.getId()) {
                case R.id.dot_density:
                case 2131231821:
                case 2131231824:
                case 2131231827:
                case 2131231830:
                case 2131231833:
                case 2131231838:
                case 2131231841:
                case 2131231844:
                case 2131231847:
                case 2131231851:
                case 2131231854:
                case 2131231858:
                case 2131231863:
                case 2131231866:
                case 2131231870:
                case 2131231874:
                    activity.presetScrollView.scrollBy(0, Math.round(pos));
                default:
            }
        }
    }

    /**
     * Schedules a WheelClickTask on the activity handler 200 ms later. When there is no handler,
     * the double tap is ignored.
     */
    @Override
    public final void onDoubleTap(WheelViewHorizontal view) {
        Handler handler = ((CameraActivity)this.presenter.host).handler;
        if (handler != null) {
            handler.postDelayed(new WheelClickTask(this, view, 0), 200L);
        }
    }

    /**
     * Refreshes the label of the touched wheel and stops the parent scroll view from taking over
     * the drag. onStopTrackingTouch releases that lock.
     */
    @Override
    public final void onStartTrackingTouch(WheelViewHorizontal view) {
        PresetController presenter = this.presenter;
        CameraActivity activity = (CameraActivity)presenter.host;
        if (CameraActivity.currentMode == 1) {
            if (CameraActivity.currentGpuPreset.intValue() != 0) {
                // Only the touched wheel's label is refreshed; the limit wheel instead rebuilds
                // its exposure text from the GPU preset and top limit.
                switch (view.getId()) {
                    case 2131231239:
                        String tempText = presenter.buildExposureText(CameraActivity.currentGpuPreset, CameraActivity.gpuTopLimit);
                        activity.gpuExposureText.setText(tempText);
                        break;
                    case R.id.pushed_preset_gpu_brightness:
                        PresetController.updateGpuBrightnessLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_contrast:
                        PresetController.updateGpuContrastLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_gamma:
                        PresetController.updateGpuGammaLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_height:
                        PresetController.updateGpuHeightLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_red:
                        PresetController.updateGpuRedLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_green:
                        PresetController.updateGpuGreenLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_blue:
                        PresetController.updateGpuBlueLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_black:
                        PresetController.updateGpuBlackLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_center:
                        PresetController.updateGpuCenterLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_highlights:
                        PresetController.updateGpuHighlightsLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_middles:
                        PresetController.updateGpuMiddlesLabel(presenter);
                        break;
                    case R.id.pushed_preset_gpu_shadows:
                        PresetController.updateGpuShadowsLabel(presenter);
                }

                // The GPU panel is locked only when the GPU preset mode is non-zero, matching the
                // release in onStopTrackingTouch.
                activity.gpuPresetScrollView.requestDisallowInterceptTouchEvent(true);
            }
        } else if (CameraActivity.currentMode == 3) {
            switch (view.getId()) {
                case 2131231338:
                    PresetController.updateImageSaturationLabel(presenter);
                    break;
                case 2131231344:
                    PresetController.updateImageVibranceLabel(presenter);
                    break;
                case 2131231320:
                    PresetController.updateImageBlueLabel(presenter);
                    break;
                case 2131231323:
                    PresetController.updateImageContrastLabel(presenter);
                    break;
                case 2131231332:
                    PresetController.updateImageHighlightsLabel(presenter);
                    break;
                case 2131231341:
                    PresetController.updateImageShadowsLabel(presenter);
                    break;
                case 2131231326:
                    PresetController.updateImageDesaturationLabel(presenter);
                    break;
                case 2131231335:
                    PresetController.updateImageRedLabel(presenter);
                    break;
                case 2131231329:
                    PresetController.updateImageGreenLabel(presenter);
            }

            // The image panel locks for any wheel id and without a preset check.
            // onStopTrackingTouch always releases it.
            activity.imageScrollView.requestDisallowInterceptTouchEvent(true);
        } else if (CameraActivity.currentMode == 2) {
            switch (view.getId()) {
                case R.id.sharpen_strength:
                    PresetController.updateSharpenStrengthLabel(presenter);
                    break;
                case R.id.sharpen_radius:
                    PresetController.updateSharpenRadiusLabel(presenter);
                    break;
                case R.id.nr_radius:
                    PresetController.updateNrRadiusLabel(presenter);
                    break;
                case R.id.nr_strength:
                    PresetController.updateNrStrengthLabel(presenter);
            }

            // Like the image panel, this lock is taken unconditionally and always released at the
            // end of the drag.
            activity.noiseReductionScrollView.requestDisallowInterceptTouchEvent(true);
        } else if (CameraActivity.currentPreset.intValue() != 0) {
            // With currentPreset at 0, no label is refreshed and no lock is taken, matching the
            // release condition in onStopTrackingTouch.
            switch (view.getId()) {
                case 2131231870:
                    String tempText = presenter.buildExposureText(CameraActivity.currentPreset, CameraActivity.presetTopLimit);
                    activity.exposureText.setText(tempText);
                    break;
                case 2131231866:
                    PresetController.updatePresetStopsLabel(presenter);
                    break;
                case 2131231874:
                    PresetController.updatePresetWidthLabel(presenter);
                    break;
                case 2131231851:
                    PresetController.updatePresetLevelLabel(presenter);
                    break;
                case 2131231838:
                    PresetController.updatePresetGammaLabel(presenter);
                    break;
                case 2131231827:
                    PresetController.updatePresetBrightnessLabel(presenter);
                    break;
                case 2131231830:
                    PresetController.updatePresetCenterLabel(presenter);
                    break;
                case 2131231863:
                    PresetController.updatePresetShadowsLabel(presenter);
                    break;
                case 2131231833:
                    PresetController.updatePresetContrastLabel(presenter);
                    break;
                case 2131231847:
                    PresetController.updatePresetHighlightsLabel(presenter);
                    break;
                case 2131231844:
                    PresetController.updatePresetHeightLabel(presenter);
                    break;
                case 2131231858:
                    PresetController.updatePresetRedLabel(presenter);
                    break;
                case 2131231841:
                    PresetController.updatePresetGreenLabel(presenter);
                    break;
                case 2131231824:
                    PresetController.updatePresetBlueLabel(presenter);
                    break;
                case 2131231821:
                    PresetController.updatePresetBlackLabel(presenter);
                    break;
                case 2131231854:
                    PresetController.updatePresetMiddlesLabel(presenter);
                    break;
                case R.id.dot_density:
                    PresetController.updateDotDensityLabel(presenter);
            }

            activity.presetScrollView.requestDisallowInterceptTouchEvent(true);
        }

    }
}
