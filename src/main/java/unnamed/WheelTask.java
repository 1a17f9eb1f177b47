package unnamed;

import lv.brivirio.mcpro24fps.MCFocusWheelView;

/**
 * Work of the focus/zoom wheel: kinds 0 and 1 redraw it (1 is the shared delayed redraw), kind 2
 * sends the zoom the wheel set to the camera, kind 3 the focus distance. 2 and 3 run on the
 * background executor and use the same mappings as the wheel's label.
 */
public final class WheelTask implements Runnable {
    public final MCFocusWheelView view;
    public final int kind;

    public WheelTask(MCFocusWheelView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity camera = CameraActivity.instance;
        switch (this.kind) {
            case 2: {
                if (camera == null || camera.requestBuilder == null) {
                    return;
                }
                camera.settingsController.updateZoom();
                camera.applyRepeatingRequest(false, true);
                return;
            }
            case 3: {
                if (camera == null || camera.requestBuilder == null) {
                    return;
                }
                // Diopters, as the label shows them inverted to metres
                float level = CameraMathUtils.computeNormalizedLevel(CameraActivity.focusValue, CameraActivity.focusCalibrated ? CameraActivity.calibratedFocusRange : CameraActivity.focusRange, CameraActivity.minFocusDistance, CameraActivity.wheelRange, CameraMathUtils.roundStop(CameraActivity.focusStep));
                // Kept as the manual focus distance a new session puts back (enableManualFocus).
                CameraActivity.focusDistance = level;
                camera.enableManualFocus();
                camera.applyRepeatingRequest(false, false);
                return;
            }
            default:
                this.view.invalidate();
        }
    }
}
