/*
 * Builds camera2 capture-request keys for vendor settings by calling the key class's (String,
 * Class) constructor reflectively. Four of these keys are kept in static final fields that are set
 * once when the class loads.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public abstract class CameraVendorKeys {

   public static final CaptureRequest.Key hdrKey;
   public static final CaptureRequest.Key mwFocusModeKey;
   public static final CaptureRequest.Key recordModeKey;
   public static final CaptureRequest.Key hdrVideoModeKey;

   // builds a vendor request key through the hidden CaptureRequest.Key constructor
   public static CaptureRequest.Key createKey(Class type, String name) {
        // Any reflective failure, such as a missing class or constructor or a throwing
        // constructor, is printed and returns null, so a key field can hold null.
        try {
            Class keyClass = Class.forName("android.hardware.camera2.CaptureRequest$Key");
            return (CaptureRequest.Key)keyClass.getConstructor(String.class, Class.class).newInstance(name,type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }

    static {
       // Each final field is assigned exactly once here, so a null from createKey stays for the
       // life of the class.
       hdrVideoModeKey = CameraVendorKeys.createKey(byte.class,"org.quic.camera2.streamconfigs.HDRVideoMode");
       mwFocusModeKey = CameraVendorKeys.createKey(int.class,"com.lge.camera.mwfocus.mode");
       recordModeKey = CameraVendorKeys.createKey(int.class,"com.lge.camera.record_mode");
        createKey(int.class,"com.lge.camera.lgcamera");
        createKey(int.class,"org.codeaurora.qcamera3.video_hdr_mode.vhdr_mode");
       hdrKey = CameraVendorKeys.createKey(int.class,"com.lge.camera.hdr");
        createKey(String.class,"com.lge.camera.shot_mode");
    }
}
