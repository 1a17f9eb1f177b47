/*
 * Camera2 capture request keys kept as static constants, made once when the class loads by
 * CameraVendorKeys.createKey from a value class and a name. The abstract class serves as a
 * namespace for the keys.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Vendor flash, exposure and video-mode request keys. Their names are blank in this build, as
 * the rest of the code keeps them.
 */
public abstract class FlashKeys {

    public static final CaptureRequest.Key STABILIZATION_MODE = CameraVendorKeys.createKey(int.class, "");
    /**
     * vendorStabilizationMode is the very Key object in STABILIZATION_MODE, so a request set
     * through either name holds one entry.
     */
    public static final CaptureRequest.Key vendorStabilizationMode = STABILIZATION_MODE;
    public static final CaptureRequest.Key flashModeKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key flashLevelKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key flashStateKey = CameraVendorKeys.createKey(int.class, "");
    /**
     * Unlike the int keys around it, this takes a long; lensFocalLength below takes a float and
     * flagKey a byte[].
     */
    public static final CaptureRequest.Key flashTimeKey = CameraVendorKeys.createKey(long.class, "");
    public static final CaptureRequest.Key flashPowerKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key EXPOSURE_TIME = CameraVendorKeys.createKey(long.class, "");
    public static final CaptureRequest.Key lensFocalLength = CameraVendorKeys.createKey(float.class, "");
    public static final CaptureRequest.Key modeKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key flagKey = CameraVendorKeys.createKey(byte[].class, "");
    public static final CaptureRequest.Key enableKey = CameraVendorKeys.createKey(int.class, "");
}
