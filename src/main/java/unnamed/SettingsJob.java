package unnamed;

/**
 * Jobs posted when the black level lock is toggled: 19 on the camera handler applies the settings
 * to the request, 20 on the background executor applies the RAW settings that read the lock.
 */
public final class SettingsJob implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public SettingsJob(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19:
                this.controller.activity.applySettings();
                return;
            case 20:
                this.controller.applyRawSettings();
                return;
            default:
                return;
        }
    }
}
