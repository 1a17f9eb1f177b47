/*
 * Refreshes one horizontal wheel from the active preset and saves the result. In mode 0 the task
 * only reposts a copy of itself in mode 1 to the host activity's UI thread. In any other mode it
 * switches on the wheel's id. Each of four id groups reads values through its own preset on
 * CameraActivity, stores them in static fields there, moves a seek to match and saves through that
 * group's PresetController method. Nothing happens while suppressWheelUpdates is set, and only the
 * first group also posts work to the worker handler.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

import lv.brivirio.mcpro24fps.WheelViewHorizontal;

public final class WheelClickTask implements Runnable {
    /**
     * 0 means hop to the UI thread and do nothing else. Any other value performs the view updates
     * in place, which is why the mode-0 path exists.
     */
    public final int mode;
    /**
     * Only its presenter is used, and the presenter's host must be a CameraActivity.
     */
    public final WheelSettingsListener owner;
    /**
     * Its id picks the group and the static to update, and many cases also set its progress
     * directly.
     */
    public final WheelViewHorizontal wheel;

    public WheelClickTask(WheelSettingsListener wheelSettingsListener, WheelViewHorizontal wheelViewHorizontal, int i) {
        this.mode = i;
        this.owner = wheelSettingsListener;
        this.wheel = wheelViewHorizontal;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WheelViewHorizontal wheelViewHorizontal = this.wheel;
        WheelSettingsListener wheelSettingsListener = this.owner;
        CameraSettingsController2 cameraSettingsController;
        int round;
        switch (i) {
            // Mode 0 changes nothing itself; the statics change only when the UI thread runs the
            // posted copy, so code reading them right after the post still sees the old values.
            case 0:
                // Run the same task again on the UI thread (mode 1)
                ((CameraActivity) wheelSettingsListener.presenter.host).hostActivity.runOnUiThread(new WheelClickTask(wheelSettingsListener, wheelViewHorizontal, 1));
                // The posted task is a new instance with the same owner and wheel.
                return;
            // Every mode other than 0 lands here, not just 1.
            default:
                // The presenter supplies the host and is also the argument that every save call
                // and the worker task receive.
                PresetController presetController = wheelSettingsListener.presenter;
                // host is cast without a check, so a host of another type throws
                // ClassCastException before any wheel is touched.
                CameraActivity cameraActivity = (CameraActivity) presetController.host;
                // Wheel ids fall into four groups, each read through its own preset mode:
                // currentPreset, selectedListPreset (the image preset), selectedPanelPreset (the NR
                // preset) and currentGpuPreset. Any other id is ignored.
                switch (wheelViewHorizontal.getId()) {
                    // This outer list only decides the group. The inner switch repeats the same
                    // ids to pick the static, so a new wheel id needs adding in both places, or
                    // its value is never read although the save still runs.
                    case 2131231056:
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
                        // While suppressWheelUpdates is true the whole group is skipped: no static
                        // changes, no post to the worker and no save.
                        if (!cameraActivity.suppressWheelUpdates) {
                            // This is the same id the outer switch matched, read again for the
                            // inner switch and passed to the value lookups.
                            int id = wheelViewHorizontal.getId();
                            // Each case sets one static. Most also move this wheel, while
                            // dotDensity, the top limit and contrast go through a
                            // settingsController sync method instead.
                            switch (id) {
                                case 2131231056:
                                    // getResourceFactor receives the id and the preset as an int,
                                    // and its result is rounded to a whole number. The wheel is
                                    // not set here but through syncStrengthSeek.
                                    CameraActivity.dotDensity = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.currentPreset.intValue()));
                                    cameraActivity.settingsController.syncStrengthSeek();
                                    break;
                                case 2131231821:
                                    // getWheelValue's result is kept boxed in the static and
                                    // converted to a wheel position below.
                                    CameraActivity.presetBlack = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Black scales by 10000, not the 1000 that most seeks
                                    // here use.
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.presetBlack, 10000.0f));
                                    break;
                                case 2131231824:
                                    // Blue, red, green, brightness and centre share the 1000
                                    // scale; only the static and the wheel differ.
                                    CameraActivity.presetBlue = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.presetBlue, 1000.0f));
                                    break;
                                case 2131231838:
                                    CameraActivity.presetGamma = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Gamma maps to progress as (v - 0.5) * 250, so 0.5 gives 0
                                    // and 1.3 gives 200.
                                    round = Math.round((CameraActivity.presetGamma.floatValue() - 0.5f) * 250.0f);
                                    wheelViewHorizontal.setProgress(round);
                                    break;
                                case 2131231870:
                                    // Like dotDensity, the top limit is a rounded whole number,
                                    // and it reaches its seek through syncSaturationSeek rather
                                    // than this wheel.
                                    CameraActivity.presetTopLimit = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.currentPreset.intValue()));
                                    cameraActivity.settingsController.syncSaturationSeek();
                                    break;
                                case 2131231858:
                                    CameraActivity.presetRed = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.presetRed, 1000.0f));
                                    break;
                                case 2131231841:
                                    CameraActivity.presetGreen = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.presetGreen, 1000.0f));
                                    break;
                                case 2131231827:
                                    CameraActivity.presetBrightness = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.presetBrightness, 1000.0f));
                                    break;
                                case 2131231830:
                                    CameraActivity.presetCenter = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.presetCenter, 1000.0f));
                                    break;
                                case 2131231844:
                                    CameraActivity.presetHeight = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Height maps as (v - 0.5) * 1000, so 0.6 gives 100 and 0.5
                                    // gives 0.
                                    round = Math.round((CameraActivity.presetHeight.floatValue() - 0.5f) * 1000.0f);
                                    wheelViewHorizontal.setProgress(round);
                                    break;
                                case 2131231847:
                                    CameraActivity.presetHighlights = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Centred mapping v * 500 + 500, so -1 gives 0, 0 gives 500
                                    // and 1 gives 1000. Shadows, middles and the GPU highlights, middles
                                    // and shadows use the same one.
                                    round = Math.round(CameraActivity.presetHighlights.floatValue() * 500.0f) + 500;
                                    wheelViewHorizontal.setProgress(round);
                                    break;
                                case 2131231863:
                                    // Shadows and middles repeat the centred highlight mapping, so
                                    // 0.2 gives round(100) + 500 = 600.
                                    CameraActivity.presetShadows = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.presetShadows.floatValue() * 500.0f) + 500;
                                    wheelViewHorizontal.setProgress(round);
                                    break;
                                case 2131231866:
                                    // Stops, level and width are rounded whole numbers from
                                    // getResourceFactor, set straight as progress with no scaling.
                                    CameraActivity.presetStops = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.currentPreset.intValue()));
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // The static is always updated, but the seek moves only when
                                    // currentPreset is 27. presetLevel and presetWidth
                                    // follow the same rule.
                                    if (CameraActivity.currentPreset.intValue() == 27) {
                                        wheelViewHorizontal.setProgress(CameraActivity.presetStops);
                                    }
                                    break;
                                case 2131231854:
                                    CameraActivity.presetMiddles = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.presetMiddles.floatValue() * 500.0f) + 500;
                                    wheelViewHorizontal.setProgress(round);
                                    break;
                                case 2131231833:
                                    CameraActivity.presetContrast = SizeConfigurator.getWheelValue(CameraActivity.currentPreset, id);
                                    // Contrast is stored unscaled and reaches its seek only
                                    // through syncContrastSeek.
                                    cameraActivity.settingsController.syncContrastSeek();
                                    break;
                                case 2131231851:
                                    CameraActivity.presetLevel = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.currentPreset.intValue()));
                                    cameraSettingsController = cameraActivity.settingsController;
                                    if (CameraActivity.currentPreset.intValue() == 27) {
                                        wheelViewHorizontal.setProgress(CameraActivity.presetLevel);
                                    }
                                    break;
                                case 2131231874:
                                    CameraActivity.presetWidth = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.currentPreset.intValue()));
                                    cameraSettingsController = cameraActivity.settingsController;
                                    if (CameraActivity.currentPreset.intValue() == 27) {
                                        wheelViewHorizontal.setProgress(CameraActivity.presetWidth);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Hand the follow-up work to the background handler, if there is one
                            Handler handler = cameraActivity.workerHandler;
                            // With no worker handler the follow-up task is skipped, but the value
                            // is still saved below.
                            if (handler != null) {
                                try {
                                    // HolderTask is built with the presenter and 4, and runs later
                                    // on the handler's thread after the static has been set.
                                    handler.post(new HolderTask(presetController, 4));
                                } catch (Exception e) {
                                    // A failure to post is reported through reportError with an
                                    // empty pair array and printed, and the save below still runs.
                                    cameraActivity.reportError(e, new Pair[0]);
                                    e.printStackTrace();
                                }
                            }
                            // Saving runs last, after the static and any seek are updated, and
                            // only on this non-suppressed path.
                            PresetController.savePresetValue(presetController, wheelViewHorizontal.getId());
                        }
                        return;
                    // Image preset group. Values come from selectedListPreset and move the seek
                    // field on CameraActivity that each case names, not this wheel. Every case
                    // uses the 1000 scale.
                    case 2131231320:
                    case 2131231323:
                    case 2131231326:
                    case 2131231329:
                    case 2131231332:
                    case 2131231335:
                    case 2131231338:
                    case 2131231341:
                    case 2131231344:
                        // Same suppression rule as the first group, but this group posts nothing
                        // to the worker handler.
                        if (!cameraActivity.suppressWheelUpdates) {
                            int id2 = wheelViewHorizontal.getId();
                            switch (id2) {
                                case 2131231344:
                                    CameraActivity.imageVibrance = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageHdrSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageVibrance, 1000.0f));
                                    break;
                                case 2131231341:
                                    CameraActivity.imageShadows = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageHdrShadowsSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageShadows, 1000.0f));
                                    break;
                                case 2131231335:
                                    CameraActivity.imageRed = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageContrastSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageRed, 1000.0f));
                                    break;
                                case 2131231338:
                                    CameraActivity.imageSaturation = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageSharpnessSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageSaturation, 1000.0f));
                                    break;
                                case 2131231326:
                                    CameraActivity.imageDesaturation = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageEcSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageDesaturation, 1000.0f));
                                    break;
                                case 2131231332:
                                    CameraActivity.imageHighlights = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageHdrPpSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageHighlights, 1000.0f));
                                    break;
                                case 2131231329:
                                    CameraActivity.imageGreen = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageHdrHighlightsSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageGreen, 1000.0f));
                                    break;
                                case 2131231323:
                                    CameraActivity.imageContrast = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageSaturationSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageContrast, 1000.0f));
                                    break;
                                case 2131231320:
                                    CameraActivity.imageBlue = SizeConfigurator.getWheelValue(CameraActivity.selectedListPreset, id2);
                                    cameraActivity.imageHdrMidtonesSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageBlue, 1000.0f));
                                    break;
                                default:
                                    break;
                            }
                            // saveImagePresetValue is this group's counterpart of savePresetValue.
                            PresetController.saveImagePresetValue(presetController, wheelViewHorizontal.getId());
                            return;
                        }
                        return;
                    // NR preset (selectedPanelPreset) group. Its seeks sit on CameraActivity
                    // directly. nrRadius scales by 10000 and the others by 1000.
                    case 2131231522:
                    case 2131231525:
                    case 2131231528:
                    case 2131231531:
                        // Suppressed the same way; here too nothing is posted to the worker.
                        if (!cameraActivity.suppressWheelUpdates) {
                            int id3 = wheelViewHorizontal.getId();
                            switch (id3) {
                                case 2131231528:
                                    CameraActivity.sharpenRadius = SizeConfigurator.getWheelValue(CameraActivity.selectedPanelPreset, id3);
                                    cameraActivity.nrNlmSdSeek.setProgress(MathUtils2.toProgress(CameraActivity.sharpenRadius, 1000.0f));
                                    break;
                                case 2131231522:
                                    CameraActivity.nrRadius = SizeConfigurator.getWheelValue(CameraActivity.selectedPanelPreset, id3);
                                    cameraActivity.nrNlmHSeek.setProgress(MathUtils2.toProgress(CameraActivity.nrRadius, 10000.0f));
                                    break;
                                case 2131231531:
                                    CameraActivity.sharpenStrength = SizeConfigurator.getWheelValue(CameraActivity.selectedPanelPreset, id3);
                                    cameraActivity.nrNlmDsSeek.setProgress(MathUtils2.toProgress(CameraActivity.sharpenStrength, 1000.0f));
                                    break;
                                case 2131231525:
                                    CameraActivity.nrStrength = SizeConfigurator.getWheelValue(CameraActivity.selectedPanelPreset, id3);
                                    cameraActivity.nrNlmLhSeek.setProgress(MathUtils2.toProgress(CameraActivity.nrStrength, 1000.0f));
                                    break;
                                default:
                                    break;
                            }
                            // saveNrPresetValue stores this group's value, and it runs only when
                            // the update was not suppressed.
                            PresetController.saveNrPresetValue(presetController, wheelViewHorizontal.getId());
                            return;
                        }
                        return;
                    // GPU group, read through currentGpuPreset. Each case pairs a static with its own
                    // wheel, which is the seek it sets.
                    case 2131231202:
                    case 2131231205:
                    case 2131231208:
                    case 2131231211:
                    case 2131231214:
                    case 2131231217:
                    case 2131231220:
                    case 2131231223:
                    case 2131231226:
                    case 2131231229:
                    case 2131231232:
                    case 2131231235:
                    case 2131231239:
                        // Suppression and the lack of a worker post match the image and NR groups.
                        if (!cameraActivity.suppressWheelUpdates) {
                            int id4 = wheelViewHorizontal.getId();
                            // Most cases set this wheel's progress directly. The top limit and
                            // contrast go through settingsController sync methods instead, and
                            // black, height and gamma use their own offset mappings.
                            switch (id4) {
                                case 2131231223:
                                    // Values come from currentGpuPreset, which getResourceFactor
                                    // below receives as an int.
                                    CameraActivity.gpuHeight = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // GPU height maps as (v - 0.86) * 1400, so 0.86 gives 0 and
                                    // 1.0 gives 196.
                                    wheelViewHorizontal.setProgress(Math.round((CameraActivity.gpuHeight.floatValue() - 0.86f) * 1400.0f));
                                    break;
                                case 2131231220:
                                    CameraActivity.gpuGreen = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Green, blue, brightness, red and centre use toProgress at
                                    // 1000, as in the first group.
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.gpuGreen, 1000.0f));
                                    break;
                                case 2131231239:
                                    // The top limit is the only integer in this group. It takes the
                                    // rounded factor and syncs through syncSharpnessSeek.
                                    CameraActivity.gpuTopLimit = Math.round(CameraMathUtils.getResourceFactor(id4, CameraActivity.currentGpuPreset.intValue()));
                                    cameraActivity.settingsController.syncSharpnessSeek();
                                    break;
                                case 2131231217:
                                    CameraActivity.gpuGamma = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Same mapping as gamma, (v - 0.5) * 250, so 0.9 gives 100.
                                    wheelViewHorizontal.setProgress(Math.round((CameraActivity.gpuGamma.floatValue() - 0.5f) * 250.0f));
                                    break;
                                case 2131231205:
                                    CameraActivity.gpuBlue = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.gpuBlue, 1000.0f));
                                    break;
                                case 2131231202:
                                    CameraActivity.gpuBlack = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Black maps as (v + 0.15686275) * 3187.5, so -0.15686275
                                    // gives 0, 0 gives 500 and 0.15686275 gives 1000.
                                    wheelViewHorizontal.setProgress(Math.round((CameraActivity.gpuBlack.floatValue() + 0.15686275f) * 3187.5f));
                                    break;
                                case 2131231214:
                                    CameraActivity.gpuContrast = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    // Like contrast in the first group, this case sets no progress
                                    // here and relies on syncPreviewSeek.
                                    cameraActivity.settingsController.syncPreviewSeek();
                                    break;
                                case 2131231208:
                                    CameraActivity.gpuBrightness = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.gpuBrightness, 1000.0f));
                                    break;
                                case 2131231232:
                                    CameraActivity.gpuRed = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.gpuRed, 1000.0f));
                                    break;
                                case 2131231229:
                                    CameraActivity.gpuMiddles = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Middles, shadows and highlights use the centred v * 500 +
                                    // 500 mapping, so -0.5 gives 250.
                                    round = Math.round(CameraActivity.gpuMiddles.floatValue() * 500.0f) + 500;
                                    wheelViewHorizontal.setProgress(round);
                                    break;
                                case 2131231211:
                                    CameraActivity.gpuCenter = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    wheelViewHorizontal.setProgress(MathUtils2.toProgress(CameraActivity.gpuCenter, 1000.0f));
                                    break;
                                case 2131231235:
                                    CameraActivity.gpuShadows = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.gpuShadows.floatValue() * 500.0f) + 500;
                                    wheelViewHorizontal.setProgress(round);
                                    break;
                                case 2131231226:
                                    CameraActivity.gpuHighlights = SizeConfigurator.getWheelValue(CameraActivity.currentGpuPreset, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.gpuHighlights.floatValue() * 500.0f) + 500;
                                    wheelViewHorizontal.setProgress(round);
                                    break;
                                default:
                                    break;
                            }
                            // Saved through saveGpuPresetValue once the static and the seek are
                            // set.
                            PresetController.saveGpuPresetValue(presetController, wheelViewHorizontal.getId());
                            return;
                        }
                        return;
                    // Any other id does nothing, so other wheels are left untouched by this task.
                    default:
                        return;
                }
        }
    }
}
