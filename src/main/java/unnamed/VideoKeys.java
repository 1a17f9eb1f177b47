package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Vendor exposure compensation, zoom and video-mode request keys. Their names are blank in this
 * build, as the rest of the code keeps them.
 */
public abstract class VideoKeys {
    public static final CaptureRequest.Key vendorExposureCompensation = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key vendorZoomRatio = CameraVendorKeys.createKey(float.class, "");
    public static final CaptureRequest.Key videoModeKey = CameraVendorKeys.createKey(int.class, "");
}
