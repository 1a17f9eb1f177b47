package unnamed;

/**
 * A UI job with one int: kind 0 shows hint text resource value, kind 1 the slow-motion frame rate
 * (-1 for none), kind 2 the microphone label with value 1 when Bluetooth SCO is the source, kind 3
 * the key table's function value (a remote's code comes on a Bluetooth thread).
 */
public final class ApplyFocusTask implements Runnable {
    public final CameraSettingsController2 controller;
    public final int value;
    public final int kind;

    public ApplyFocusTask(CameraSettingsController2 controller, int value, int kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraSettingsController2 controller = this.controller;
        switch (this.kind) {
            case 0:
                controller.activity.showToast(this.value, 1);
                return;
            case 1:
                controller.updateFpsLabels();
                return;
            case 3:
                controller.runKeyFunction(this.value);
                return;
            default:
                controller.updateMicLabel();
        }
    }
}
