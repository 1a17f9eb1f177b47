package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Huawei frame rate and stabilization request keys. Their names are blank in this build, as the
 * rest of the code keeps them.
 */
public abstract class HuaweiKeys {

    public static final CaptureRequest.Key STABILIZATION_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key stabilizationMode = STABILIZATION_MODE;
    public static final CaptureRequest.Key FIXED_FPS = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key VIDEO_FPS = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key SIXTY_FPS_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key TARGET_FPS = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key huaweiFirstKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key huaweiSecondKey = CameraVendorKeys.createKey(int.class, "");
}
