package unnamed;

/**
 * The settings controller's item adapter (CSC2.itemAdapter). Nothing reads it beyond its creation.
 */
public final class PreviewController {
    public final CameraSettingsController2 controller;

    public PreviewController(CameraSettingsController2 controller) {
        this.controller = controller;
    }
}
