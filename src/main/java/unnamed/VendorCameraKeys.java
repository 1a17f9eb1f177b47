package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Vendor camera characteristics key for the lens aperture values. Its name is blank in this
 * build, as the rest of the code keeps it; reading it throws, which the caller catches.
 */
public abstract class VendorCameraKeys {
    public static final CameraCharacteristics.Key vendorApertureKey = new CameraCharacteristics.Key("", float[].class);
    // CameraStateCallback's other vendor keys, blank alike: it checks a name first or catches the read.
    public static final CameraCharacteristics.Key extraIntKey = new CameraCharacteristics.Key("", int[].class);
    public static final CameraCharacteristics.Key streamConfigKey = new CameraCharacteristics.Key("", long[].class);
    public static final CameraCharacteristics.Key vendorIntKey = new CameraCharacteristics.Key("", int[].class);
}
