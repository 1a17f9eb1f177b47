package unnamed;

/**
 * The settings controller's handler object (CSC2.settingsHandler). Nothing reads it beyond its
 * creation.
 */
public final class SettingsHandler {
    public final CameraSettingsController2 controller;

    public SettingsHandler(CameraSettingsController2 controller) {
        this.controller = controller;
    }
}
