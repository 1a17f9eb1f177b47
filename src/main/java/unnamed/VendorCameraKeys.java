package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Vendor camera characteristics key for the lens aperture values. Its name is blank in this
 * build, as the rest of the code keeps it; reading it throws, which the caller catches.
 */
public abstract class VendorCameraKeys {
    public static final CameraCharacteristics.Key vendorApertureKey = new CameraCharacteristics.Key("", float[].class);
}
