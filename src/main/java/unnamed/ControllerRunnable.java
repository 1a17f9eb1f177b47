package unnamed;

/**
 * Kind 2: all ramp timers stop, so the ramp buttons leave their active state.
 */
public final class ControllerRunnable implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public ControllerRunnable(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new ControllerTask(this.controller, 19).run();
        new UiUpdateRunnable2(this.controller, 2).run();
    }
}
