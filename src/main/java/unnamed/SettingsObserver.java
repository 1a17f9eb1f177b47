package unnamed;

/**
 * Created once by the settings controller's constructor; nothing else of it is used.
 */
public final class SettingsObserver {
    public final CameraSettingsController2 controller;

    public SettingsObserver(CameraSettingsController2 controller) {
        this.controller = controller;
    }
}
