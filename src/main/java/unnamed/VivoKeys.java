package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Vivo 60 fps video, scene and zoom request keys. Their names are blank in this build, as the
 * rest of the code keeps them.
 */
public abstract class VivoKeys {
    public static final CaptureRequest.Key SIXTY_FPS_ENABLED = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key SCENE_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key SCENE_SUB_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key zoomRatio = CameraVendorKeys.createKey(float.class, "");
    public static final CaptureRequest.Key vivoKeyA = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key vivoKeyB = CameraVendorKeys.createKey(int.class, "");
}
