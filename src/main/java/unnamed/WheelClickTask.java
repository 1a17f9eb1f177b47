package unnamed;

import android.os.Handler;
import android.util.Pair;

import lv.brivirio.mcpro24fps.WheelViewHorizontal;

/**
 * Runnable that applies a turn of one horizontal wheel to the camera settings. The mode picks the
 * thread: mode 0 only reposts itself to the UI thread as mode 1, and any other mode does the work
 * on the thread it runs on.
 */
public final class WheelClickTask implements Runnable {
    public final int mode;
    public final WheelSettingsListener owner;
    public final WheelViewHorizontal wheel;

    /**
     * The wheel is kept by reference, and run() reads its id then, so the id used is the one the
     * wheel has when the task runs.
     */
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
            // Mode 0 may run on any thread. The work changes seek bars, which Android allows only
            // on the UI thread, so only the mode 1 copy posted there does it.
            case 0:
                // Run the same task again on the UI thread (mode 1)
                ((CameraActivity) wheelSettingsListener.presenter.host).hostActivity.runOnUiThread(new WheelClickTask(wheelSettingsListener, wheelViewHorizontal, 1));
                return;
            // Every mode other than 0 lands here and works on the calling thread, so post such
            // modes only from the UI thread.
            default:
                PresetController presetController = wheelSettingsListener.presenter;
                CameraActivity cameraActivity = (CameraActivity) presetController.host;
                // Wheel ids fall into four groups, each read through its own preset mode:
                // colorPresetMode, imagePresetMode, nrPresetMode and gpuPresetMode. Any other id
                // is ignored.
                switch (wheelViewHorizontal.getId()) {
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
                        // While suppressWheelUpdates is set, the click is dropped whole: no static
                        // is written, no seek moves and no preset is applied. Each case stores the
                        // new value in its CameraActivity static first, then sets the matching
                        // seek from that stored value.
                        if (!cameraActivity.suppressWheelUpdates) {
                            int id = wheelViewHorizontal.getId();
                            switch (id) {
                                case 2131231056:
                                    // Integer settings take the rounded getResourceFactor result.
                                    // The seek is left to a sync method on the settings controller
                                    // instead of being set here.
                                    CameraActivity.colorStrength = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.colorPresetMode.intValue()));
                                    cameraActivity.settingsController.syncStrengthSeek();
                                    break;
                                case 2131231821:
                                    CameraActivity.brightness = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Brightness scales by 10000, not the 1000 that most seeks
                                    // here use.
                                    cameraSettingsController.activity.brightnessSeek.setProgress(MathUtils2.toProgress(CameraActivity.brightness, 10000.0f));
                                    break;
                                case 2131231824:
                                    CameraActivity.tempBalance = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.tempBalanceSeek.setProgress(MathUtils2.toProgress(CameraActivity.tempBalance, 1000.0f));
                                    break;
                                case 2131231838:
                                    CameraActivity.tonemap = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Tonemap maps to progress as (v - 0.5) * 250, so 0.5 gives 0
                                    // and 1.3 gives 200.
                                    round = Math.round((CameraActivity.tonemap.floatValue() - 0.5f) * 250.0f);
                                    cameraSettingsController.activity.tonemapSeek.setProgress(round);
                                    break;
                                case 2131231870:
                                    CameraActivity.saturation = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.colorPresetMode.intValue()));
                                    cameraActivity.settingsController.syncSaturationSeek();
                                    break;
                                case 2131231858:
                                    CameraActivity.shadows = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.shadowsSeek.setProgress(MathUtils2.toProgress(CameraActivity.shadows, 1000.0f));
                                    break;
                                case 2131231841:
                                    CameraActivity.highlights = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.highlightsSeek.setProgress(MathUtils2.toProgress(CameraActivity.highlights, 1000.0f));
                                    break;
                                case 2131231827:
                                    CameraActivity.chromaShadow = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.chromaShadowSeek.setProgress(MathUtils2.toProgress(CameraActivity.chromaShadow, 1000.0f));
                                    break;
                                case 2131231830:
                                    CameraActivity.midtone = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.midtoneSeek.setProgress(MathUtils2.toProgress(CameraActivity.midtone, 1000.0f));
                                    break;
                                case 2131231844:
                                    CameraActivity.shoulder = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Shoulder maps as (v - 0.5) * 1000, so 0.6 gives 100 and 0.5
                                    // gives 0.
                                    round = Math.round((CameraActivity.shoulder.floatValue() - 0.5f) * 1000.0f);
                                    cameraSettingsController.activity.shoulderSeek.setProgress(round);
                                    break;
                                case 2131231847:
                                    CameraActivity.hableSlope = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Centred mapping v * 500 + 500, so -1 gives 0, 0 gives 500
                                    // and 1 gives 1000. Toe, chromaHighlight, hdr, manualMode and
                                    // macro use the same one.
                                    round = Math.round(CameraActivity.hableSlope.floatValue() * 500.0f) + 500;
                                    cameraSettingsController.activity.hableSlopeSeek.setProgress(round);
                                    break;
                                case 2131231863:
                                    CameraActivity.toe = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.toe.floatValue() * 500.0f) + 500;
                                    cameraSettingsController.activity.toeSeek.setProgress(round);
                                    break;
                                case 2131231866:
                                    CameraActivity.cubeLut = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.colorPresetMode.intValue()));
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // The static is always updated, but the seek moves only when
                                    // colorPresetMode is 27. highlightOffset and shadowOffset
                                    // follow the same rule.
                                    if (CameraActivity.colorPresetMode.intValue() == 27) {
                                        cameraSettingsController.activity.cubeLutSeek.setProgress(CameraActivity.cubeLut);
                                    }
                                    break;
                                case 2131231854:
                                    CameraActivity.chromaHighlight = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.chromaHighlight.floatValue() * 500.0f) + 500;
                                    cameraSettingsController.activity.chromaHighlightSeek.setProgress(round);
                                    break;
                                case 2131231833:
                                    CameraActivity.vibrance = SizeConfigurator.getWheelValue(CameraActivity.colorPresetMode, id);
                                    cameraActivity.settingsController.syncContrastSeek();
                                    break;
                                case 2131231851:
                                    CameraActivity.highlightOffset = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.colorPresetMode.intValue()));
                                    cameraSettingsController = cameraActivity.settingsController;
                                    if (CameraActivity.colorPresetMode.intValue() == 27) {
                                        cameraSettingsController.activity.highlightOffsetSeek.setProgress(CameraActivity.highlightOffset);
                                    }
                                    break;
                                case 2131231874:
                                    CameraActivity.shadowOffset = Math.round(CameraMathUtils.getResourceFactor(id, CameraActivity.colorPresetMode.intValue()));
                                    cameraSettingsController = cameraActivity.settingsController;
                                    if (CameraActivity.colorPresetMode.intValue() == 27) {
                                        cameraSettingsController.activity.shadowOffsetSeek.setProgress(CameraActivity.shadowOffset);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Hand the follow-up work to the background handler, if there is one
                            Handler handler = cameraActivity.workerHandler;
                            // With no workerHandler, the post is skipped. A failed post is
                            // reported and printed. In both cases the preset is still applied
                            // below.
                            if (handler != null) {
                                try {
                                    handler.post(new HolderTask(presetController, 4));
                                } catch (Exception e) {
                                    cameraActivity.reportError(e, new Pair[0]);
                                    e.printStackTrace();
                                }
                            }
                            // Runs after the seek update and the post, with the id the wheel has
                            // now. Only the color group posts to workerHandler; the other groups
                            // go straight to their apply call.
                            PresetController.applyPresetClick(presetController, wheelViewHorizontal.getId());
                        }
                        return;
                    // Image group. Its seeks sit on CameraActivity itself, not on
                    // settingsController.host, and all of them use a toProgress factor of 1000.
                    case 2131231320:
                    case 2131231323:
                    case 2131231326:
                    case 2131231329:
                    case 2131231332:
                    case 2131231335:
                    case 2131231338:
                    case 2131231341:
                    case 2131231344:
                        if (!cameraActivity.suppressWheelUpdates) {
                            int id2 = wheelViewHorizontal.getId();
                            switch (id2) {
                                case 2131231344:
                                    CameraActivity.imageHdr = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageHdrSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageHdr, 1000.0f));
                                    break;
                                case 2131231341:
                                    CameraActivity.imageHdrShadows = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageHdrShadowsSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageHdrShadows, 1000.0f));
                                    break;
                                case 2131231335:
                                    CameraActivity.imageContrast = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageContrastSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageContrast, 1000.0f));
                                    break;
                                case 2131231338:
                                    CameraActivity.imageSharpness = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageSharpnessSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageSharpness, 1000.0f));
                                    break;
                                case 2131231326:
                                    CameraActivity.imageEc = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageEcSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageEc, 1000.0f));
                                    break;
                                case 2131231332:
                                    CameraActivity.imageHdrPp = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageHdrPpSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageHdrPp, 1000.0f));
                                    break;
                                case 2131231329:
                                    CameraActivity.imageHdrHighlights = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageHdrHighlightsSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageHdrHighlights, 1000.0f));
                                    break;
                                case 2131231323:
                                    CameraActivity.imageSaturation = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageSaturationSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageSaturation, 1000.0f));
                                    break;
                                case 2131231320:
                                    CameraActivity.imageHdrMidtones = SizeConfigurator.getWheelValue(CameraActivity.imagePresetMode, id2);
                                    cameraActivity.imageHdrMidtonesSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageHdrMidtones, 1000.0f));
                                    break;
                                default:
                                    break;
                            }
                            // Runs after the seek update, whichever image wheel moved.
                            PresetController.applyImagePresetClick(presetController, wheelViewHorizontal.getId());
                            return;
                        }
                        return;
                    // nrPresetMode group. Its seeks sit on CameraActivity directly. nrNlmH scales
                    // by 10000 and the others by 1000.
                    case 2131231522:
                    case 2131231525:
                    case 2131231528:
                    case 2131231531:
                        if (!cameraActivity.suppressWheelUpdates) {
                            int id3 = wheelViewHorizontal.getId();
                            switch (id3) {
                                case 2131231528:
                                    CameraActivity.nrNlmSd = SizeConfigurator.getWheelValue(CameraActivity.nrPresetMode, id3);
                                    cameraActivity.nrNlmSdSeek.setProgress(MathUtils2.toProgress(CameraActivity.nrNlmSd, 1000.0f));
                                    break;
                                case 2131231522:
                                    CameraActivity.nrNlmH = SizeConfigurator.getWheelValue(CameraActivity.nrPresetMode, id3);
                                    cameraActivity.nrNlmHSeek.setProgress(MathUtils2.toProgress(CameraActivity.nrNlmH, 10000.0f));
                                    break;
                                case 2131231531:
                                    CameraActivity.nrNlmDs = SizeConfigurator.getWheelValue(CameraActivity.nrPresetMode, id3);
                                    cameraActivity.nrNlmDsSeek.setProgress(MathUtils2.toProgress(CameraActivity.nrNlmDs, 1000.0f));
                                    break;
                                case 2131231525:
                                    CameraActivity.nrNlmLh = SizeConfigurator.getWheelValue(CameraActivity.nrPresetMode, id3);
                                    cameraActivity.nrNlmLhSeek.setProgress(MathUtils2.toProgress(CameraActivity.nrNlmLh, 1000.0f));
                                    break;
                                default:
                                    break;
                            }
                            PresetController.applyNrPresetClick(presetController, wheelViewHorizontal.getId());
                            return;
                        }
                        return;
                    // GPU group, read through gpuPresetMode. Each case pairs a static with its
                    // seek on settingsController.host.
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
                        if (!cameraActivity.suppressWheelUpdates) {
                            int id4 = wheelViewHorizontal.getId();
                            switch (id4) {
                                case 2131231223:
                                    CameraActivity.whiteBalance = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // White balance maps as (v - 0.86) * 1400, so 0.86 gives 0 and
                                    // 1.0 gives 196.
                                    cameraSettingsController.activity.whiteBalanceSeek.setProgress(Math.round((CameraActivity.whiteBalance.floatValue() - 0.86f) * 1400.0f));
                                    break;
                                case 2131231220:
                                    CameraActivity.aperture = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.apertureSeek.setProgress(MathUtils2.toProgress(CameraActivity.aperture, 1000.0f));
                                    break;
                                case 2131231239:
                                    // Bracketing is the only integer in this group. It takes the
                                    // rounded factor and syncs through syncSharpnessSeek.
                                    CameraActivity.bracketing = Math.round(CameraMathUtils.getResourceFactor(id4, CameraActivity.gpuPresetMode.intValue()));
                                    cameraActivity.settingsController.syncSharpnessSeek();
                                    break;
                                case 2131231217:
                                    CameraActivity.zoom = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // Same mapping as tonemap, (v - 0.5) * 250, so 0.9 gives 100.
                                    cameraSettingsController.activity.zoomSeek.setProgress(Math.round((CameraActivity.zoom.floatValue() - 0.5f) * 250.0f));
                                    break;
                                case 2131231205:
                                    CameraActivity.iso = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.isoSeek.setProgress(MathUtils2.toProgress(CameraActivity.iso, 1000.0f));
                                    break;
                                case 2131231202:
                                    CameraActivity.exposureShifting = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    // (v + 0.15686275) * 3187.5 puts -0.15686275 at 0 and 0 at
                                    // 500, because 0.15686275 * 3187.5 rounds to 500.
                                    cameraSettingsController.activity.exposureShiftingSeek.setProgress(Math.round((CameraActivity.exposureShifting.floatValue() + 0.15686275f) * 3187.5f));
                                    break;
                                case 2131231214:
                                    CameraActivity.ev = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraActivity.settingsController.syncPreviewSeek();
                                    break;
                                case 2131231208:
                                    CameraActivity.exposureTime = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.exposureTimeSeek.setProgress(MathUtils2.toProgress(CameraActivity.exposureTime, 1000.0f));
                                    break;
                                case 2131231232:
                                    CameraActivity.focusControl = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.focusControlSeek.setProgress(MathUtils2.toProgress(CameraActivity.focusControl, 1000.0f));
                                    break;
                                case 2131231229:
                                    CameraActivity.hdr = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.hdr.floatValue() * 500.0f) + 500;
                                    cameraSettingsController.activity.hdrSeek.setProgress(round);
                                    break;
                                case 2131231211:
                                    CameraActivity.orientation = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    cameraSettingsController.activity.orientationSeek.setProgress(MathUtils2.toProgress(CameraActivity.orientation, 1000.0f));
                                    break;
                                case 2131231235:
                                    CameraActivity.manualMode = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.manualMode.floatValue() * 500.0f) + 500;
                                    cameraSettingsController.activity.manualModeSeek.setProgress(round);
                                    break;
                                case 2131231226:
                                    CameraActivity.macro = SizeConfigurator.getWheelValue(CameraActivity.gpuPresetMode, id4);
                                    cameraSettingsController = cameraActivity.settingsController;
                                    round = Math.round(CameraActivity.macro.floatValue() * 500.0f) + 500;
                                    cameraSettingsController.activity.macroSeek.setProgress(round);
                                    break;
                                default:
                                    break;
                            }
                            PresetController.applyGpuPresetClick(presetController, wheelViewHorizontal.getId());
                            return;
                        }
                        return;
                    // Any other wheel id does nothing.
                    default:
                        return;
                }
        }
    }
}
