package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Vendor EIS request key. Its name is blank in this build, as the rest of the code keeps it.
 */
public abstract class FocusKeys {

    public static final CaptureRequest.Key STABILIZATION_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key eisMode = STABILIZATION_MODE;
}
