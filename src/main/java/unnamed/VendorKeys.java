/*
 * Every request key is made by CameraVendorKeys.createKey from a value class and a name. The class
 * fixes the type a request takes under that key. The Integer constants are values that callers put
 * under VIDEO_MODE and HIGH_SPEED_FPS. The single result key is built with the CaptureResult.Key
 * constructor instead.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

/**
 * Vendor request keys (aperture, high-speed and 60 fps video modes, stabilization, Xiaomi tags),
 * their values, and the vendor lens result key. The vendor tag names are not known here, so they
 * are blank, as in the other vendor key classes; a device rejects such a key, which the callers
 * catch.
 */
public abstract class VendorKeys {
    /**
     * A float key for one aperture value; apertureArrayKey below carries a float array, and each
     * enable key has its own byte or byte-array form to match.
     */
    public static final CaptureRequest.Key apertureKey = CameraVendorKeys.createKey(float.class, "");
    public static final CaptureRequest.Key apertureEnableKey = CameraVendorKeys.createKey(byte.class, "");
    public static final CaptureRequest.Key apertureArrayKey = CameraVendorKeys.createKey(float[].class, "");
    public static final CaptureRequest.Key apertureEnableArrayKey = CameraVendorKeys.createKey(byte[].class, "");
    public static final CaptureRequest.Key apertureStateKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key clientPackageKey = CameraVendorKeys.createKey(String.class, "");
    public static final CaptureRequest.Key vendorExposureKey = CameraVendorKeys.createKey(long.class, "");
    public static final CaptureRequest.Key vendorIsoKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key STABILIZATION_ENABLED = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key VIDEO_MODE = CameraVendorKeys.createKey(int.class, "");
    /**
     * VIDEO_MODE_NORMAL and VIDEO_MODE_HIGH_SPEED are the two values for VIDEO_MODE, boxed so they
     * can be handed straight to an int-typed key.
     */
    public static final Integer VIDEO_MODE_NORMAL = 0;
    public static final Integer VIDEO_MODE_HIGH_SPEED = 1;
    public static final CaptureRequest.Key HIGH_SPEED_ENABLED = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key HIGH_SPEED_FPS = CameraVendorKeys.createKey(int.class, "");
    /**
     * HIGH_SPEED_FPS_120 and HIGH_SPEED_FPS_240 are the frame rates for HIGH_SPEED_FPS, used
     * together with HIGH_SPEED_ENABLED.
     */
    public static final Integer HIGH_SPEED_FPS_120 = 120;
    public static final Integer HIGH_SPEED_FPS_240 = 240;
    public static final CaptureRequest.Key SIXTY_FPS_MODE = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key xiaomiTagKey = CameraVendorKeys.createKey(int[].class, "");
    public static final CaptureRequest.Key xiaomiPrimaryKey = CameraVendorKeys.createKey(byte.class, "");
    public static final CaptureRequest.Key xiaomiSecondaryKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key xiaomiModeKey = CameraVendorKeys.createKey(byte.class, "");
    public static final CaptureRequest.Key xiaomiToggleKey = CameraVendorKeys.createKey(int.class, "");
    public static final CaptureRequest.Key xiaomiArrayToggleKey = CameraVendorKeys.createKey(int[].class, "");
    public static final CaptureRequest.Key xiaomiBoolKey = CameraVendorKeys.createKey(boolean.class, "");
    /**
     * A result key, read from capture results and never set on a request, which is why it is not
     * built through createKey.
     */
    public static final CaptureResult.Key lensData = new CaptureResult.Key("", int[].class);
}
