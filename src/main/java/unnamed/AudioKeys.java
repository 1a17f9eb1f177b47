package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Vendor stabilization request keys. Their names are blank in this build, as the rest of the
 * code keeps them.
 */
public abstract class AudioKeys {

    public static final CaptureRequest.Key STABILIZATION_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_ENABLED = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_LEVEL = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_TYPE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_STRENGTH = CameraVendorKeys.createKey(float.class, "");

    // The same keys under the names the request code sets them by, so the refresh list matches.
    public static final CaptureRequest.Key stabilizationEnabled = STABILIZATION_ENABLED;
    public static final CaptureRequest.Key stabilizationType = STABILIZATION_TYPE;
    public static final CaptureRequest.Key stabilizationStrength = STABILIZATION_STRENGTH;
}
