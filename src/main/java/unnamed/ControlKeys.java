package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Vendor noise reduction control request keys. Their names are blank in this build, as the rest
 * of the code keeps them.
 */
public abstract class ControlKeys {
    public static final CaptureRequest.Key controlModeKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key controlLevelKey = CameraVendorKeys.createKey(int.class, "");
}
