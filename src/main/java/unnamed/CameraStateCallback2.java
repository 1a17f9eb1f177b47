package unnamed;

/**
 * Held by the controller from its construction; the device itself is opened through
 * CameraStateCallback.
 */
public final class CameraStateCallback2 {
    public final CameraSettingsController2 controller;

    public CameraStateCallback2(CameraSettingsController2 controller) {
        this.controller = controller;
    }
}
