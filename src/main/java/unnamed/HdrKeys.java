package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Vendor HDR request keys, re-sent with noise reduction. Their names are blank in this build, as
 * the rest of the code keeps them.
 */
public abstract class HdrKeys {
    public static final CaptureRequest.Key hdrModeKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key hdrLevelKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key hdrStrengthKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key hdrEnableKey = CameraVendorKeys.createKey(int.class, "");
}
