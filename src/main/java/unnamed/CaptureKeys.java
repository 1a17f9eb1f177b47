/*
 * Builds camera2 CaptureRequest keys for vendor-specific tags by reflection while the class
 * initializes. Static fields and static blocks run top to bottom in source order, so each key is
 * created exactly once in that order. Keys created inside bare static blocks are not stored, so
 * that work has effect only through the construction itself. createKey returns null on any
 * failure, so any key field here may be null and callers must check before use.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

public abstract class CaptureKeys {

    /**
     * A key is a tag name paired with a value type. The split string pieces join into one constant
     * name at compile time.
     */
    public static final CaptureRequest.Key PREVIEW_EIS_RECORD_STATE = createKey(int.class, "com" +
            ".oplus.preview.eis.record.state");

    public static final CaptureRequest.Key VIDEO_STABILIZATION = createKey(String.class, "com.oplus" +
            ".configure.video" +
            ".stabilization");

    /**
     * Not final because the static block below assigns it in either the try or the catch path.
     */
    public static CaptureRequest.Key DYNAMIC_FPS;

    static {
        // falls back to a Range-typed key when the custom value type is rejected
        try {
            // Here the value type is BufferWriteUtil rather than a platform type, unlike the
            // fallback below.
            DYNAMIC_FPS = createKey(BufferWriteUtil.class, "com.oplus.configure.video" +

                    ".dynamic.fps");
        } catch (Exception e) {
            e.printStackTrace();
            // createKey catches reflection failures itself and returns null. This branch therefore
            // runs only for exceptions raised outside that method, and it retries the same tag
            // with Range as the value type.
            DYNAMIC_FPS = createKey(Range.class,
                    "com.oplus.configure.video.dynamic.fps");
        }
    }

    public static final CaptureRequest.Key VIDEO_FPS = createKey(String.class, "com.oplus" +
            ".configure.video.fps");

    static {
        // Return values are discarded. Each call builds a key and, if that fails, prints a stack
        // trace.
        createKey(byte.class,
                "com.oplus.movie.hdr.en" +
                "able");
        createKey(float.class, "com.oplus" +
                ".movie.second.zoom.point.specific.value");
        createKey(float.class, "com.oplus" +
                ".second" +
                ".zoom" + ".point.specific.value");
        createKey(float.class, "com.oplus" +
                ".original.zoomRatio");
        createKey(byte.class, "org" +
                ".oneplus.camera2.parameters.bokehCalibration");
        createKey(int.class, "org" +
                ".oneplus.camera2.parameters" +
                "" +
                ".bokehEffect");
        createKey(int.class,
                "org.oneplus" +
                ".camera2.parameters.BokehFaceBeautyLevel");
        createKey(int.class, "org.oneplus" +
                ".camera2.parameters" +
                ".bokehRotation");
        createKey(byte.class,
                "org.oneplus.camera2.parameters.CapturingBokehState");
        createKey(int.class,
                "com.qti.stats" +
                ".awbwrapper" +
                ".AWBCCT");
        createKey(float.class, "org" +
                ".oneplus.camera2.parameters" +
                ".fScale");
        createKey(int.class
                , "org.oneplus.camera2.parameters" +
                ".DistortionCorrectionLevel");
        createKey(int.class,
                "org.quic" +
                ".camera.EarlyPCRenable.EarlyPCRenable");
        createKey(int.class,
                "org.oneplus" +
                ".camera2" +
                ".parameters" +
                ".FaceBeautyLevel");
        createKey(float.class, "org" +
                ".oneplus.camera2" +
                ".parameters.gyroFromAP");
        createKey(int.class,
                "org.oneplus" +
                ".camera2.parameters" +
                ".enable_AutoHDR");
        createKey(byte
                .class, "com" +
                ".qti.chi" +
                ".multicamerainfo" +
                ".isBokehRequestedOriginPic");
        createKey(int.class,
                "org.oneplus.camera2" +
                ".parameters.ZoomMode");
        createKey(int
                .class,
                "org.oneplus.camera2.parameters.FrontSingleBokeh");
        createKey(int.class,
                "org.oneplus.camera2.parameters" +
                ".enable_Mirror");
        createKey(int.class,
                "org.oneplus.camera2.parameters.isServiceMode");
        createKey(int.class,
                "org.codeaurora" +
                        ".qcamera3" +
                        ".iso_exp_priority.select_priority");
        createKey(long.class,
                "org.codeaurora.qcamera3" +
                ".iso_exp_priority.use_iso_exp_priority");
        createKey(int.class,
                "org.codeaurora" +
                        ".qcamera3.iso_exp_priority.use_iso_value");
        createKey(int.class,
                "org.oneplus" +
                        ".camera2" +
                        ".parameters.LCMFlashSnapshot");
        createKey(byte.class,
                "org.quic" +
                ".camera.recording.endOfStream");
        createKey
                (int
                                .class,
                        "org.oneplus" +
                        ".camera2" +
                        ".parameters.RelightLevel");
        createKey
                (byte
                                .class,
                        "org.oneplus" +
                        ".camera2" +
                        ".parameters.stopRecording");
        createKey(int.class, "org.oneplus" +
                ".camera2" +
                ".parameters" +
                ".hsDetected");
    }

    public static final CaptureRequest.Key HDRMODE =
            createKey(byte.class, "org.quic.camera2.streamconfigs.HDRVideoMode");

    static {
        // Array-valued tags pass the array's Class object, such as int[].class, as the value type.
        createKey(int[].class,"org.oneplus.camera2.parameters.sceneClassifyLabelID");
        createKey(float[].class, "org.oneplus.camera2.parameters.sceneClassifyConfidenceLevel");
        createKey(int.class, "org.codeaurora.qcamera3.ae_bracket.OPmode");
        createKey(byte.class, "org.oneplus.camera2.parameters.OPNightMode");
        createKey(byte[].class,
                "org.oneplus.camera2.parameters.WatermarkBoundsMap");
        createKey(byte[].class,
                "org.oneplus.camera2.parameters.WatermarkFilePathMap");
    }

    public static final CaptureRequest.Key ONEPLUS_CAPTURE_MFSR_FRAME_NUM_MASK = createKey(int
            .class,
            "org.oneplus" +
                    ".camera2" +
                    ".parameters.MFSRFrameNum");

    public static final CaptureRequest.Key FBNR_STATE = createKey(int.class,
            "org.quic.camera" + ".CustomNoiseReduction.CustomNoiseReduction");

    public static final CaptureRequest.Key HFPS_MODE = createKey(int.class,
            "com.mediatek" +
                    ".streamingfeature.hfpsMode");
    public static final CaptureRequest.Key STREAMING_RECORD_STATE = createKey(int.class,
            "com.mediatek.streamingfeature.recordState");

    static {
        // Boolean.TYPE is the same Class object as boolean.class, so both tags in this block get
        // the primitive boolean type.
        createKey(Boolean.TYPE, "com.oplus.sat.need.set.zoomratio");
        createKey(boolean.class, "com.oplus.need.set.zoomratio");
    }

    public static final CaptureRequest.Key EIS_RECORD_STATE = createKey(int.class, "com.oplus.eis.record.state");

    // The second realme 60 fps switch; its name is blank in this build.
    public static final CaptureRequest.Key SIXTY_FPS_FLAG = createKey(int.class, "");

    // Builds a vendor key through the hidden Key(String, Class) constructor.
    public static CaptureRequest.Key createKey(Class clazz, String key){
        try {
            // getConstructor finds only public constructors. The constructor takes the name first
            // and the type second, which is the reverse of createKey's own parameter order.
            return (CaptureRequest.Key) Class.forName("android.hardware.camera2.CaptureRequest$Key").getConstructor(String.class, Class.class).newInstance(key, clazz);
        } catch (Exception e) {
            // Any failure is printed rather than rethrown: a missing class, a missing constructor,
            // or a constructor that throws.
            e.printStackTrace();
        }
        // Null is the failure result, so a static field built this way stays null instead of
        // stopping class initialization.
        return null;
    }
}
