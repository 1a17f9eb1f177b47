/*
 * Camera2 capture request keys kept as static constants, each made once, when the class loads, by
 * CameraVendorKeys.createKey from a value class and a name. The class is abstract and holds
 * nothing but these keys, so callers read them as ExposureKeys.X and never make an instance. The
 * class literal passed with each key is the type of value a request takes for it.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Vendor exposure, frame rate and stabilization request keys. Their names are blank in this
 * build, as the rest of the code keeps them.
 */
public abstract class ExposureKeys {

    public static final CaptureRequest.Key STABILIZATION_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_ENABLED = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_LEVEL = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_TYPE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key superStabilizationMode = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key oisEnabled = CameraVendorKeys.createKey(int.class, "");
    /**
     * This key and the two long[] keys below carry long values, so they are set with a Long or
     * long[] where the int keys around them take an Integer.
     */
    public static final CaptureRequest.Key manualExposureKey = CameraVendorKeys.createKey(long.class, "");
    public static final CaptureRequest.Key manualIsoKey = CameraVendorKeys.createKey(int.class, "");
    /**
     * EXPOSURE_TIMES and exposureTimeRange each take a whole long[] in one request entry rather
     * than a single value.
     */
    public static final CaptureRequest.Key EXPOSURE_TIMES = CameraVendorKeys.createKey(long[].class, "");
    public static final CaptureRequest.Key exposureTimeRange = CameraVendorKeys.createKey(long[].class, "");
    public static final CaptureRequest.Key FRAME_RATE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key TARGET_FRAME_RATE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key exposureModeKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key exposureLevelKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key samsungModeKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key lockKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key modeKey = CameraVendorKeys.createKey(int.class, "");
}
