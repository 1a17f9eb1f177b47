package unnamed;

import android.os.Build;
import android.util.Size;

import java.util.ArrayList;

/**
 * Process-wide size tables that configure fills. Every field is static, so all callers read the
 * same instances, and a later configure call replaces them.
 */
public abstract class CameraResolutions {
    public static MultiHolder activeVideoConfig;
    public static MultiHolder activeConfig;
    public static MultiHolder backConfig;
    public static MultiHolder activeCamera;
    public static MultiHolder activeCameraAlias;
    public static MultiHolder mainCamera;
    public static MultiHolder previewConfig;
    public static MultiHolder extraTarget;
    public static MultiHolder nightSizes;
    public static MultiHolder fallbackSelector;
    public static MultiHolder fallbackCamera;
    public static MultiHolder highResConfig;
    public static MultiHolder auxCameraA;
    public static MultiHolder auxCameraB;
    /**
     * Created once and final, so configure never resets it. The applyConfig and configure calls
     * below act on this same object on every run, unlike the holders, which are rebuilt on each
     * call.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static TaggedHolder cameraConfig;

    public static boolean lowLatency = false;
    public static boolean configured = false;
    public static boolean dualCameraEnabled = false;
    public static float focalThreshold = 0;

    /**
     * Rebuilds every holder, stores the flags, then adds sizes for the SoC and for the
     * product/model pair. A null product throws NullPointerException at the switch. A null model
     * throws only in branches that read it. An unknown product leaves the holders empty apart from
     * the SoC sizes.
     */
    public static void configure(String product, String model, boolean _lowLatency, boolean _configured, boolean _dualCamEnabled, float _focalThreshold) {
        // init MultiHolders
        activeVideoConfig = new MultiHolder(11);
        activeConfig = new MultiHolder(11);
        backConfig = new MultiHolder(11);
        activeCamera = new MultiHolder(11);
        activeCameraAlias = new MultiHolder(11);
        mainCamera = new MultiHolder(11);
        previewConfig = new MultiHolder(11);
        extraTarget = new MultiHolder(11);
        nightSizes = new MultiHolder(11);
        fallbackSelector = new MultiHolder(11);
        fallbackCamera = new MultiHolder(11);
        highResConfig = new MultiHolder(11);
        auxCameraA = new MultiHolder(11);
        auxCameraB = new MultiHolder(11);
        cameraConfig = new TaggedHolder(19);
        // The lists start empty rather than null.
        cameraConfig.primary = new ArrayList<>();
        cameraConfig.secondary = new ArrayList<>();
        cameraConfig.tertiary = new ArrayList<>();

        // Stored before the SoC check, because that check reads the static lowLatency, not the
        // argument.
        lowLatency = _lowLatency;
        configured = _configured;
        dualCameraEnabled = _dualCamEnabled;
        focalThreshold = _focalThreshold;

        // on the listed SoCs with low latency enabled, every camera gets 4096x3072
        if (Build.VERSION.SDK_INT >= 31 && lowLatency && (Build.SOC_MODEL.equalsIgnoreCase("sm8650") ||
                Build.SOC_MODEL.equalsIgnoreCase("sm8650-ab") || Build.SOC_MODEL.equalsIgnoreCase("sm8650-ac") ||
                Build.SOC_MODEL.equalsIgnoreCase("sm8635") || Build.SOC_MODEL.equalsIgnoreCase("sm8750") ||
                Build.SOC_MODEL.equalsIgnoreCase("sm8750-ab") || Build.SOC_MODEL.equalsIgnoreCase("sm8750-3-ab") ||
                Build.SOC_MODEL.equalsIgnoreCase("sm8750-ac") || Build.SOC_MODEL.equalsIgnoreCase("sm8735") ||
                Build.SOC_MODEL.equalsIgnoreCase("sm8850") || Build.SOC_MODEL.equalsIgnoreCase("sm8850-ac") ||
                Build.SOC_MODEL.equalsIgnoreCase("sm8845"))) {
            // Build.SOC_MODEL exists only from API 31, so the SDK test comes first and
            // short-circuits on older releases. These sizes go in before the device branches. A
            // branch that later sets activeCamera = mainCamera replaces the instance given the
            // size here, so only mainCamera's entry survives on that device.
            ResourceFormatter.addSize(4096, 3072, activeCamera, "all");
            ResourceFormatter.addSize(4096, 3072, activeCameraAlias, "all");
            ResourceFormatter.addSize(4096, 3072, mainCamera, "all");
            // Runs before any device branch, so a device-specific applyConfig below acts on this
            // object after this call.
            maxSizeProfile.applyConfig(120, new Size(4096,3072), null, null, null,null);
        }

        // Lower-cased so the cases match whatever casing product arrives in.
        switch (product.toLowerCase()) {
            case "blackshark":
                if (model.equalsIgnoreCase("blackshark4")) {
                    mainCamera.addSizesToAll("0", new Size(4000, 3000), new Size(3240, 2464), new Size(4000, 2250), new Size(3840, 2160), new Size(2592, 1944), new Size(2592, 1940), new Size(3280, 1844), new Size(2592, 1458), new Size(1920, 1440), new Size(2400, 1080),
                            new Size(1920, 1080), new Size(1440, 1080), new Size(1280, 960), new Size(1600, 720), new Size(1560, 720), new Size(1280, 720));
                    mainCamera.addSizesToAll("1", new Size(2592, 1940), new Size(2592, 1458), new Size(1920, 1440), new Size(2400, 1080), new Size(1920, 1080), new Size(1440, 1080), new Size(1280, 960), new Size(1600, 720), new Size(1560, 720), new Size(1280, 720));
                    // This aliases rather than copies. activeCamera and activeCameraAlias now
                    // refer to mainCamera, so later additions through any one of them show in all
                    // three.
                    activeCamera = mainCamera;
                    activeCameraAlias = mainCamera;
                    maxSizeProfile.applyConfig(480, new Size(4000,3000), null, null, null,null);
                }
                break;
            case "oneplus":
                configureForDevice(model);
                break;
            case "google":
                configureGooglePixel(model);
                break;
            case "huawei":
                applyDeviceSizes(model);
                break;
            case "realme":
                configureRealme(model);
                break;
            case "xiaomi":
                configureCameraSizes(model);
                break;
            case "motorola":
                applyDeviceProfile(model);
                break;
            // "sg" falls through to the sharp switch, so both products share the same model cases.
            case "sg":
            case "sharp":
                switch (model.toLowerCase()) {
                    case "leicaleitz1":
                    case "sharpaquosr6":
                        mainCamera.addSizesToAll("0", new Size(1280, 720), new Size(1280, 960), new Size(1440, 1080), new Size(1600, 1200), new Size(1920, 1080),
                                new Size(1920, 1440), new Size(2048, 1152), new Size(2048, 1536), new Size(3840, 2160), new Size(4864, 3648), new Size(5472, 3688));
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        maxSizeProfile.applyConfig(240, new Size(5472,3688), null, null, null,null);
                        ResourceFormatter.addVideoSize(5472,3688,activeVideoConfig, "0");
                        // Only sharpaquosr6 gets the extra 7680x4320 entry. leicaleitz1 gets
                        // 5472x3688 alone.
                        if (model.equalsIgnoreCase("sharpaquosr6")) ResourceFormatter.addVideoSize(7680,4320,activeVideoConfig,"0");
                        // After these two assignments, activeVideoConfig, backConfig and
                        // activeConfig are one instance, so the video sizes added above are
                        // visible through all three.
                        backConfig = activeVideoConfig;
                        activeConfig = backConfig;
                        break;
                    case "sharpaquosr3":
                        mainCamera.addSizesToAll("0", new Size(1280, 720), new Size(1280, 960), new Size(1440, 1080), new Size(1600, 1200), new Size(1920, 1080), new Size(2048, 1536), new Size(3264, 2448), new Size(3840, 2160), new Size(4032, 3024));
                        mainCamera.addSizesToAll("2", new Size(1280, 720), new Size(1280, 960), new Size(1440, 1080), new Size(1600, 1200), new Size(1920, 1080), new Size(2048, 1536), new Size(3264, 2448), new Size(3840, 2160), new Size(4032, 3024));
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        ResourceFormatter.addVideoSize(4656, 3492, activeVideoConfig, "0");
                        ResourceFormatter.addVideoSize(5184, 3880, activeVideoConfig, "0");
                        // Same sharing as the other Sharp models. activeConfig and backConfig both
                        // end up as activeVideoConfig.
                        activeConfig = activeVideoConfig;
                        backConfig = activeConfig;
                        maxSizeProfile.applyConfig(240, new Size(5184,3880), null, null, null,null);
                        break;
                }
                break;
            case "htc":
                // Keyed on Build.MODEL, not the model argument, so these cases must match the
                // device's own model string.
                switch (Build.MODEL.toLowerCase()) {
                    case "htc_2q4d100":
                        // One array feeds both the A and the C list of group "0".
                        Size[] sizes = {new Size(1280, 720), new Size(1440, 720), new Size(1024, 768),
                                new Size(1280, 768), new Size(1280, 960), new Size(1440, 1080), new Size(1920, 1080), new Size(2160, 1080), new Size(1600, 1200)};
                        mainCamera.addSizesToA("0", sizes);
                        mainCamera.addSizesToC("0", sizes);
                        break;
                    case "htc_2q55100":
                    case "htc 2q55100":
                    case "htc_imedugl":
                        // Only the profile changes for these models. No sizes are added.
                        maxSizeProfile.applyConfig(30, new Size(4032,3024), null, null, null,null);
                        break;
                }
                break;
            case "lge":
                applyModelResolutions(model);
                break;
            case "zte":
                switch (model.toLowerCase()) {
                    case "zteaxon9pro":
                        mainCamera.addSizesToAll("0", new Size(4032, 3024), new Size(4032, 2268), new Size(4016, 2008), new Size(3934, 1890), new Size(3840, 2160), new Size(2560, 1920), new Size(2560, 1280),
                                new Size(2240, 2240), new Size(1920, 1920), new Size(1920, 1080), new Size(1686, 810), new Size(1440, 720),
                                new Size(1280, 960), new Size(1280, 720), new Size(1080, 1080), new Size(1024, 768), new Size(960, 720));
                        maxSizeProfile.applyConfig(60, new Size(3840,2160), null, null, null,null);
                        break;
                    case "zteaxon40ultra":
                        mainCamera.addSizes("0", new Size(4624, 3472), new Size(4608, 3456), new Size(4160, 3120), new Size(4080, 3072), new Size(4000, 3000), new Size(4608, 2592), new Size(3616, 2720), new Size(4624, 2080), new Size(2976, 2976),
                                new Size(4096, 2160), new Size(3840, 2160), new Size(3280, 2460), new Size(3264, 2448), new Size(2592, 1944), new Size(2560, 1920), new Size(2304, 1728), new Size(2048, 1536),
                                new Size(1920, 1440), new Size(2400, 1080));
                        mainCamera.addSizesToAll("0", new Size(1920, 1080), new Size(1600, 1200), new Size(1440, 1080), new Size(1280, 960), new Size(1560, 720), new Size(1024, 1024), new Size(1280, 720), new Size(1024, 768));
                        // The copies run after both adds, so groups "2" and "3" receive the full
                        // group "0". A size added to "0" after a copy would not reach them.
                        mainCamera.copyGroup("0", "2");
                        mainCamera.copyGroup("0", "3");
                        // backConfig is still the fresh holder from the top of the method here.
                        // Assigning it to activeConfig and activeVideoConfig afterwards makes all
                        // three share these sizes.
                        backConfig.addSizes("0",new Size(7680, 4320), new Size(6016, 4512),new Size(5792, 4344),new Size(5760, 4320),new Size(5792, 4344));
                        backConfig.copyGroup("0", "2");
                        backConfig.copyGroup("0", "3");
                        activeConfig = backConfig;
                        activeVideoConfig = backConfig;
                        maxSizeProfile.applyConfig(60, new Size(7680,4320), null, null, null,null);
                        break;
                }
                break;
            case "asus":
                configureAsus(model);
                break;
            case "oppo":
                configureOppo(model);
                break;
            case "sony":
                configureSony(model);
                break;
            case "vivo":
                configureVivo(model);
                break;
            case "honor":
                configureHonor(model);
                break;
            case "meizu":
                applyMeizuResolutions(model);
                break;
            case "nubia":
                // Keyed on Build.MODEL rather than the model argument, as in the htc branch.
                switch (Build.MODEL.toLowerCase()) {
                    case "nx563j":
                        mainCamera.addSizesToAll("0", new Size(1920, 1080), new Size(2016, 1136));
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        break;
                    case "nx629j":
                        mainCamera.addSizesToAll("0", new Size(1920, 1080), new Size(2560, 1440));
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        break;
                    case "nx702j":
                    case "nx712j":
                        mainCamera.addSizesToAll("0", new Size(6016, 4512), new Size(7680, 3296), new Size(5792, 4344), new Size(5760, 4320),
                                new Size(6016, 3384), new Size(5760, 3240), new Size(6016, 2776), new Size(4624, 3472), new Size(4608, 3456),
                                new Size(4160, 3120), new Size(4080, 3072), new Size(4000, 3000), new Size(4608, 2592), new Size(4624, 2080),
                                new Size(2976, 2976), new Size(4096, 2160), new Size(3840, 2160), new Size(3280, 2460), new Size(3264, 2448),
                                new Size(4080, 1836), new Size(2592, 1944), new Size(2560, 1920), new Size(2304, 1728), new Size(2048, 1536),
                                new Size(1920, 1440), new Size(1920, 1080), new Size(1600, 1200), new Size(1440, 1080), new Size(1280, 960),
                                new Size(1560, 720), new Size(1024, 1024), new Size(1280, 720), new Size(1024, 768));
                        // Copies groups "0" into "2", "3" and "4" only after group "0" is
                        // complete.
                        mainCamera.copyGroup("0", "2");
                        mainCamera.copyGroup("0", "3");
                        mainCamera.copyGroup("0", "4");
                        backConfig.addSizesToAll("0",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776));
                        backConfig.copyGroup("0", "2");
                        backConfig.copyGroup("0", "3");
                        backConfig.copyGroup("0", "4");
                        // Group "1" is filled after the copies, so groups "2" to "4" never receive
                        // these entries. Group "1" gets only the C and D lists.
                        backConfig.addSizesToCAndD("1",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),
                                new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776), new Size(4624, 3472), new Size(4608, 3456),
                                new Size(4160, 3120), new Size(4080, 3072), new Size(4000, 3000), new Size(4608, 2592), new Size(4624, 2080),
                                new Size(2976, 2976), new Size(4096, 2160), new Size(3840, 2160), new Size(3280, 2460), new Size(3264, 2448),
                                new Size(4080, 1836), new Size(2592, 1944), new Size(2560, 1920));
                        // mainCamera and backConfig stay separate instances. Only the active
                        // aliases are repointed at them.
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        activeVideoConfig = backConfig;
                        activeConfig = backConfig;
                        maxSizeProfile.applyConfig(480, new Size(7680,4320), null, null, null, null);
                        break;
                    case "nx713j":
                        mainCamera.addSizesToAll("0", new Size(6016, 4512), new Size(7680, 3296), new Size(5792, 4344), new Size(5760, 4320),
                                new Size(6016, 3384), new Size(5760, 3240), new Size(6016, 2776), new Size(4096, 3072), new Size(4080, 3072),
                                new Size(4000, 3000), new Size(4096, 2304), new Size(2976, 2976), new Size(4096, 2160), new Size(3840, 2160),
                                new Size(3280, 2460), new Size(3264, 2448), new Size(4080, 1836), new Size(2592, 1944), new Size(2560, 1920),
                                new Size(2304, 1728), new Size(2048, 1536), new Size(1920, 1440), new Size(1920, 1080), new Size(1600, 1200),
                                new Size(1440, 1080), new Size(1280, 960), new Size(1560, 720), new Size(1024, 1024), new Size(1280, 720), new Size(1024, 768));
                        mainCamera.copyGroup("0", "2");
                        mainCamera.copyGroup("0", "3");
                        mainCamera.copyGroup("0", "4");
                        backConfig.addSizesToAll("0",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776));
                        backConfig.copyGroup("0", "2");
                        backConfig.copyGroup("0", "3");
                        backConfig.copyGroup("0", "4");
                        backConfig.addSizesToCAndD("1",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),
                                new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776), new Size(4096, 3072), new Size(4080, 3072),
                                new Size(4000, 3000), new Size(4096, 2304), new Size(2976, 2976), new Size(4096, 2160), new Size(3840, 2160),
                                new Size(3280, 2460), new Size(3264, 2448), new Size(4080, 1836), new Size(2592, 1944), new Size(2560, 1920));
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        activeVideoConfig = backConfig;
                        activeConfig = backConfig;
                        maxSizeProfile.applyConfig(480, new Size(7680,4320), null, null, null, null);
                        break;
                    case "nx721j":
                        // One size per group: "0", "2" and "4" get 4096x3072, "1" gets 1920x1080,
                        // and "3" gets 4624x3472.
                        ResourceFormatter.addSize(4096, 3072, mainCamera, "0");
                        ResourceFormatter.addSize(1920,1080, mainCamera, "1");
                        ResourceFormatter.addSize(4096, 3072, mainCamera, "2");
                        ResourceFormatter.addSize(4624,3472, mainCamera, "3");
                        ResourceFormatter.addSize(4096, 3072, mainCamera, "4");
                        backConfig.addSizesToAll("0",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776));
                        backConfig.copyGroup("0", "2");
                        backConfig.copyGroup("0", "3");
                        backConfig.copyGroup("0", "4");
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        activeVideoConfig = backConfig;
                        activeConfig = backConfig;
                        maxSizeProfile.applyConfig(480, new Size(7680,4320), null, null, null, null);
                        break;
                    case "nx725j":
                        // Every group except "1" gets 3840x2160. Group "1" gets 1920x1080.
                        ResourceFormatter.addSize(3840, 2160, mainCamera, "0");
                        ResourceFormatter.addSize(1920,1080, mainCamera, "1");
                        ResourceFormatter.addSize(3840, 2160, mainCamera, "2");
                        ResourceFormatter.addSize(3840,2160, mainCamera, "3");
                        ResourceFormatter.addSize(3840, 2160, mainCamera, "4");
                        backConfig.addSizesToAll("0",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776));
                        backConfig.copyGroup("0", "2");
                        backConfig.copyGroup("0", "3");
                        backConfig.copyGroup("0", "4");
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        activeVideoConfig = backConfig;
                        activeConfig = backConfig;
                        // This model uses configure instead of applyConfig. It passes the
                        // 7680x4320 size, 480, and a separate 3840x2160 size.
                        maxSizeProfile.configure(new Size(7680,4320), 480, new Size(3840,2160));
                        break;
                }
                break;
            case "samsung":
                configureSamsung(model);
                break;
            case "nothing":
                // Only nothingphone1 and nothingphone2 are handled. Any other model of this
                // product adds nothing.
                if (model.equalsIgnoreCase("nothingphone1")) {
                    mainCamera.addSizesToAll("0", new Size(2160, 1080), new Size(1920, 1080), new Size(1600, 1200), new Size(1600, 720), new Size(1440, 1080), new Size(1280, 960), new Size(1440, 720), new Size(1280, 720));
                    activeCamera = mainCamera;
                    activeCameraAlias = mainCamera;
                } else if (model.equalsIgnoreCase("nothingphone2")) {
                    mainCamera.addSizes("0", new Size(4096, 3072), new Size(4080, 3072), new Size(4096, 2304), new Size(4096,2304), new Size(3072,3072),
                            new Size(4080,2304), new Size(3840, 2160), new Size(3280, 2464), new Size(4096, 1856),
                            new Size(4080, 1856), new Size(3280, 1856), new Size(2460, 2460), new Size(2592, 1944), new Size(3280, 1476), new Size(1920, 1440),
                            new Size(2400, 1080), new Size(2160, 1080), new Size(1920, 1080), new Size(1600, 1200), new Size(1440, 1080), new Size(1280, 960),
                            new Size(1080,1080), new Size(1600, 720), new Size(1440, 720), new Size(1280, 720));
                    // Added on top of the addSizes call for the same group "0". The copy to "2"
                    // comes afterwards, so it includes both sets.
                    mainCamera.addSizesToCAndD("0", new Size(3840, 2160), new Size(3280, 2464), new Size(4096, 1856),
                            new Size(4080, 1856), new Size(3280, 1856), new Size(2460, 2460), new Size(2592, 1944),
                            new Size(3280, 1476), new Size(1920, 1440), new Size(2400, 1080), new Size(2160, 1080),new Size(1920, 1080),
                            new Size(1600, 1200), new Size(1440, 1080), new Size(1280, 960),new Size(1080,1080), new Size(1600, 720), new Size(1440, 720), new Size(1280, 720));
                    mainCamera.copyGroup("0", "2");
                    activeCamera = mainCamera;
                    activeCameraAlias = mainCamera;
                    // Applied after any SoC-block call, so for this model this call acts on the
                    // profile last.
                    maxSizeProfile.applyConfig(120, new Size(4096,3072), null, null, null,null);
                }
                break;
        }
    }
}
