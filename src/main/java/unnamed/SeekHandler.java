package unnamed;

import lv.brivirio.mcpro24fps.MCISOWheelView;
import lv.brivirio.mcpro24fps.R;

/**
 * The camera screen's listener of its wheels: ValueChangeTask does the focus/zoom wheel's work;
 * the ISO and shutter wheels step their value once per STEP_DEGREES of turn, anticlockwise up,
 * and show it while turned.
 */
public final class SeekHandler implements SeekListener, WheelChangeListener2 {
    public static final float STEP_DEGREES = 15.0f;
    public final CameraActivity camera;
    // Turn not yet given as a step.
    public float turned;

    public SeekHandler(CameraActivity camera) {
        this.camera = camera;
    }

    @Override
    public final void onProgressChanged(MCISOWheelView view, float deltaDegrees) {
        boolean shutter = view.getId() == R.id.shutter_wheel;
        CameraSettingsController2 controller = this.camera.settingsController;
        this.turned += deltaDegrees;
        while (Math.abs(this.turned) >= STEP_DEGREES) {
            boolean up = this.turned > 0.0f;
            this.turned -= up ? STEP_DEGREES : -STEP_DEGREES;
            if (shutter) {
                controller.stepSensitivity(up);
            } else {
                controller.adjustIsoRange(up);
            }
        }
        if (shutter) {
            // The exposure of shutter index n is 1 / (2^(n/2) x base) s, as stepSensitivity has it.
            int n = CameraActivity.shutterIndex;
            view.setText("1/" + (int) (Math.pow(2.0, n % 2 == 0 ? n / 2.0f : n / 2.0f + 0.085f) * this.camera.shutterBase));
        } else {
            view.setText("ISO " + CameraActivity.iso);
        }
        view.setTextVisible(true);
    }

    @Override
    public final void onStopTrackingTouch(MCISOWheelView view) {
        this.turned = 0.0f;
        view.setTextVisible(false);
    }
}
