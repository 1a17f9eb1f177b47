package unnamed;

import android.view.View;

/**
 * The option rows the other listeners leave out: kind 0 turns the preview's mirror on an external
 * display on or off (updateHdmiMode), 1 steps the screen-off limit, 2 (and any kind not listed)
 * opens the recorded files; from 3 on the rows' arrows, forward then back, and single toggles.
 */
public final class DeviceOptionListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final int kind;

    public DeviceOptionListener(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CameraSettingsController2 controller = this.controller;
        switch (this.kind) {
            case 0:
                controller.updateHdmiMode(CameraActivity.previewHdmi == 0);
                return;
            case 1:
                controller.cycleScreenOffLimit(true);
                return;
            // Format and keys: the volume keys' action, the metadata desqueeze ratio and type, chunk
            // size, crop factor, constant fps, the main and second preview sizes, the video scale and
            // proportions (these two act in video mode 1).
            case 3:
                controller.cycleVolumeKeysAction(true);
                return;
            case 4:
                controller.cycleVolumeKeysAction(false);
                return;
            case 5:
                controller.cycleDesqueeze(true);
                return;
            case 6:
                controller.cycleDesqueeze(false);
                return;
            case 7:
                controller.toggleDesqueeze();
                return;
            case 8:
                controller.cycleChunkSize(true);
                return;
            case 9:
                controller.cycleChunkSize(false);
                return;
            case 10:
                controller.cycleCropFactor(true);
                return;
            case 11:
                controller.cycleCropFactor(false);
                return;
            case 12:
                controller.cycleConstantFpsMode(true);
                return;
            case 13:
                controller.cycleConstantFpsMode(false);
                return;
            case 14:
                controller.cycleResolution(true, true);
                return;
            case 15:
                controller.cycleResolution(false, true);
                return;
            case 16:
                controller.cycleResolution(true, false);
                return;
            case 17:
                controller.cycleResolution(false, false);
                return;
            case 18:
                controller.applyVideoScale(true);
                return;
            case 19:
                controller.applyVideoScale(false);
                return;
            case 20:
                controller.applyVideoProportions(true);
                return;
            case 21:
                controller.applyVideoProportions(false);
                return;
            // RAW: buffer resize, compression, black level lock, vignette.
            case 22:
                controller.toggleRawBufferResize(true);
                return;
            case 23:
                controller.toggleRawBufferResize(false);
                return;
            case 24:
                controller.adjustCompressionLevel(true);
                return;
            case 25:
                controller.adjustCompressionLevel(false);
                return;
            case 26:
                controller.toggleBlackLevelLock();
                return;
            case 27:
                controller.cycleVignetteLevel(true);
                return;
            case 28:
                controller.cycleVignetteLevel(false);
                return;
            // Processing modes on the request: edge, shading, hot pixels, aberration, the RAW distortion
            // correction, the distortion correction mode, deblocking.
            case 29:
                controller.cycleEdge(true);
                return;
            case 30:
                controller.cycleEdge(false);
                return;
            case 31:
                controller.cycleShadingMode(true);
                return;
            case 32:
                controller.cycleShadingMode(false);
                return;
            case 33:
                controller.cycleHotPixelValue(true);
                return;
            case 34:
                controller.cycleHotPixelValue(false);
                return;
            case 35:
                controller.cycleAberration(true);
                return;
            case 36:
                controller.cycleAberration(false);
                return;
            case 37:
                controller.toggleDistortionCorrection();
                return;
            case 38:
                controller.cycleSelectedValue(true);
                return;
            case 39:
                controller.cycleSelectedValue(false);
                return;
            case 40:
                controller.cycleDeblocking(true);
                return;
            case 41:
                controller.cycleDeblocking(false);
                return;
            // Assists: real fps, EV zones, Kelvin zones, grid proportions.
            case 42:
                controller.toggleShowRealFps(true);
                return;
            case 43:
                controller.toggleShowRealFps(false);
                return;
            case 44:
                controller.cycleZoneMode(true);
                return;
            case 45:
                controller.cycleZoneMode(false);
                return;
            case 46:
                controller.setKelvinsZoneEnabled(true);
                return;
            case 47:
                controller.setKelvinsZoneEnabled(false);
                return;
            case 48:
                controller.cycleGridProportions(true);
                return;
            case 49:
                controller.cycleGridProportions(false);
                return;
            // Exposure limits: top and bottom.
            case 50:
                controller.adjustTopExposure(true);
                return;
            case 51:
                controller.adjustTopExposure(false);
                return;
            case 52:
                controller.adjustBottomExposure(true);
                return;
            case 53:
                controller.adjustBottomExposure(false);
                return;
            // Device and UI toggles: GPS tagging, LUT, GPU preview, white balance mode, the alarm and its
            // type, the DOF adapter, timecode.
            case 54:
                controller.toggleGpsLocation();
                return;
            case 55:
                controller.toggleLut(true);
                return;
            case 56:
                controller.toggleLut(false);
                return;
            case 57:
                controller.togglePreviewGpu(true);
                return;
            case 58:
                controller.togglePreviewGpu(false);
                return;
            case 59:
                controller.toggleWhiteBalanceMode(true);
                return;
            case 60:
                controller.toggleWhiteBalanceMode(false);
                return;
            case 61:
                controller.toggleAlarmMode(true);
                return;
            case 62:
                controller.toggleAlarmMode(false);
                return;
            case 63:
                controller.adjustAlarmOffsets();
                return;
            case 64:
                controller.toggleDofAdapter();
                return;
            case 65:
                controller.stepTimecodeMode(true);
                return;
            case 66:
                controller.stepTimecodeMode(false);
                return;
            // The GPU preview's tone row (evValue; resetControls and disableControls enable and dim
            // its arrows with the GPU preview).
            case 67:
                controller.cycleEvValue(true);
                return;
            case 68:
                controller.cycleEvValue(false);
                return;
            // The codec the recording encodes with (the codec panel's arrows).
            case 69:
                controller.cycleCodec(true);
                return;
            case 70:
                controller.cycleCodec(false);
                return;
            // The storage volume recordings go to.
            case 71:
                controller.showStorageMenu();
                return;
            // The exposure type's row (toggleDisplayMode; its label shows the type).
            case 72:
                controller.toggleDisplayMode();
                return;
            // The video menu (switchMode) and, in it, the video pipeline's mode (toggleVideoGpu).
            case 73:
                controller.switchMode();
                return;
            case 74:
                controller.toggleVideoGpu();
                return;
            default:
                controller.openFileBrowser();
        }
    }
}
