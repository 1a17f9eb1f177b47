/*
 * Builds per-device tables of camera output sizes, and a video rate and size profile, as static
 * state that other code reads after configure runs. configure replaces every MultiHolder and the
 * TaggedHolder with new instances, stores four flags, and applies a cap for a set of SoC models.
 * It then dispatches on the lower-cased product name to one brand method. Brand methods fill
 * string-keyed groups such as "0" or "52" and often repoint the active, back and aux fields at
 * mainCamera, backConfig or a copy. maxSizeProfile is built once and never replaced, so every
 * profile call in a run lands on that one object in call order.
 */
package unnamed;

import android.os.Build;
import android.util.Size;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds only static members and is abstract, so it acts as a namespace and is never instantiated.
 * Every field is public and mutable except maxSizeProfile, so any caller can repoint a holder
 * after configure returns, and brand methods can be called directly against whatever holders the
 * last configure call created.
 */
public abstract class CameraResolutions {
    /**
     * The MultiHolder fields below are null when the class loads and get their first instances
     * from configure, so reading any of them before that call gives null. Brand methods assign
     * several of them to one another, so after configure two or three fields may name the same
     * holder. A write through one of those fields then shows through the others.
     */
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
     * Final and created once at class load with a 4096x3072 size, so configure never resets it.
     * Every applyConfig, applySlowMotionConfig and configureVideo call in this class acts on this
     * same object, and a second configure call keeps acting on the object the first call used.
     * That is why the Sony branch checks its list before adding to it.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    /**
     * configure rebuilds this as a TaggedHolder(19) and then assigns fresh empty ArrayLists to its
     * primary, secondary and tertiary fields one by one after construction.
     */
    public static TaggedHolder cameraConfig;

    /**
     * Only configure sets this. Both the SoC test in configure and configureForModel read the
     * static value, so configure must store the flags before either of those runs. The false
     * default means code that runs before configure sees the non-low-latency paths.
     */
    public static boolean lowLatency = false;
    /**
     * Read only by configureForModel. There it decides whether the sm-n97/sm-g97 and sm-g98
     * families make a profile call in their non-low-latency paths; with false, those paths make no
     * applyConfig call at all.
     */
    public static boolean configured = false;
    /**
     * Read only by configureForModel. For the sm-s90 and sm-s91 families and the samsungs25 and
     * samsungs26 keys, true either sends the 3840x2160 group tables to activeCameraAlias or, for
     * the sm-s90 family, skips the tables. False fills mainCamera and activeVideoConfig instead.
     */
    public static boolean dualCameraEnabled = false;
    /**
     * Read only in the non-low-latency sm-g98/scg01/sc-51a path of configureForModel. There, a
     * value at or below 3.1 on an SDK below 31 adds an extra size list; any larger value skips
     * that list.
     */
    public static float focalThreshold = 0;

    /**
     * Rebuilds every holder, stores the flags, then adds sizes for the SoC and for the
     * product/model pair. A null product throws NullPointerException at the switch. A null model
     * throws only in branches that read it. An unknown product leaves the holders empty apart from
     * the SoC sizes.
     */
    // One size into a group's A and B lists, as the holder's own addPrimaryAndAltSize.
    static void addSize(int width, int height, MultiHolder holder, String group) {
        holder.addPrimaryAndAltSize(group, new Size(width, height));
    }

    // A group's limit size; the "all" group caps every group of the holder.
    static void applyMaxSize(int width, int height, MultiHolder holder, String group) {
        holder.setLimitSize(group, new Size(width, height));
    }

    // One size into all four lists of a group, as the holder's own addSizeToAll.
    static void addSizeToAll(int width, int height, MultiHolder holder, String group) {
        holder.addSizeToAll(group, new Size(width, height));
    }

    // A large size into a group's C and D lists only.
    static void addLargeSize(int width, int height, MultiHolder holder, String group) {
        holder.addSecondaryAndAltSize(group, new Size(width, height));
    }

    /**
     * The argument order differs from applyConfig. Width and height come first, then the config,
     * with the rate last. The call moves the rate to the front and leaves the four trailing slots
     * null. For example, configureVideo(4000, 3000, maxSizeProfile, 60) becomes
     * maxSizeProfile.applyConfig(60, 4000x3000, null, null, null, null).
     */
    static void configureVideo(int width, int height, VideoConfig config, int fps) {
        config.applyConfig(fps, new Size(width, height), null, null, null, null);
    }

    /**
     * Each call replaces all the holders, so sizes from an earlier call do not carry over into
     * them. maxSizeProfile is not rebuilt, though. The underscore parameters are copied into the
     * static flags before anything reads them, because the SoC test and configureForModel read the
     * statics and not these arguments. The brand methods receive only the model string and learn
     * everything else from the statics and from Build.
     */
    public static void configure(String product, String model, boolean _lowLatency, boolean _configured, boolean _dualCamEnabled, float _focalThreshold) {
        // init MultiHolders
        activeVideoConfig = new MultiHolder(11);
        // Every holder gets its own instance here, so right after this block a write to
        // activeCamera does not change mainCamera. Brand methods create sharing later by plain
        // assignment. Those that call copy() instead store whatever copy() returns rather than the
        // holder itself.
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
        // The TaggedHolder is built with 19, and its three list fields are then assigned directly,
        // so whatever the constructor placed in them is replaced by new empty ArrayLists.
        cameraConfig = new TaggedHolder(19);
        cameraConfig.primary = new ArrayList<>();
        cameraConfig.secondary = new ArrayList<>();
        cameraConfig.tertiary = new ArrayList<>();

        // These are stored before the SoC test below because that test reads the static
        // lowLatency. If the test ran first, it would see the value left by the previous configure
        // call, or false on the first call.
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
            // Build.SOC_MODEL is only available from API 31, so the SDK_INT test must stay first
            // in the condition to short-circuit before that field is read. The cap goes onto three
            // holders that are still separate objects at this point. A brand branch that later
            // sets activeCamera = mainCamera drops the separately capped activeCamera object, but
            // the cap stays reachable through mainCamera.
            applyMaxSize(4096, 3072, activeCamera, "all");
            applyMaxSize(4096, 3072, activeCameraAlias, "all");
            applyMaxSize(4096, 3072, mainCamera, "all");
            // This runs before the brand switch, so any applyConfig or configureVideo call in a
            // brand branch comes after this one on the same maxSizeProfile. Branches that make no
            // profile call leave this 120 with 4096x3072 call as the last one in the run.
            maxSizeProfile.applyConfig(120, new Size(4096,3072), null, null, null,null);
        }

        switch (product.toLowerCase(Locale.ROOT)) {
            case "blackshark":
                // Only "blackshark4" is handled; any other model under this product leaves the
                // holders as configure and the SoC step left them.
                if (model.equalsIgnoreCase("blackshark4")) {
                    // Group "0" gets sixteen sizes and group "1" gets ten, both through
                    // addSizesToAll. Group "1" reuses the smaller group "0" entries, and its
                    // largest is 2592x1940 at 5,028,480 pixels, against 4000x3000 at 12,000,000 in
                    // group "0".
                    mainCamera.addSizesToAll("0", new Size(4000, 3000), new Size(3240, 2464), new Size(4000, 2250), new Size(3840, 2160), new Size(2592, 1944), new Size(2592, 1940), new Size(3280, 1844), new Size(2592, 1458), new Size(1920, 1440), new Size(2400, 1080),
                            new Size(1920, 1080), new Size(1440, 1080), new Size(1280, 960), new Size(1600, 720), new Size(1560, 720), new Size(1280, 720));
                    mainCamera.addSizesToAll("1", new Size(2592, 1940), new Size(2592, 1458), new Size(1920, 1440), new Size(2400, 1080), new Size(1920, 1080), new Size(1440, 1080), new Size(1280, 960), new Size(1600, 720), new Size(1560, 720), new Size(1280, 720));
                    // From here activeCamera, activeCameraAlias and mainCamera are one object. The
                    // two holders configure built for the alias fields, with any SoC cap they
                    // carried, are no longer reachable through these fields.
                    activeCamera = mainCamera;
                    activeCameraAlias = mainCamera;
                    // 480 goes in the first slot, which configureVideo's signature names fps. The
                    // size 4000x3000 is the largest group "0" entry above.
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
                configureDeviceSizes(model);
                break;
            case "xiaomi":
                configureCameraSizes(model);
                break;
            case "motorola":
                applyDeviceProfile(model);
                break;
            case "sg":
            case "sharp":
                // Unlike htc and nubia, which switch on Build.MODEL, this switch uses the model
                // argument. Models other than the three listed leave everything unchanged.
                switch (model.toLowerCase(Locale.ROOT)) {
                    case "leicaleitz1":
                    case "sharpaquosr6":
                        // The Leica and Aquos R6 labels share this list. Its 5472x3688 entry, at
                        // 20,180,736 pixels, is the largest here and is the size passed to
                        // applyConfig two lines below.
                        mainCamera.addSizesToAll("0", new Size(1280, 720), new Size(1280, 960), new Size(1440, 1080), new Size(1600, 1200), new Size(1920, 1080),
                                new Size(1920, 1440), new Size(2048, 1152), new Size(2048, 1536), new Size(3840, 2160), new Size(4864, 3648), new Size(5472, 3688));
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        maxSizeProfile.applyConfig(240, new Size(5472,3688), null, null, null,null);
                        addSize(5472,3688,activeVideoConfig, "0");
                        // Only sharpaquosr6 gets 7680x4320 in activeVideoConfig group "0", on top
                        // of the 5472x3688 that both models received.
                        if (model.equalsIgnoreCase("sharpaquosr6")) addSize(7680,4320,activeVideoConfig,"0");
                        // backConfig takes activeVideoConfig first and activeConfig then takes
                        // backConfig, so all three fields name one holder and the backConfig
                        // instance that configure built is dropped.
                        backConfig = activeVideoConfig;
                        activeConfig = backConfig;
                        break;
                    case "sharpaquosr3":
                        // Groups "0" and "2" get the same nine sizes from two separate
                        // addSizesToAll calls rather than from copyGroup.
                        mainCamera.addSizesToAll("0", new Size(1280, 720), new Size(1280, 960), new Size(1440, 1080), new Size(1600, 1200), new Size(1920, 1080), new Size(2048, 1536), new Size(3264, 2448), new Size(3840, 2160), new Size(4032, 3024));
                        mainCamera.addSizesToAll("2", new Size(1280, 720), new Size(1280, 960), new Size(1440, 1080), new Size(1600, 1200), new Size(1920, 1080), new Size(2048, 1536), new Size(3264, 2448), new Size(3840, 2160), new Size(4032, 3024));
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        // Aquos R3 puts two sizes into activeVideoConfig group "0" through
                        // addSize. The larger one, 5184x3880 at 20,113,920 pixels, is also the
                        // size passed to applyConfig below.
                        addSize(4656, 3492, activeVideoConfig, "0");
                        addSize(5184, 3880, activeVideoConfig, "0");
                        // The aliasing order is the reverse of the Leica case, activeConfig first
                        // and then backConfig, but the end state is the same: all three fields
                        // name activeVideoConfig.
                        activeConfig = activeVideoConfig;
                        backConfig = activeConfig;
                        maxSizeProfile.applyConfig(240, new Size(5184,3880), null, null, null,null);
                        break;
                }
                break;
            case "htc":
                // The htc product switches on Build.MODEL and ignores the model argument.
                // Lower-casing lets uppercase Build.MODEL values fall into these labels, and both
                // the underscore and the space spelling of 2q55100 are listed.
                switch (Build.MODEL.toLowerCase(Locale.ROOT)) {
                    case "htc_2q4d100":
                        Size[] sizes = {new Size(1280, 720), new Size(1440, 720), new Size(1024, 768),
                                new Size(1280, 768), new Size(1280, 960), new Size(1440, 1080), new Size(1920, 1080), new Size(2160, 1080), new Size(1600, 1200)};
                        // The same nine-entry array goes to addPrimarySizes and then to
                        // addSecondarySizes. No alias is repointed, so activeCamera stays a
                        // separate holder for this model.
                        mainCamera.addPrimarySizes("0", sizes);
                        mainCamera.addSecondarySizes("0", sizes);
                        break;
                    case "htc_2q55100":
                    case "htc 2q55100":
                    case "htc_imedugl":
                        // These three labels change only maxSizeProfile, to 30 with 4032x3024, and
                        // no holder receives sizes.
                        maxSizeProfile.applyConfig(30, new Size(4032,3024), null, null, null,null);
                        break;
                }
                break;
            case "lge":
                applyOtherResolutions(model);
                break;
            case "zte":
                // zte switches on the model argument. Axon 9 Pro fills mainCamera group "0" only
                // and never repoints activeCamera or activeCameraAlias, so those fields keep the
                // holders configure built. Its profile call uses 60 with 3840x2160.
                switch (model.toLowerCase(Locale.ROOT)) {
                    case "zteaxon9pro":
                        mainCamera.addSizesToAll("0", new Size(4032, 3024), new Size(4032, 2268), new Size(4016, 2008), new Size(3934, 1890), new Size(3840, 2160), new Size(2560, 1920), new Size(2560, 1280),
                                new Size(2240, 2240), new Size(1920, 1920), new Size(1920, 1080), new Size(1686, 810), new Size(1440, 720),
                                new Size(1280, 960), new Size(1280, 720), new Size(1080, 1080), new Size(1024, 768), new Size(960, 720));
                        maxSizeProfile.applyConfig(60, new Size(3840,2160), null, null, null,null);
                        break;
                    case "zteaxon40ultra":
                        // Axon 40 Ultra splits group "0". Nineteen larger sizes go through
                        // addPrimaryAndAltSizes and eight smaller ones through addSizesToAll. The
                        // copies to "2" and "3" run only after both calls.
                        mainCamera.addPrimaryAndAltSizes("0", new Size(4624, 3472), new Size(4608, 3456), new Size(4160, 3120), new Size(4080, 3072), new Size(4000, 3000), new Size(4608, 2592), new Size(3616, 2720), new Size(4624, 2080), new Size(2976, 2976),
                                new Size(4096, 2160), new Size(3840, 2160), new Size(3280, 2460), new Size(3264, 2448), new Size(2592, 1944), new Size(2560, 1920), new Size(2304, 1728), new Size(2048, 1536),
                                new Size(1920, 1440), new Size(2400, 1080));
                        mainCamera.addSizesToAll("0", new Size(1920, 1080), new Size(1600, 1200), new Size(1440, 1080), new Size(1280, 960), new Size(1560, 720), new Size(1024, 1024), new Size(1280, 720), new Size(1024, 768));
                        mainCamera.copyGroup("0", "2");
                        mainCamera.copyGroup("0", "3");
                        // backConfig is still the holder configure built, since nothing earlier
                        // repoints it. After it is filled and copied, activeConfig and
                        // activeVideoConfig are pointed at it, so all three config fields name one
                        // holder.
                        backConfig.addPrimaryAndAltSizes("0",new Size(7680, 4320), new Size(6016, 4512),new Size(5792, 4344),new Size(5760, 4320),new Size(5792, 4344));
                        backConfig.copyGroup("0", "2");
                        backConfig.copyGroup("0", "3");
                        activeConfig = backConfig;
                        activeVideoConfig = backConfig;
                        // 60 goes with 7680x4320, the largest backConfig entry at 33,177,600
                        // pixels.
                        maxSizeProfile.applyConfig(60, new Size(7680,4320), null, null, null,null);
                        break;
                }
                break;
            case "asus":
                configureAsusDevice(model);
                break;
            case "oppo":
                configureForDevice2(model);
                break;
            case "sony":
                configureSonyResolutions(model);
                break;
            case "vivo":
                configureModel(model);
                break;
            case "honor":
                configureHonorDevice(model);
                break;
            case "meizu":
                applyMeizuResolutions(model);
                break;
            case "nubia":
                // Like htc, nubia switches on Build.MODEL and ignores the model argument, so two
                // devices with the same model key but different Build.MODEL values can take
                // different cases.
                switch (Build.MODEL.toLowerCase(Locale.ROOT)) {
                    case "nx563j":
                        // nx563j and nx629j each add only two sizes to mainCamera group "0" and
                        // repoint the aliases. Neither makes a profile call.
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
                        // nx702j and nx712j share this branch. mainCamera group "0" gets a 33-size
                        // list that stops at 6016x4512 and 7680x3296; 7680x4320 appears only in
                        // backConfig below.
                        mainCamera.addSizesToAll("0", new Size(6016, 4512), new Size(7680, 3296), new Size(5792, 4344), new Size(5760, 4320),
                                new Size(6016, 3384), new Size(5760, 3240), new Size(6016, 2776), new Size(4624, 3472), new Size(4608, 3456),
                                new Size(4160, 3120), new Size(4080, 3072), new Size(4000, 3000), new Size(4608, 2592), new Size(4624, 2080),
                                new Size(2976, 2976), new Size(4096, 2160), new Size(3840, 2160), new Size(3280, 2460), new Size(3264, 2448),
                                new Size(4080, 1836), new Size(2592, 1944), new Size(2560, 1920), new Size(2304, 1728), new Size(2048, 1536),
                                new Size(1920, 1440), new Size(1920, 1080), new Size(1600, 1200), new Size(1440, 1080), new Size(1280, 960),
                                new Size(1560, 720), new Size(1024, 1024), new Size(1280, 720), new Size(1024, 768));
                        // The three copies run after the single add, so "2", "3" and "4" are taken
                        // from the full group "0" list. backConfig below follows the same
                        // add-then-copy pattern with its own eight large sizes.
                        mainCamera.copyGroup("0", "2");
                        mainCamera.copyGroup("0", "3");
                        mainCamera.copyGroup("0", "4");
                        backConfig.addSizesToAll("0",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776));
                        backConfig.copyGroup("0", "2");
                        backConfig.copyGroup("0", "3");
                        backConfig.copyGroup("0", "4");
                        // backConfig group "1" is filled only after the copies from "0", and only
                        // through addSecondaryAndAltSizes. It gets the eight large sizes plus
                        // fifteen more, from 4624x3472 down to 2560x1920, and no copy targets it.
                        backConfig.addSecondaryAndAltSizes("1",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),
                                new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776), new Size(4624, 3472), new Size(4608, 3456),
                                new Size(4160, 3120), new Size(4080, 3072), new Size(4000, 3000), new Size(4608, 2592), new Size(4624, 2080),
                                new Size(2976, 2976), new Size(4096, 2160), new Size(3840, 2160), new Size(3280, 2460), new Size(3264, 2448),
                                new Size(4080, 1836), new Size(2592, 1944), new Size(2560, 1920));
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        activeVideoConfig = backConfig;
                        activeConfig = backConfig;
                        // 480 goes with 7680x4320, the largest entry in backConfig, which
                        // activeVideoConfig now names.
                        maxSizeProfile.applyConfig(480, new Size(7680,4320), null, null, null, null);
                        break;
                    case "nx713j":
                        // nx713j follows the nx702j pattern with a different mainCamera list,
                        // which has 4096x3072 and 4096x2304 but no 4624- or 4608-wide sizes.
                        // backConfig group "1" carries the matching difference.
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
                        backConfig.addSecondaryAndAltSizes("1",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),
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
                        // nx721j adds no sizes to mainCamera and only sets per-group limits. "0",
                        // "2" and "4" get 4096x3072, "1" gets 1920x1080, and "3" gets 4624x3472,
                        // so "3" allows the most at 16,054,528 pixels.
                        applyMaxSize(4096, 3072, mainCamera, "0");
                        applyMaxSize(1920,1080, mainCamera, "1");
                        applyMaxSize(4096, 3072, mainCamera, "2");
                        applyMaxSize(4624,3472, mainCamera, "3");
                        applyMaxSize(4096, 3072, mainCamera, "4");
                        // backConfig gets the same eight large sizes as the nx702j branch, copied
                        // to "2", "3" and "4", but group "1" receives nothing in this case.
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
                        // nx725j caps "0" and "2" to "4" at 3840x2160 and caps "1" at 1920x1080,
                        // the lowest set of limits in the nubia cases.
                        applyMaxSize(3840, 2160, mainCamera, "0");
                        applyMaxSize(1920,1080, mainCamera, "1");
                        applyMaxSize(3840, 2160, mainCamera, "2");
                        applyMaxSize(3840,2160, mainCamera, "3");
                        applyMaxSize(3840, 2160, mainCamera, "4");
                        backConfig.addSizesToAll("0",new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296),new Size(5792, 4344),new Size(5760, 4320),new Size(6016, 3384),new Size(5760, 3240),new Size(6016, 2776));
                        backConfig.copyGroup("0", "2");
                        backConfig.copyGroup("0", "3");
                        backConfig.copyGroup("0", "4");
                        activeCamera = mainCamera;
                        activeCameraAlias = mainCamera;
                        activeVideoConfig = backConfig;
                        activeConfig = backConfig;
                        // This model uses applySlowMotionConfig instead of applyConfig. It passes the
                        // 7680x4320 size, 480, and a separate 3840x2160 size.
                        maxSizeProfile.applySlowMotionConfig(new Size(7680,4320), 480, new Size(3840,2160));
                        break;
                }
                break;
            case "samsung":
                configureForModel(model);
                break;
            case "nothing":
                // The model argument is tested with equalsIgnoreCase. Phone 1 gets eight small
                // sizes and no profile call. Phone 2 gets a split group "0" and a call with 120
                // and 4096x3072.
                if (model.equalsIgnoreCase("nothingphone1")) {
                    mainCamera.addSizesToAll("0", new Size(2160, 1080), new Size(1920, 1080), new Size(1600, 1200), new Size(1600, 720), new Size(1440, 1080), new Size(1280, 960), new Size(1440, 720), new Size(1280, 720));
                    activeCamera = mainCamera;
                    activeCameraAlias = mainCamera;
                } else if (model.equalsIgnoreCase("nothingphone2")) {
                    // Phone 2's first list runs from 4096x3072 down to 1280x720 through
                    // addPrimaryAndAltSizes. The secondary call below repeats the entries from
                    // 3840x2160 downward, so only those reach both kinds of list. The entries
                    // listed before 3840x2160 reach only this call.
                    mainCamera.addPrimaryAndAltSizes("0", new Size(4096, 3072), new Size(4080, 3072), new Size(4096, 2304), new Size(4096,2304), new Size(3072,3072),
                            new Size(4080,2304), new Size(3840, 2160), new Size(3280, 2464), new Size(4096, 1856),
                            new Size(4080, 1856), new Size(3280, 1856), new Size(2460, 2460), new Size(2592, 1944), new Size(3280, 1476), new Size(1920, 1440),
                            new Size(2400, 1080), new Size(2160, 1080), new Size(1920, 1080), new Size(1600, 1200), new Size(1440, 1080), new Size(1280, 960),
                            new Size(1080,1080), new Size(1600, 720), new Size(1440, 720), new Size(1280, 720));
                    // Added on top of the addPrimaryAndAltSizes call for the same group "0". The copy to "2"
                    // comes afterwards, so it includes both sets.
                    mainCamera.addSecondaryAndAltSizes("0", new Size(3840, 2160), new Size(3280, 2464), new Size(4096, 1856),
                            new Size(4080, 1856), new Size(3280, 1856), new Size(2460, 2460), new Size(2592, 1944),
                            new Size(3280, 1476), new Size(1920, 1440), new Size(2400, 1080), new Size(2160, 1080),new Size(1920, 1080),
                            new Size(1600, 1200), new Size(1440, 1080), new Size(1280, 960),new Size(1080,1080), new Size(1600, 720), new Size(1440, 720), new Size(1280, 720));
                    mainCamera.copyGroup("0", "2");
                    activeCamera = mainCamera;
                    activeCameraAlias = mainCamera;
                    // 120 goes with 4096x3072, the largest size given to phone 2.
                    maxSizeProfile.applyConfig(120, new Size(4096,3072), null, null, null,null);
                }
                break;
        }
    }

    /**
     * Adds sizes by model code for the Pixel 4 to 9 families; unlisted codes change nothing. The
     * Pixel 5 and 6 codes are matched only to do nothing. For the 7/8 and 9 families, the sizes go
     * into activeCameraAlias, and activeCamera is then pointed at the alias, so mainCamera stays
     * untouched on those devices.
     */
    public static void configureGooglePixel(String deviceCode){
        // Held as an Integer and passed to applyConfig only in the 7/8 and 9 branches. The Pixel 4
        // branch adds sizes but makes no profile call.
        Integer fps = 60;
        if (deviceCode.equalsIgnoreCase("googlepixel4") || deviceCode.equalsIgnoreCase("googlepixel4a")){
            // Pixel 4 and 4a add ten sizes to mainCamera group "0", from 2560x1280 to 3264x2448,
            // through addSecondaryAndAltSizes only. Neither the aliases nor maxSizeProfile are
            // touched.
            mainCamera.addSecondaryAndAltSizes("0", new Size[]{
                    new Size(2560, 1280),
                    new Size(1920, 1440),
                    new Size(2688, 1512),
                    new Size(2048, 1536),
                    new Size(3264, 1836),
                    new Size(2592, 1944),
                    new Size(3840, 2160),
                    new Size(4032, 2268),
                    new Size(3200, 2400),
                    new Size(3264, 2448)
            });
        } else if (deviceCode.equalsIgnoreCase("googlepixel5") ||
                deviceCode.equalsIgnoreCase("googlepixel5a") ||
                deviceCode.equalsIgnoreCase("googlepixel6a") ||
                deviceCode.equalsIgnoreCase("googlepixel6") ||
                deviceCode.equalsIgnoreCase("googlepixel6pro")) {
            // these models need no extra sizes
        } else if (deviceCode.equalsIgnoreCase("googlepixel7a") ||
                deviceCode.equalsIgnoreCase("googlepixel7") ||
                deviceCode.equalsIgnoreCase("googlepixel7pro")||
                deviceCode.equalsIgnoreCase("googlepixel8") ||
                deviceCode.equalsIgnoreCase("googlepixel8pro")) {
            // Groups "0", "1" and "3" are filled on the alias holder. Group "0" has five sizes
            // topped by 4032x2268, and group "3" is the same set with 3264x1836 added.
            activeCameraAlias.addSizesToAll("0", new Size[]{
                    new Size(4032, 2268),
                    new Size(3840, 2160),
                    new Size(2688, 1512),
                    new Size(1920, 1080),
                    new Size(1280, 720)
            });
            activeCameraAlias.addSizesToAll("1", new Size[]{
                    new Size(1920, 1080),
                    new Size(1280, 720),
            });
            activeCameraAlias.addSizesToAll("3", new Size[]{
                    new Size(4032, 2268),
                    new Size(3840, 2160),
                    new Size(3264, 1836),
                    new Size(2688, 1512),
                    new Size(1920, 1080),
                    new Size(1280, 720)
            });

            // Only the two Pro codes get group "4", which holds the same six sizes as group "3".
            if (deviceCode.equalsIgnoreCase("googlepixel7pro") || deviceCode.equalsIgnoreCase("googlepixel8pro")){
                activeCameraAlias.addSizesToAll("4", new Size[]{
                        new Size(4032, 2268),
                        new Size(3840, 2160),
                        new Size(3264, 1836),
                        new Size(2688, 1512),
                        new Size(1920, 1080),
                        new Size(1280, 720)
                });
            }

            // activeCamera and activeCameraAlias now name the same holder. mainCamera is still the
            // separate instance configure built, so code that reads mainCamera sees none of these
            // sizes.
            activeCamera = activeCameraAlias;
            // 60 goes with 4096x3072. That size is larger than any Pixel size listed here; the
            // largest, 4032x2268, has 9,144,576 pixels against 12,582,912.
            maxSizeProfile.applyConfig(fps, new Size(4096, 3072), null, null, null, null);
        } else if (deviceCode.equalsIgnoreCase("googlepixel9") ||
                deviceCode.equalsIgnoreCase("googlepixel9pro") ||
                deviceCode.equalsIgnoreCase("googlepixel9profold") ||
                deviceCode.equalsIgnoreCase("googlepixel9proxl")) {

            // The Pixel 9 branch repeats the 7/8 tables group for group. Only the code list
            // differs, along with which codes get group "4": Pro, Pro Fold and Pro XL.
            activeCameraAlias.addSizesToAll("0", new Size[]{
                    new Size(4032, 2268),
                    new Size(3840, 2160),
                    new Size(2688, 1512),
                    new Size(1920, 1080),
                    new Size(1280, 720)
            });
            activeCameraAlias.addSizesToAll("1", new Size[]{
                    new Size(1920, 1080),
                    new Size(1280, 720),
            });
            activeCameraAlias.addSizesToAll("3", new Size[]{
                    new Size(4032, 2268),
                    new Size(3840, 2160),
                    new Size(3264, 1836),
                    new Size(2688, 1512),
                    new Size(1920, 1080),
                    new Size(1280, 720)
            });

            // The base Pixel 9 gets no group "4", just as the base 7 and 8 get none above.
            if (deviceCode.equalsIgnoreCase("googlepixel9pro") ||
                    deviceCode.equalsIgnoreCase("googlepixel9profold") ||
                    deviceCode.equalsIgnoreCase("googlepixel9proxl")
            ){
                activeCameraAlias.addSizesToAll("4", new Size[]{
                        new Size(4032, 2268),
                        new Size(3840, 2160),
                        new Size(3264, 1836),
                        new Size(2688, 1512),
                        new Size(1920, 1080),
                        new Size(1280, 720)
                });
            }

            activeCamera = activeCameraAlias;
            maxSizeProfile.applyConfig(fps, new Size(4096, 3072), null, null, null, null);
        }
    }
    /**
     * Honor handling keys on the model argument only. All three branches point activeCamera and
     * activeCameraAlias at mainCamera, but only the Magic 5/6/7 Pro branch fills backConfig and
     * repoints activeConfig and activeVideoConfig.
     */
    public static void configureHonorDevice(String deviceCode){
        // 240 fills the first applyConfig slot for Magic 4 Ultimate and Honor 70. For the Magic
        // Pro models it fills the third slot, paired with 4096x3072.
        Integer fps = 240;
        if(deviceCode.equalsIgnoreCase("honormagic4ultimate")){
            // Twenty-four sizes from 4080x3072 down to 960x720 go into group "0" only; no other
            // group is filled for this model.
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(4080, 3072),
                    new Size(4032, 3024),
                    new Size(4032, 2272),
                    new Size(3024, 3024),
                    new Size(3840, 2160),
                    new Size(3264, 2448),
                    new Size(4032, 1856),
                    new Size(4032, 1728),
                    new Size(3840, 1644),
                    new Size(2560, 1440),
                    new Size(2520, 1080),
                    new Size(2360, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1260, 1080),
                    new Size(1280, 960),
                    new Size(1080, 1080),
                    new Size(1576, 720),
                    new Size(1280, 768),
                    new Size(1280, 720),
                    new Size(1024, 768),
                    new Size(1024, 738),
                    new Size(960, 720)
            });
            // The chained assignment runs right to left. activeCamera takes mainCamera first, then
            // activeCameraAlias takes that value, so all three fields name one holder.
            activeCameraAlias = activeCamera = mainCamera;
            maxSizeProfile.applyConfig(fps, new Size(4096, 3072), null, null, null, null);
        } else if (deviceCode.equalsIgnoreCase("honor70")){
            // Honor 70 fills group "4" first and copies it to "0" afterwards. The reverse order
            // would run the copy before group "4" held these sizes.
            mainCamera.addSizesToAll("4",
                    new Size[]{
                            new Size(3840, 2160),
                            new Size(3264, 2448),
                            new Size(3072, 3072),
                            new Size(2772, 1344),
                            new Size(2560, 1440),
                            new Size(2520, 1080),
                            new Size(2392, 1080),
                            new Size(2320, 1080),
                            new Size(1920, 1080),
                            new Size(1600, 1200),
                            new Size(1576, 720),
                            new Size(1552, 720),
                            new Size(1440, 1080),
                            new Size(1440, 1008),
                            new Size(1280, 960),
                            new Size(1280, 768),
                            new Size(1280, 720),
                            new Size(1260, 1080),
                            new Size(1080, 1080),
                            new Size(1024, 768),
                            new Size(1024, 738),
                    });
            // The copy is taken before the aliases are repointed. Since all three fields name
            // mainCamera afterwards, both groups are visible through each of them.
            mainCamera.copyGroup("4", "0");
            activeCameraAlias = activeCamera = mainCamera;
            maxSizeProfile.applyConfig(fps, new Size(4096, 3072), null, null, null, null);
        } else if (
                deviceCode.equalsIgnoreCase("honormagic5pro") ||
                deviceCode.equalsIgnoreCase("honormagic6pro") ||
                deviceCode.equalsIgnoreCase("honormagic7pro")
        ){
            // Groups 0, 1, 2, 5 and 6 each get a single size. Group 4 gets that size and then
            // seven more.
            addSizeToAll(4096, 3072, mainCamera, "0");
            addSizeToAll(4064, 3048, mainCamera, "1");
            addSizeToAll(4096, 3072, mainCamera, "2");
            addSizeToAll(4032, 3024, mainCamera, "4");
            addSizeToAll(4096, 3072, mainCamera, "4");
            addSizeToAll(4096, 2304, mainCamera, "4");
            addSizeToAll(4096, 1872, mainCamera, "4");
            addSizeToAll(4096, 1760, mainCamera, "4");
            addSizeToAll(4032, 3024, mainCamera, "4");
            addSizeToAll(4032, 1840, mainCamera, "4");
            addSizeToAll(3840, 2160, mainCamera, "4");
            addSizeToAll(4064, 3048, mainCamera, "5");
            addSizeToAll(4096, 3072, mainCamera, "6");
            activeCameraAlias = activeCamera = mainCamera;

            // backConfig gets six large sizes in group "0" and copies them to "2", "4", "6" and
            // "7" before group "4" gets its own extra entries below.
            backConfig.addSizesToAll("0", new Size[]{
                    new Size(7680, 4320),
                    new Size(7680, 3296),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240),
                    new Size(6016, 2776),
            });
            backConfig.copyGroup("0", "2");
            backConfig.copyGroup("0", "4");
            backConfig.copyGroup("0", "6");
            backConfig.copyGroup("0", "7");

            // These calls target group "4" only and run after the copies above, so nothing here
            // adds the seven sizes to "2", "6" or "7".
            addSizeToAll(4096, 3072, backConfig, "4");
            addSizeToAll(4096, 2304, backConfig, "4");
            addSizeToAll(4096, 1872, backConfig, "4");
            addSizeToAll(4096, 1760, backConfig, "4");
            addSizeToAll(4032, 3024, backConfig, "4");
            addSizeToAll(4032, 1840, backConfig, "4");
            addSizeToAll(3840, 2160, backConfig, "4");
            // Right to left again: activeVideoConfig takes backConfig, then activeConfig takes it
            // too, so both name the holder with the 7680x4320 entries.
            activeConfig = activeVideoConfig = backConfig;
            // The slots pair up as 30 with 7680x4320 and 240, the fps variable, with 4096x3072.
            // The higher value goes with the smaller size: 12,582,912 pixels against 33,177,600.
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), fps, new Size(4096, 3072), null, null);
        }
    }
    /**
     * Switches on the lower-cased model argument with block-scoped cases. Codes other than the
     * five listed change nothing, and a null argument throws at toLowerCase before any case is
     * tested.
     */
    public static void configureAsusDevice(String deviceCode){
        switch (deviceCode.toLowerCase(Locale.ROOT)){
            case "asusrogfon6":{
                // ROG Phone 6 fills backConfig group "0" with eight large sizes and points
                // activeVideoConfig at it. activeConfig and both camera aliases stay as configure
                // built them.
                backConfig.addSizesToAll("0", new Size[]{
                        new Size(6016, 2776),
                        new Size(5760, 3240),
                        new Size(6016, 3384),
                        new Size(5760, 4320),
                        new Size(6016, 4512),
                        new Size(5792, 4344),
                        new Size(7680, 4320),
                        new Size(7680, 3296),
                });
                activeVideoConfig = backConfig;
                maxSizeProfile.applyConfig(30, new Size(7680, 4320), null, null, null, null);
                break;
            }
            case "asuszenfone9":
            case "asuszenfone10":{
                // Zenfone 9 and 10 share one sixteen-size group "0" list topped by 4096x3072,
                // which is copied to "3" straight after it is added.
                mainCamera.addSizesToAll(
                        "0", new Size[]{
                                new Size(4096, 3072),
                                new Size(4096, 2304),
                                new Size(4096, 2160),
                                new Size(4080, 1836),
                                new Size(3840, 2160),
                                new Size(3072, 3072),
                                new Size(2880, 2160),
                                new Size(2560, 1440),
                                new Size(2048, 1080),
                                new Size(1920, 1440),
                                new Size(1920, 1080),
                                new Size(1920, 864),
                                new Size(1440, 1080),
                                new Size(1280, 960),
                                new Size(1280, 720),
                                new Size(1080, 1080),
                        }
                );
                mainCamera.copyGroup("0", "3");
                // Both models get the same list for backConfig. zenfone10 adds it through
                // addSecondaryAndAltSizes, while zenfone9 uses addSizesToAll.
                if(deviceCode.equalsIgnoreCase("asuszenfone10")){
                    backConfig.addSecondaryAndAltSizes("0", new Size[]{
                            new Size(6016, 2776),
                            new Size(5760, 3240),
                            new Size(6016, 3384),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296)
                    });
                } else {
                    backConfig.addSizesToAll("0", new Size[]{
                            new Size(6016, 2776),
                            new Size(5760, 3240),
                            new Size(6016, 3384),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296)
                    });
                }
                // This runs after the model test, so group "3" of backConfig is copied from group
                // "0" whichever of the two calls filled it.
                backConfig.copyGroup("0", "3");

                // Group "2" is filled after the copy to "3", so no copy includes it. Its seventeen
                // sizes are topped by 4032x3024.
                mainCamera.addSizesToAll(
                        "2", new Size[]{
                                new Size(4032, 3024),
                                new Size(4032, 2268),
                                new Size(4000, 1800),
                                new Size(3840, 2160),
                                new Size(3024, 3024),
                                new Size(2944, 2208),
                                new Size(2880, 2160),
                                new Size(2208, 2208),
                                new Size(2944, 1656),
                                new Size(2896, 1304),
                                new Size(1920, 1440),
                                new Size(1920, 1080),
                                new Size(1920, 864),
                                new Size(1440, 1080),
                                new Size(1280, 960),
                                new Size(1280, 720),
                                new Size(1080, 1080),
                        }
                );


                // Both chained assignments run right to left and leave two shared holders:
                // mainCamera for the camera fields, and backConfig for activeConfig and
                // activeVideoConfig.
                activeCamera = activeCameraAlias = mainCamera;
                activeConfig = activeVideoConfig = backConfig;
                // 30 goes with 7680x4320, the largest backConfig entry for both models.
                maxSizeProfile.applyConfig(30, new Size(7680, 4320), null, null, null, null);
                break;
            }
            case "asuszenfone8flip":
            case "asuszenfone8":{
                // Zenfone 8 and 8 Flip put fifteen sizes in group "0" and copy them straight away
                // to "1", "6" and "7".
                mainCamera.addSizesToAll(
                        "0", new Size[]{
                                new Size(4576, 2574),
                                new Size(4560, 2052),
                                new Size(4096, 2160),
                                new Size(3840, 2160),
                                new Size(3432, 3432),
                                new Size(2880, 2160),
                                new Size(2560, 1440),
                                new Size(2048, 1080),
                                new Size(1920, 1440),
                                new Size(1920, 1080),
                                new Size(1920, 864),
                                new Size(1440, 1080),
                                new Size(1280, 960),
                                new Size(1280, 720),
                                new Size(1080, 1080),
                        }
                );
                mainCamera.copyGroup("0", "1");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");
                // backConfig group "0" gets only 7680x4320 before it is copied to "1", "6" and
                // "7". Group "1" then receives the fifteen-size camera list on top of its copy.
                addSizeToAll(7680, 4320, backConfig, "0");
                backConfig.copyGroup("0", "1");
                backConfig.copyGroup("0", "6");
                backConfig.copyGroup("0", "7");

                backConfig.addSizesToAll(
                        "1", new Size[]{
                                new Size(4576, 2574),
                                new Size(4560, 2052),
                                new Size(4096, 2160),
                                new Size(3840, 2160),
                                new Size(3432, 3432),
                                new Size(2880, 2160),
                                new Size(2560, 1440),
                                new Size(2048, 1080),
                                new Size(1920, 1440),
                                new Size(1920, 1080),
                                new Size(1920, 864),
                                new Size(1440, 1080),
                                new Size(1280, 960),
                                new Size(1280, 720),
                                new Size(1080, 1080),
                        }
                );
                // The config fields are repointed before the remaining mainCamera groups are
                // filled. The order does not matter here, because those later calls write to
                // mainCamera, not backConfig.
                activeConfig = activeVideoConfig = backConfig;
                // Group "2" gets five sizes and is copied to "4". Group "10" gets a 24-size list
                // that includes all fifteen group "0" sizes, and is copied to "11".
                mainCamera.addSizesToAll("2", new Size[]{
                        new Size(3840, 2160),
                        new Size(1920, 1080),
                        new Size(1920, 864),
                        new Size(1280, 960),
                        new Size(1080, 1080),
                });
                mainCamera.copyGroup("2", "4");
                mainCamera.addSizesToAll("10", new Size[]{
                        new Size(4576, 2574),
                        new Size(4560, 2052),
                        new Size(4096, 2160),
                        new Size(4032, 3024),
                        new Size(4032, 2268),
                        new Size(4000, 1800),
                        new Size(3840, 2160),
                        new Size(3432, 3432),
                        new Size(3264, 2448),
                        new Size(3264, 1836),
                        new Size(3260, 1476),
                        new Size(3024, 3024),
                        new Size(2944, 2208),
                        new Size(2880, 2160),
                        new Size(2560, 1440),
                        new Size(2448, 2448),
                        new Size(2048, 1080),
                        new Size(1920, 1440),
                        new Size(1920, 1080),
                        new Size(1920, 864),
                        new Size(1440, 1080),
                        new Size(1280, 960),
                        new Size(1280, 720),
                        new Size(1080, 1080),
                });
                mainCamera.copyGroup("10", "11");
                activeCamera = activeCameraAlias = mainCamera;
                maxSizeProfile.applyConfig(30, new Size(7680, 4320), null, null, null, null);
                break;
            }

        }
    }

	/**
	 * Huawei handling first matches substrings of Build.MODEL in else-if order, so the first
	 * matching prefix wins. The deviceName argument is read only in the final Pura test, which
	 * runs only when no prefix matched. A Build.MODEL with none of these prefixes and an unlisted
	 * deviceName changes nothing.
	 */
	public static void applyDeviceSizes(String deviceName) {
		String modelName = Build.MODEL;
		if (modelName.toLowerCase(Locale.ROOT).contains("col-")) {
			// col- adds one size to group "0" and leaves the aliases on their own holders.
			addSizeToAll(1920, 1080, mainCamera, "0");
		} else if (modelName.toLowerCase(Locale.ROOT).contains("stf-")) {
			// stf- adds two sizes to group "0" and copies them to "1". The aliases are not
			// repointed here either.
			mainCamera.addSizesToAll("0", new Size[]{
				new Size(1536, 864),
				new Size(1920, 1080)});
			mainCamera.copyGroup("0", "1");
		} else if (modelName.toLowerCase(Locale.ROOT).contains("oxf-")) {
			// oxf- fills "0", which is copied to "2", and a separate "4" list whose largest entry
			// is 4608x2592 at 11,943,936 pixels.
			mainCamera.addSizesToAll("0", new Size[]{
				new Size(1536, 864),
				new Size(1088, 1080),
				new Size(1440, 1080),
				new Size(1920, 1080),
				new Size(2400, 1080),
				new Size(1456, 1456),
				new Size(2048, 1536),
				new Size(3648, 1640),
				new Size(3264, 1840),
				new Size(2592, 1952),
				new Size(3648, 2056),
				new Size(3840, 2160),
				new Size(3008, 2256),
				new Size(3120, 2340),
				new Size(2448, 2448),
				new Size(3264, 2448),
				new Size(3280, 2448),
				new Size(2736, 2736),
				new Size(3648, 2736)});
			mainCamera.copyGroup("0", "2");
			mainCamera.addSizesToAll("4", new Size[]{
				new Size(1536, 864),
				new Size(1312, 1080),
				new Size(1440, 1080),
				new Size(1920, 1080),
				new Size(2400, 1080),
				new Size(1456, 1456),
				new Size(2048, 1536),
				new Size(4608, 2064),
				new Size(3840, 2160),
				new Size(2592, 2592),
				new Size(3456, 2592),
				new Size(4608, 2592)});
			activeCameraAlias = activeCamera = mainCamera;
		} else if (modelName.toLowerCase(Locale.ROOT).contains("clt-") ||
				   modelName.toLowerCase(Locale.ROOT).contains("eml-") ||
				   modelName.toLowerCase(Locale.ROOT).contains("yal-") ||
				   modelName.toLowerCase(Locale.ROOT).contains("alp-")) {
			// clt-, eml-, yal- and alp- share this branch. It sets the group "0" limit first, then
			// adds 2560x1440 through addSecondaryAndAltSize, and touches neither the aliases nor
			// the profile.
			applyMaxSize(1920, 1080, mainCamera, "0");
			mainCamera.addSecondaryAndAltSize("0", new Size(2560, 1440));
		} else if (modelName.toLowerCase(Locale.ROOT).contains("vog-") || modelName.toLowerCase(Locale.ROOT).contains("ele-")) {
			// For vog- and ele-, three sizes go through addSizesToAll and two more through
			// addSecondaryAndAltSizes, all before the copy to "4".
			mainCamera.addSizesToAll("0", new Size[]{	new Size(1920, 1080),
											new Size(2560, 1080),
											new Size(2048, 1536)});
			mainCamera.addSecondaryAndAltSizes("0", new Size[]{	new Size(2336, 1080),
											new Size(2560, 1440)});
			mainCamera.copyGroup("0","4");
			// The 3264x1840 limit targets group "0" after the copy to "4" has been made. Group "6"
			// gets 1920x1080 separately, and activeCamera is not repointed in this branch.
			applyMaxSize(3264, 1840, mainCamera, "0");
			addSizeToAll(1920, 1080, mainCamera, "6");
		} else if (modelName.toLowerCase(Locale.ROOT).contains("lio-") || modelName.toLowerCase(Locale.ROOT).contains("tas-")) {
			// lio- and tas- follow the vog-/ele- pattern, with 3840x2160 added and no limit on
			// "0", and they repoint the aliases. 1920x1080, 2560x1080 and 2048x1536 appear in both
			// calls.
			mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 1080), new Size(2560, 1080), new Size(2048, 1536), new Size(3840, 2160)});
			mainCamera.addSecondaryAndAltSizes("0", new Size[]{new Size(1920, 1080), new Size(2336, 1080), new Size(2560, 1080), new Size(2560, 1440), new Size(2048, 1536)});
			activeCamera = activeCameraAlias = mainCamera;
			// The copy to "4" runs after the aliases are repointed. Since they name mainCamera,
			// the copy is visible through all three fields.
			mainCamera.copyGroup("0", "4");
			addSizeToAll(1920, 1080, mainCamera, "6");
		} else if (modelName.toLowerCase(Locale.ROOT).contains("els-")) {
			// els- fills groups "0", "1", "2", "4" and "6" with separate lists, then caps only "2"
			// at 4096x3072 after the aliases are set.
			mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 1080),
										new Size(3840, 1648),
										new Size(3264, 1840),
										new Size(3264, 1840),
										new Size(4096, 1864),
										new Size(2592, 1952),
										new Size(2688, 2016),
										new Size(3840, 2160),
										new Size(3008, 2256),
										new Size(3120, 2340),
										new Size(2448, 2448),
										new Size(3264, 2448),
										new Size(3072, 3072),
										new Size(4096, 3072)});
			mainCamera.addSizesToAll("1", new Size[]{new Size(3840, 2160),
										 new Size(3264, 1836),
										 new Size(3264, 1680),
										 new Size(3264, 1504),
										 new Size(1600, 1200),
										 new Size(2368, 1080),
										 new Size(2160, 1080),
										 new Size(1920, 1080),
										 new Size(1440, 1080),
										 new Size(1920, 960),
										 new Size(1280, 960),
										 new Size(1216, 912),
										 new Size(1024, 768),
										 new Size(1584, 720),
										 new Size(1440, 720),
										 new Size(1280, 720),
										 new Size(960, 720),
										 new Size(720, 720)});
			mainCamera.addSizesToAll("2", new Size[]{new Size(3072, 3072),
										 new Size(3264, 2448),
										 new Size(2448, 2448),
										 new Size(3120, 2340),
										 new Size(3008, 2256),
										 new Size(3840, 2160),
										 new Size(3648, 2056),
										 new Size(2688, 2016),
										 new Size(2592, 1952),
										 new Size(4096, 1864),
										 new Size(3264, 1840),
										 new Size(3648, 1824),
										 new Size(3840, 1648),
										 new Size(2048, 1536),
										 new Size(1456, 1456),
										 new Size(2560, 1080),
										 new Size(2368, 1080),
										 new Size(2160, 1080),
										 new Size(1920, 1080),
										 new Size(1600, 1080),
										 new Size(1440, 1080),
										 new Size(1088, 1080),
										 new Size(1280, 960),
										 new Size(1536, 864),
										 new Size(1712, 720),
										 new Size(1584, 720),
										 new Size(1440, 720),
										 new Size(1280, 720),
										 new Size(1088, 720),
										 new Size(960, 720),
										 new Size(720, 720)});
			mainCamera.addSizesToAll("4", new Size[]{new Size(3840, 2592),
										 new Size(2592, 2592),
										 new Size(3008, 2256),
										 new Size(3840, 2160),
										 new Size(3648, 2056),
										 new Size(2592, 1952),
										 new Size(3840, 1920),
										 new Size(3840, 1808),
										 new Size(3840, 1744),
										 new Size(2048, 1536),
										 new Size(1456, 1456),
										 new Size(2368, 1080),
										 new Size(2160, 1080),
										 new Size(1920, 1080),
										 new Size(1600, 1080),
										 new Size(1440, 1080),
										 new Size(1280, 1080),
										 new Size(1248, 1080),
										 new Size(1200, 1080),
										 new Size(1280, 960),
										 new Size(1536, 864),
										 new Size(1440, 720),
										 new Size(1280, 720),
										 new Size(1088, 720),
										 new Size(960, 720),
										 new Size(720, 720)});
			mainCamera.addSizesToAll("6", new Size[]{new Size(2448, 2448),
										 new Size(3840, 2160),
										 new Size(3264, 1840),
										 new Size(3840, 1648),
										 new Size(2048, 1536),
										 new Size(1456, 1456),
										 new Size(2560, 1080),
										 new Size(2368, 1080),
										 new Size(2336, 1080),
										 new Size(1920, 1080),
										 new Size(1440, 1080),
										 new Size(1920, 960),
										 new Size(1280, 960),
										 new Size(1536, 864),
										 new Size(1680, 720),
										 new Size(1440, 720),
										 new Size(1280, 720),
										 new Size(960, 720),
										 new Size(720, 720)});
			activeCamera = activeCameraAlias = mainCamera;
			applyMaxSize(4096, 3072, mainCamera, "2");
		} else if (modelName.toLowerCase(Locale.ROOT).contains("ana-")) {
			// ana- uses a thirteen-size group "0" list much like the els- one and fills no other
			// group. It repoints the aliases but makes no profile call.
			mainCamera.addSizesToAll("0", new Size[]{	new Size(1920, 1080),
											new Size(3840, 1648),
											new Size(3264, 1840),
											new Size(4096, 1864),
											new Size(2592, 1952),
											new Size(2688, 2016),
											new Size(3840, 2160),
											new Size(3008, 2256),
											new Size(3120, 2340),
											new Size(2448, 2448),
											new Size(3264, 2448),
											new Size(3072, 3072),
											new Size(4096, 3072)});
			activeCamera = activeCameraAlias = mainCamera;
		} else if (deviceName.equalsIgnoreCase("huaweipura70") ||
					deviceName.equalsIgnoreCase("huaweipura70pro") ||
					deviceName.equalsIgnoreCase("huaweipura70ultra") ||
					deviceName.equalsIgnoreCase("huaweipura80") ||
					deviceName.equalsIgnoreCase("huaweipura80pro") ||
					deviceName.equalsIgnoreCase("huaweipura80ultra")) {
			// Limit the listed camera groups to 4096x2160
			applyMaxSize(4096, 2160, mainCamera, "0");
			applyMaxSize(4096, 2160, mainCamera, "2");
			applyMaxSize(4096, 2160, mainCamera, "4");
			applyMaxSize(4096, 2160, mainCamera, "5");
			// This is the only Huawei branch with a profile call, 480 with 4096x3072. It runs only
			// when Build.MODEL matched none of the prefixes above.
			activeCameraAlias = activeCamera = mainCamera;
			maxSizeProfile.applyConfig(480,
									   new Size(4096, 3072),
									   null,
									   null,
									   null,
									   null);
		}
	}

    public static MultiHolder auxiliaryHolder;
    /**
     * LG handling switches on the model argument, then makes one profile call after the switch
     * every time. Even an unlisted LG model ends this method with 30 at 7680x4320 and 60 at
     * 4160x3120 applied.
     */
    public static void applyOtherResolutions(String model) {
        // Matched without regard to case
        switch (model.toLowerCase(Locale.ROOT)) {
            case "lgg7":
            case "lgv35":
                // G7 and V35 fill group "0" through addPrimaryAndAltSizes rather than
                // addSizesToAll, then copy it to "2".
                mainCamera.addPrimaryAndAltSizes("0", new Size[]{
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1408, 1152),
                        new Size(2048, 1536),
                        new Size(3264, 1632),
                        new Size(3264, 1836),
                        new Size(3264, 2448),
                        new Size(3492, 3492),
                        new Size(3840, 2160)
                });
                mainCamera.copyGroup("0", "2");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;

                // A single 4656x3492 entry goes into activeVideoConfig "0" and is copied to "2".
                // activeConfig and backConfig are then pointed at this same holder.
                activeVideoConfig.addSizesToAll("0", new Size[]{
                        new Size(4656, 3492)
                });
                activeVideoConfig.copyGroup("0", "2");

                // The order matters: activeConfig takes activeVideoConfig, then backConfig takes
                // activeConfig, so all three fields end on the video holder.
                activeConfig = activeVideoConfig;
                backConfig = activeConfig;
            break;
            case "lgv60":
                // V60 reuses the G7 camera table and gives the video holder six more sizes, up to
                // 7680x4320.
                mainCamera.addPrimaryAndAltSizes("0", new Size[]{
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1408, 1152),
                        new Size(2048, 1536),
                        new Size(3264, 1632),
                        new Size(3264, 1836),
                        new Size(3264, 2448),
                        new Size(3492, 3492),
                        new Size(3840, 2160)
                });
                mainCamera.copyGroup("0", "2");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;

                activeVideoConfig.addSizesToAll("0", new Size[]{
                        new Size(4656, 3492),
                        new Size(5760, 3240),
                        new Size(5760, 4320),
                        new Size(6016, 2776),
                        new Size(6016, 3384),
                        new Size(7680, 3296),
                        new Size(7680, 4320)
                });
                activeVideoConfig.copyGroup("0", "2");

                activeConfig = activeVideoConfig;
                backConfig = activeConfig;
            break;
            case "lgv50":
                // V50 has its own group "0" order with 4032x2272 added and copies it to "2" and
                // "3". It fills no video holder, so activeConfig and backConfig stay as configure
                // built them.
                mainCamera.addPrimaryAndAltSizes("0", new Size[]{
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(1408, 1152),
                        new Size(2048, 1536),
                        new Size(3264, 1632),
                        new Size(3264, 1836),
                        new Size(3264, 2448),
                        new Size(3492, 3492),
                        new Size(3840, 2160),
                        new Size(4032, 2272)
                });
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "3");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
            break;
            case "lgvelvetg5":
                // Velvet adds no sizes; it only caps group "0" at 3840x2160.
                applyMaxSize(3840, 2160, mainCamera, "0");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
            break;
            case "lgv40":
                // V40 fills "0" and "2" separately; "2" has 4160x2080, which "0" lacks. Group "3"
                // gets two sizes through addSizeToAll.
                mainCamera.addPrimaryAndAltSizes("0", new Size[]{
                        new Size(4032, 2272),
                        new Size(1920, 1080),
                        new Size(3840, 2160),
                        new Size(3264, 1836),
                        new Size(3264, 1632),
                        new Size(2048, 1536),
                        new Size(1408, 1152),
                        new Size(2560, 1080),
                        new Size(2268, 1080),
                        new Size(1440, 1080),
                        new Size(1440, 960),
                        new Size(1280, 960),
                        new Size(1280, 768),
                        new Size(1440, 720),
                        new Size(1280, 720),
                        new Size(960, 720),
                        new Size(720, 720)
                });

                mainCamera.addPrimaryAndAltSizes("2", new Size[]{
                        new Size(4032, 2272),
                        new Size(3840, 2160),
                        new Size(4160, 2080),
                        new Size(3264, 1836),
                        new Size(3264, 1632),
                        new Size(2048, 1536),
                        new Size(1408, 1152),
                        new Size(2560, 1080),
                        new Size(2268, 1080),
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1440, 960),
                        new Size(1280, 960),
                        new Size(1280, 768),
                        new Size(1440, 720),
                        new Size(1280, 720),
                        new Size(960, 720),
                        new Size(720, 720)
                });

                addSizeToAll(1920, 1080, mainCamera, "3");
                addSizeToAll(1280, 768, mainCamera, "3");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
            break;
            case "lgg8":
                // G8's group "2" is its group "0" list plus 4160x3120 and 4656x2620.
                mainCamera.addPrimaryAndAltSizes("0", new Size[]{
                        new Size(1920, 1080),
                        new Size(2268, 1080),
                        new Size(2560, 1080),
                        new Size(3280, 1560),
                        new Size(3280, 1848),
                        new Size(3840, 2160),
                        new Size(4032, 2160),
                        new Size(4032, 2272),
                        new Size(3280, 2460),
                        new Size(4032, 3024)
                });
                mainCamera.addPrimaryAndAltSizes("2", new Size[]{
                        new Size(1920, 1080),
                        new Size(2268, 1080),
                        new Size(2560, 1080),
                        new Size(3280, 1560),
                        new Size(3280, 1848),
                        new Size(3840, 2160),
                        new Size(4032, 2160),
                        new Size(4032, 2272),
                        new Size(3280, 2460),
                        new Size(4032, 3024),
                        new Size(4160, 3120),
                        new Size(4656, 2620)
                });

                // Build.MODEL, not the model argument, decides the extra copy to "5". contains
                // lets any suffix after "lm-g810ea" still match.
                if(Build.MODEL.toLowerCase(Locale.ROOT).contains("lm-g810ea")) mainCamera.copyGroup("0", "5");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
            break;
        }

        // This sits outside the switch, so it runs on every call. The pairs are 30 with 7680x4320
        // (33,177,600 pixels) and 60 with 4160x3120 (12,979,200 pixels).
        maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4160, 3120), null, null);
    }
    /**
     * Meizu handling switches on the lower-cased model argument. Only meizu20 calls applyConfig,
     * so meizu18pro leaves the profile as the earlier steps of configure left it.
     */
    public static void applyMeizuResolutions(String model) {
        switch (model.toLowerCase(Locale.ROOT)) {
            case "meizu20":
                // Two addSizesToAll calls feed group "0": first 28 sizes, then five more,
                // including 7680x4320 and 6016x4512, that the first batch lacks.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(4080, 3060),
                        new Size(4000, 3000),
                        new Size(3060, 3060),
                        new Size(4080, 2292),
                        new Size(3520, 2640),
                        new Size(2976, 2976),
                        new Size(3840, 2160),
                        new Size(3280, 2460),
                        new Size(3264, 2448),
                        new Size(3200, 2400),
                        new Size(4080, 1836),
                        new Size(2592, 1944),
                        new Size(2592, 1940),
                        new Size(2688, 1512),
                        new Size(2048, 1536),
                        new Size(1920, 1440),
                        new Size(2400, 1080),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080),
                        new Size(1280, 960),
                        new Size(1080, 1080),
                        new Size(1280, 768),
                        new Size(1280, 720),
                        new Size(1024, 768),
                        new Size(1024, 738),
                        new Size(5760, 3240),
                        new Size(6016, 3384)
                });

                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(5760, 4320),
                        new Size(5792, 4344),
                        new Size(7680, 3296),
                        new Size(6016, 4512),
                        new Size(7680, 4320)
                });

                // activeCamera takes the result of copy() rather than mainCamera itself, so the
                // two addSizeToAll calls below go to that object and not to mainCamera.
                activeCamera = mainCamera.copy();
                // These two calls run on the holder returned by copy(). Both sizes were already
                // passed to group "0" in the second batch above, before the copy was taken.
                addSizeToAll(5760, 4320, activeCamera, "0");
                addSizeToAll(5792, 4344, activeCamera, "0");

                // Taken after the two addSizeToAll calls, so the alias is made from activeCamera once
                // 5760x4320 and 5792x4344 have been put into group "0".
                activeCameraAlias = activeCamera.copy();

                // backConfig gets seven large sizes in group "0". Both active config fields are
                // then pointed at it, so the video and back fields share one holder.
                backConfig.addSizesToAll("0", new Size[]{
                        new Size(5760, 3240),
                        new Size(6016, 3384),
                        new Size(5760, 4320),
                        new Size(5792, 4344),
                        new Size(7680, 3296),
                        new Size(6016, 4512),
                        new Size(7680, 4320)
                });

                activeConfig = backConfig;

                activeVideoConfig = activeConfig;

                // 240 goes with 7680x4320, the largest size in both mainCamera and backConfig for
                // this model.
                maxSizeProfile.applyConfig(240, new Size(7680, 4320), null, null, null, null);
            break;
            case "meizu18pro":
                // Meizu 18 Pro splits group "0": seven large sizes go through
                // addPrimaryAndAltSizes and 28 smaller ones through addSizesToAll. Group "3"
                // repeats the split with fifteen and seventeen entries.
                mainCamera.addPrimaryAndAltSizes("0", new Size[]{
                        new Size(4080, 3060),
                        new Size(4080, 2292),
                        new Size(4080, 1836),
                        new Size(4000, 3000),
                        new Size(3060, 3060),
                        new Size(3840, 2160),
                        new Size(3280, 2460)
                });

                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(3280, 1844),
                        new Size(3280, 1476),
                        new Size(3264, 2448),
                        new Size(3264, 1836),
                        new Size(3264, 1468),
                        new Size(3200, 2400),
                        new Size(2976, 2976),
                        new Size(3200, 1440),
                        new Size(2840, 2132),
                        new Size(2560, 1440),
                        new Size(2448, 2448),
                        new Size(2464, 2464),
                        new Size(2304, 1728),
                        new Size(2400, 1080),
                        new Size(2048, 1080),
                        new Size(2048, 1024),
                        new Size(1920, 1440),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080),
                        new Size(1440, 720),
                        new Size(1920, 960),
                        new Size(1280, 960),
                        new Size(1280, 768),
                        new Size(1280, 720),
                        new Size(1080, 1080),
                        new Size(1024, 738),
                        new Size(1024, 768)
                });

                // backConfig group "0" gets only 7680x4320. The later backConfig steps in this
                // case use groups "3", "2" and "1".
                addSizeToAll(7680, 4320, backConfig, "0");

                mainCamera.addPrimaryAndAltSizes("3", new Size[]{
                        new Size(4080, 3060),
                        new Size(4080, 1836),
                        new Size(4000, 3000),
                        new Size(3840, 2160),
                        new Size(3280, 2460),
                        new Size(3280, 1844),
                        new Size(3280, 1476),
                        new Size(3264, 2448),
                        new Size(3264, 1836),
                        new Size(3264, 1468),
                        new Size(3200, 2400),
                        new Size(3200, 1440),
                        new Size(2840, 2132),
                        new Size(2560, 1440),
                        new Size(2448, 2448)
                });

                mainCamera.addSizesToAll("3", new Size[]{
                        new Size(2464, 2464),
                        new Size(2304, 1728),
                        new Size(2400, 1080),
                        new Size(2048, 1080),
                        new Size(2048, 1024),
                        new Size(1920, 1440),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080),
                        new Size(1440, 720),
                        new Size(1920, 960),
                        new Size(1280, 960),
                        new Size(1280, 768),
                        new Size(1280, 720),
                        new Size(1080, 1080),
                        new Size(1024, 738),
                        new Size(1024, 768)
                });

                // This runs after both group "3" calls, so "1" is taken from the full two-part
                // group "3".
                mainCamera.copyGroup("3", "1");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;

                // backConfig group "3" is built in two steps with the copy to "2" between them.
                // "2" is therefore taken after only the first nine sizes, while the copy to "1" at
                // the end runs after all eighteen.
                backConfig.addSizesToAll("3", new Size[]{
                        new Size(3840, 2160),
                        new Size(3264, 2448),
                        new Size(3264, 1836),
                        new Size(3264, 1468),
                        new Size(3200, 2400),
                        new Size(3200, 1440),
                        new Size(2840, 2132),
                        new Size(2560, 1440),
                        new Size(2448, 2448)
                });
                backConfig.copyGroup("3", "2");
                backConfig.addSizesToAll("3", new Size[]{
                        new Size(4080, 3060),
                        new Size(4080, 2292),
                        new Size(4080, 1836),
                        new Size(4000, 3000),
                        new Size(3060, 3060),
                        new Size(3280, 2460),
                        new Size(3280, 1844),
                        new Size(3280, 1476),
                        new Size(2976, 2976)
                });
                backConfig.copyGroup("3", "1");

                // All three config fields end on backConfig, whose groups "0" to "3" were filled
                // above.
                activeConfig = backConfig;

                activeVideoConfig = activeConfig;
            break;
        }
    }

    // Per-device size tables, first by build model, then by the given model key
    public static void applyDeviceProfile(String model) {
        // Boxed rates used only in applyConfig. 60 serves the two Build.MODEL cases that make a
        // profile call, and 240 serves every branch keyed by the model argument.
        Integer fps60 = 60;
        Integer fps240 = 240;
        // The Build.MODEL switch and the model-argument chain below are independent. One device
        // can match both, and the chain's profile call then comes after the switch's.
        switch (Build.MODEL.toLowerCase(Locale.ROOT)) {
            case "motorola edge 20 pro":
                // Edge 20 Pro fills group "0" only, topped by 4000x3000, which the profile call
                // below also uses.
                mainCamera.addSizesToAll("0",
                        new Size(1280, 720),
                        new Size(1920, 864),
                        new Size(1280, 960),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2048, 1080),
                        new Size(2560, 1440),
                        new Size(3264, 1468),
                        new Size(3840, 1728),
                        new Size(4000, 1800),
                        new Size(3264, 1836),
                        new Size(3840, 2160),
                        new Size(4000, 2250),
                        new Size(3264, 2448),
                        new Size(4000, 3000));
                activeCameraAlias = activeCamera = mainCamera;
                maxSizeProfile.applyConfig(fps60, new Size(4000, 3000), null, null, null, null);
                break;
            // Twelve Build.MODEL labels share this case. It adds one size and repoints the aliases
            // but makes no profile call.
            case "moto g(7) plus":
            case "lake_n":
            case "xt1965":
            case "xt2019":
            case "moto g(7)":
            case "moto g(8)":
            case "moto g(8) plus":
            case "xt1962-5":
            case "moto g7":
            case "moto g8":
            case "moto g7 plus":
            case "moto g8 plus":
                addSizeToAll(1920, 1080, mainCamera, "0");
                activeCameraAlias = activeCamera = mainCamera;
                break;
            case "motorola edge plus":
                // Edge Plus gives backConfig 7680x4320 first and points both config fields at it.
                // It then fills mainCamera group "0" with 24 sizes up to 6016x4512.
                addSizeToAll(7680, 4320, backConfig, "0");
                activeConfig = activeVideoConfig = backConfig;

                mainCamera.addSizesToAll("0",
                        new Size(1280, 960),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2340, 1080),
                        new Size(2880, 1328),
                        new Size(3008, 1388),
                        new Size(3264, 1506),
                        new Size(2880, 1620),
                        new Size(3008, 1692),
                        new Size(3840, 1776),
                        new Size(3264, 1836),
                        new Size(4608, 2126),
                        new Size(2880, 2160),
                        new Size(3840, 2160),
                        new Size(3008, 2256),
                        new Size(3264, 2448),
                        new Size(4608, 2592),
                        new Size(5760, 2658),
                        new Size(6016, 2776),
                        new Size(5760, 3240),
                        new Size(6016, 3384),
                        new Size(4608, 3456),
                        new Size(5760, 4320),
                        new Size(6016, 4512));
                activeCameraAlias = activeCamera = mainCamera;
                maxSizeProfile.applyConfig(fps60, new Size(7680, 4320), null, null, null, null);
                break;
            default:
                break;
        }

        // medge30pro and medge30ultra behave like motorolax40 below: 7680x4320 goes into
        // backConfig group "0", both config fields name backConfig, and the profile gets 240 with
        // 7680x4320.
        if (model.equalsIgnoreCase("medge30pro") || model.equalsIgnoreCase("medge30ultra")) {
            addSizeToAll(7680, 4320, backConfig, "0");
            activeConfig = activeVideoConfig = backConfig;
            maxSizeProfile.applyConfig(fps240, new Size(7680, 4320), null, null, null, null);
        } else if (model.equalsIgnoreCase("medge30")) {
            // Edge 30 adds no sizes; it only makes a call with 240 and 4096x3072.
            maxSizeProfile.applyConfig(fps240, new Size(4096, 3072), null, null,null, null);
        } else if (model.equalsIgnoreCase("motorolax40")) {
            addSizeToAll(7680, 4320, backConfig, "0");
            activeConfig = activeVideoConfig = backConfig;
            maxSizeProfile.applyConfig(fps240, new Size(7680, 4320), null, null,null, null);
        } else if (model.equalsIgnoreCase("medge50ultra")) {
            // Edge 50 Ultra writes to mainCamera and activeCameraAlias separately. They are one
            // holder only if the Build.MODEL switch above aliased them. Otherwise the alias gets
            // groups "0", "2", "3" and "5" while mainCamera gets "0" and "2".
            addSize(3840, 2160, mainCamera, "0");
            addSize(3840, 2160, mainCamera, "2");
            addSize(3840, 2160, activeCameraAlias, "0");
            addSize(3840, 2160, activeCameraAlias, "2");
            addSize(3840, 2160, activeCameraAlias, "3");
            addSize(3840, 2160, activeCameraAlias, "5");
            // After this, activeCamera names the alias; mainCamera is not repointed here.
            activeCamera = activeCameraAlias;
            maxSizeProfile.applyConfig(fps240, new Size(7680, 4320), null, null, null, null);
        } else if (model.equalsIgnoreCase("medge50pro")) {
            addSize(1920, 1440, mainCamera, "0");
            // The assignment inside the argument runs before addSize, so this call and the next
            // two write to mainCamera. The 1920x1080 on "0" had already gone to mainCamera one
            // line earlier.
            addSize(3840, 2160, activeCameraAlias = mainCamera, "2");
            addSize(3840, 2160, activeCameraAlias, "3");
            addSize(3840, 2160, activeCameraAlias, "5");
            // activeCamera ends on mainCamera through the alias, so all three camera fields share
            // one holder for Edge 50 Pro.
            activeCamera = activeCameraAlias;
            maxSizeProfile.applyConfig(fps240, new Size(4096, 3072), null, null, null, null);
        }
    }

    // then by the device name passed in.
    public static void configureForDevice(String name) {
        // OnePlus handling switches on the lower-cased Build.MODEL, then tests the name argument
        // four times. The first three name blocks return, so at most one name block runs, and it
        // runs after whatever the switch did.
        String model = Build.MODEL.toLowerCase(Locale.ROOT);
        // videoConfig refers to the same object as maxSizeProfile, not a copy. The
        // configureVideo calls inside the switch and the direct maxSizeProfile calls further
        // down therefore all go to one shared profile.
        VideoConfig videoConfig = maxSizeProfile;
        // Unlisted Build.MODEL values fall to the empty default, and only the name tests below can
        // then change anything.
        switch (model) {
            case "oneplus 8t":
            case "kb2000":
            case "kb2001":
            case "kb2003":
            case "kb2005":
            case "kb2007":
                // The 8T labels put 33 sizes, up to 2880x2160, into group "0" through
                // addSizesToAll. The aliases are not repointed in this case.
                mainCamera.addSizesToAll("0", new Size[] {
                        new Size(1280, 720),
                        new Size(1584, 720),
                        new Size(1600, 720),
                        new Size(1024, 768),
                        new Size(1280, 768),
                        new Size(1600, 800),
                        new Size(1920, 822),
                        new Size(1920, 864),
                        new Size(1280, 960),
                        new Size(1080, 1080),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2376, 1080),
                        new Size(2592, 1168),
                        new Size(1200, 1200),
                        new Size(1600, 1200),
                        new Size(3265, 1208),
                        new Size(2304, 1296),
                        new Size(3168, 1440),
                        new Size(3264, 1472),
                        new Size(4000, 1480),
                        new Size(2688, 1512),
                        new Size(3840, 1644),
                        new Size(2304, 1728),
                        new Size(2328, 1748),
                        new Size(4000, 1800),
                        new Size(4000, 1818),
                        new Size(3264, 1836),
                        new Size(1944, 1944),
                        new Size(2592, 1944),
                        new Size(2752, 2064),
                        new Size(2880, 2160),
                });
                // Sizes from 3840x2160 upward go through addPrimaryAndAltSizes, not addSizesToAll. The two
                // lists share no entry.
                mainCamera.addPrimaryAndAltSizes("0",
                        new Size[]{
                                new Size(3840, 2160),
                                new Size(4000,2250),
                                new Size(3200, 2400),
                                new Size(2448, 2448),
                                new Size(3264, 2448),
                                new Size(3280, 2464),
                                new Size(3456, 2592),
                                new Size(3840, 2880),
                                new Size(3000, 3000),
                                new Size(4000, 3000),
                        });
                // Through the videoConfig alias this becomes maxSizeProfile.applyConfig(60,
                // 4000x3000, null, null, null, null). 4000x3000, at 12,000,000 pixels, is the
                // largest size added above.
                configureVideo(4000, 3000, videoConfig, 60);
                break;
            case "gm1900":
            case "gm1910":
            case "gm1911":
            case "gm1913":
            case "gm1915":
            case "gm1917":
            case "gm1920":
            case "hd1900":
            case "hd1901":
            case "hd1903":
            case "hd1905":
            case "hd1907":
            case "guacamole":
                // The gm19xx, hd19xx and guacamole labels put eight sizes through addSizesToAll
                // and six through addPrimaryAndAltSizes, then fill a 22-size group "1" and a
                // three-size group "2".
                mainCamera.addSizesToAll("0", new Size[]{
                                new Size(1920, 864),
                                new Size(2080, 960),
                                new Size(1920, 1080),
                                new Size(3264, 1468),
                                new Size(2688, 1512),
                                new Size(4000,    1800),
                                new Size(2592, 1944),
                                new Size(3840, 2160)
                        });
                // Sizes from 3200x2400 upward go through addPrimaryAndAltSizes. 3840x2160 stays in the
                // addSizesToAll list above.
                mainCamera.addPrimaryAndAltSizes("0", new Size[]{
                                new Size(3200, 2400),
                                new Size(2448, 2448),
                                new Size(3264, 2448),
                                new Size(2976, 2976),
                                new Size(3000, 3000),
                                new Size(4000, 3000),
                        });
                // Group "1" goes entirely through addSizesToAll, unlike the split used for group
                // "0", and adds 4608-wide and 3456x3456 entries that "0" lacks.
                mainCamera.addSizesToAll("1", new Size[]{
                                new Size(1920, 864),
                                new Size(2080, 960),
                                new Size(1920, 1080),
                                new Size(3264, 1468),
                                new Size(2688, 1512),
                                new Size(2328, 1746),
                                new Size(4000, 1800),
                                new Size(4160, 1920),
                                new Size(2592, 1944),
                                new Size(4608, 2080),
                                new Size(4608, 2112),
                                new Size(3840, 2160),
                                new Size(4096, 2304),
                                new Size(3200, 2400),
                                new Size(2448, 2448),
                                new Size(3264, 2448),
                                new Size(4608, 2592),
                                new Size(2976, 2976),
                                new Size(3000, 3000),
                                new Size(4000, 3000),
                                new Size(3120, 3120),
                                new Size(3456, 3456),
                        });
                // Group "2" gets three small sizes through addPrimaryAndAltSizes only.
                mainCamera.addPrimaryAndAltSizes("2",
                        new Size[]{
                                new Size(1920, 1080),
                                new Size(1440, 1080),
                                new Size(1080, 1080),
                        });
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
                configureVideo(4000, 3000, videoConfig, 60);
                break;
            case "in2010":
            case "in2011":
            case "in2013":
            case "in2015":
                // The in2010 labels get a fourteen-size group "0" up to 4000x3000 and a separate
                // fourteen-size group "1".
                mainCamera.addSizesToAll("0", new Size[]{
                                new Size(1920, 864),
                                new Size(2080, 960),
                                new Size(1920, 1080),
                                new Size(3264, 1468),
                                new Size(2688, 1512),
                                new Size(4000, 1800),
                                new Size(2592, 1944),
                                new Size(3840, 2160),
                                new Size(3200, 2400),
                                new Size(2448, 2448),
                                new Size(3264, 2448),
                                new Size(2976, 2976),
                                new Size(3000, 3000),
                                new Size(4000, 3000),
                        });
                mainCamera.addSizesToAll("1", new Size[]{
                                new Size(1280, 720),
                                new Size(1600, 720),
                                new Size(1280, 768),
                                new Size(1600, 800),
                                new Size(1920, 822),
                                new Size(1920, 864),
                                new Size(1280, 960),
                                new Size(1080, 1080),
                                new Size(1440, 1080),
                                new Size(1920, 1080),
                                new Size(2160, 1080),
                                new Size(1200, 1200),
                                new Size(1600, 1200),
                                new Size(2328, 1748),
                        });
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
                // backConfig receives no sizes in this case, yet both config fields are pointed at
                // it, so they name the backConfig holder configure built.
                activeVideoConfig = backConfig;
                activeConfig = activeVideoConfig;
                configureVideo(4000, 3000, videoConfig, 60);
                break;
            case "in2020":
            case "in2023":
            case "in2025":
                // For the in2020 labels, group "0" is the in2010 list plus four large sizes.
                // 7680x4320 and 7680x3296 are not among them and appear only in backConfig below.
                mainCamera.addSizesToAll("0", new Size[]{
                                new Size(1920, 864),
                                new Size(2080, 960),
                                new Size(1920, 1080),
                                new Size(3264, 1468),
                                new Size(2688, 1512),
                                new Size(4000, 1800),
                                new Size(2592, 1944),
                                new Size(3840, 2160),
                                new Size(3200, 2400),
                                new Size(2448, 2448),
                                new Size(3264, 2448),
                                new Size(2976, 2976),
                                new Size(3000, 3000),
                                new Size(4000, 3000),
                                new Size(5760, 4320),
                                new Size(6016, 3384),
                                new Size(5760, 3240),
                                new Size(6016, 2776),
                });
                // backConfig group "0" gets 7680x4320 and 7680x3296, which mainCamera group "0"
                // above lacks. 7680x4320 is also the limit passed to configureVideo below.
                backConfig.addSizesToAll("0", new Size[]{
                                new Size(7680, 4320),
                                new Size(7680, 3296),
                                new Size(5760, 4320),
                                new Size(6016, 3384),
                                new Size(5760, 3240),
                                new Size(6016, 2776),
                });
                // Copied to "1", "2" and "3". The mainCamera groups "1" and "2" filled below are
                // separate lists in a different holder.
                backConfig.copyGroup("0", "1");
                backConfig.copyGroup("0","2");
                backConfig.copyGroup("0", "3");
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(1280, 720),
                        new Size(1600, 720),
                        new Size(1280, 768),
                        new Size(1600, 800),
                        new Size(1920, 822),
                        new Size(1920, 864),
                        new Size(1280, 960),
                        new Size(1080, 1080),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(1200, 1200),
                        new Size(1600, 1200),
                        new Size(2328, 1748),
                });
                // Group "2" lists 41 sizes from 4000x3000 down to 1188x540, with four large sizes
                // appended at the end, and is copied to "3".
                mainCamera.addSizesToAll("2", new Size[]{
                        new Size(4000, 3000),
                        new Size(3120, 3120),
                        new Size(4000, 2250),
                        new Size(3000, 3000),
                        new Size(3456, 2592),
                        new Size(3840, 2160),
                        new Size(3264, 2448),
                        new Size(4160, 1890), // 2.2:1
                        new Size(4160, 1872), // 2.22:1
                        new Size(3200, 2400),
                        new Size(4000, 1818),
                        new Size(3840, 1644),
                        new Size(2880, 2160),
                        new Size(3264, 1836),
                        new Size(2448, 2448),
                        new Size(2592, 1944),
                        new Size(3264, 1472),
                        new Size(3168, 1440),
                        new Size(2688, 1512),
                        new Size(1944, 1944),
                        new Size(2592, 1168),
                        new Size(2376, 1080),
                        new Size(2160, 1080),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 864),
                        new Size(1920, 822),
                        new Size(1440, 1080),
                        new Size(1200, 1200),
                        new Size(1600, 800),
                        new Size(1280, 960),
                        new Size(1080, 1080),
                        new Size(1600, 720),
                        new Size(1280, 768),
                        new Size(1280, 720),
                        new Size(1200, 540),
                        new Size(1188, 540),
                        new Size(5760, 4320),
                        new Size(6016, 3384),
                        new Size(5760, 3240),
                        new Size(6016, 2776),
                });
                mainCamera.copyGroup("2", "3");
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
                activeVideoConfig = backConfig;
                activeConfig = activeVideoConfig;
                // 60 goes with 7680x4320, the largest backConfig entry for these labels.
                configureVideo(7680, 4320, videoConfig, 60);
                break;
            case "le2100":
            case "le2101":
            case "le2103":
            case "le2105":
            case "le2110":
            case "le2111":
            case "le2113":
            case "le2115":
            case "le2120":
            case "le2121":
            case "le2123":
            case "le2125":
            case "le2127":
                // For the le21xx labels, group "0" gets 43 sizes, the same entries the 8T case
                // split across two calls, all through addSizesToAll.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720),
                        new Size(1584, 720),
                        new Size(1600, 720),
                        new Size(1024, 768),
                        new Size(1280, 768),
                        new Size(1600, 800),
                        new Size(1920, 822),
                        new Size(1920, 864),
                        new Size(1280, 960),
                        new Size(1080, 1080),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2376, 1080),
                        new Size(2592, 1168),
                        new Size(1200, 1200),
                        new Size(1600, 1200),
                        new Size(3265, 1208),
                        new Size(2304, 1296),
                        new Size(3168, 1440),
                        new Size(3264, 1472),
                        new Size(4000, 1480),
                        new Size(2688, 1512),
                        new Size(3840, 1644),
                        new Size(2304, 1728),
                        new Size(2328, 1748),
                        new Size(4000, 1800),
                        new Size(4000, 1818),
                        new Size(3264, 1836),
                        new Size(1944, 1944),
                        new Size(2592, 1944),
                        new Size(2752, 2064),
                        new Size(2880, 2160),
                        new Size(3840, 2160),
                        new Size(4000, 2250),
                        new Size(3200, 2400),
                        new Size(2448, 2448),
                        new Size(3264, 2448),
                        new Size(3280, 2464),
                        new Size(3456, 2592),
                        new Size(3840, 2880),
                        new Size(3000, 3000),
                        new Size(4000, 3000),
                });
                // This goes through addLargeSize, which calls addSecondaryAndAltSize, so 6016x3384
                // reaches only that call's lists of group "0".
                addLargeSize(6016,3384,mainCamera,"0");
                // Group "2" gets 49 sizes topped by 4096x3072, filled separately from group "0".
                mainCamera.addSizesToAll("2",new Size[] {
                        new Size(4096, 3072),
                        new Size(3072, 3072),
                        new Size(4000, 3008),
                        new Size(3008, 3008),
                        new Size(4000, 3000),
                        new Size(3000, 3000),
                        new Size(3840, 2880),
                        new Size(3456, 2592),
                        new Size(3280, 2464),
                        new Size(3264, 2448),
                        new Size(3200, 2400),
                        new Size(4000, 2250),
                        new Size(3840, 2160),
                        new Size(2880, 2160),
                        new Size(2752, 2064),
                        new Size(2592, 1944),
                        new Size(1944, 1944),
                        new Size(4096, 1862),
                        new Size(4096, 1840),
                        new Size(3264, 1836),
                        new Size(4000, 1818),
                        new Size(4000, 1800),
                        new Size(2328, 1748),
                        new Size(2304, 1728),
                        new Size(3840, 1644),
                        new Size(2688, 1512),
                        new Size(3264, 1472),
                        new Size(3168, 1440),
                        new Size(2560, 1440),
                        new Size(2304, 1296),
                        new Size(3264, 1208),
                        new Size(1600, 1200),
                        new Size(1200, 1200),
                        new Size(2592, 1168),
                        new Size(2376, 1080),
                        new Size(2160, 1080),
                        new Size(2048, 1080),
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1080, 1080),
                        new Size(1280, 960),
                        new Size(1920, 864),
                        new Size(1920, 822),
                        new Size(1600, 800),
                        new Size(1280, 768),
                        new Size(1024, 768),
                        new Size(1600, 720),
                        new Size(1584, 720),
                        new Size(1280, 720),
                });
                // Only the names oneplus9pro and oneplus9 get these extra sizes. Other le21xx
                // devices still point both config fields at backConfig below without adding to it.
                if (name.equalsIgnoreCase("oneplus9pro") || name.equalsIgnoreCase("oneplus9")) {
                    backConfig.addSizesToAll("0",new Size[] {
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                            new Size(6016, 3384),
                            new Size(5760, 4320),
                            new Size(5760, 3240),
                    });
                    // The copy to "2" runs before the two mainCamera calls, which write to a
                    // different holder.
                    backConfig.copyGroup("0", "2");
                    mainCamera.addSizesToAll("0",new Size[] {
                            new Size(6016, 3384),
                            new Size(5760, 3240),
                    });
                    mainCamera.addSizesToAll("2",new Size[] {
                            new Size(6016, 3384),
                            new Size(5760, 3240),
                    });
                }
                activeVideoConfig = backConfig;
                activeConfig = activeVideoConfig;
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
                // This gives 120 with 7680x4320 for every le21xx label, whether or not the name
                // test put 7680x4320 into backConfig.
                configureVideo(7680, 4320, videoConfig, 120);
                break;
            case "mt2110":
            case "mt2111":
                // The mt2110 labels put 48 sizes, up to 6016x3384, into group "0".
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1024, 768),
                        new Size(1280, 720),
                        new Size(1280, 768),
                        new Size(1584, 720),
                        new Size(1600, 720),
                        new Size(1608, 720),
                        new Size(1080, 1080),
                        new Size(1280, 960),
                        new Size(1600, 800),
                        new Size(1200, 1200),
                        new Size(1440, 1080),
                        new Size(1920, 860),
                        new Size(1920, 864),
                        new Size(1600, 1200),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2376, 1018),
                        new Size(2400, 1080),
                        new Size(2412, 1080),
                        new Size(2520, 1080),
                        new Size(1920, 1440),
                        new Size(2304, 1296),
                        new Size(2560, 1440),
                        new Size(1944, 1944),
                        new Size(2328, 1746),
                        new Size(2328, 1728),
                        new Size(2752, 1548),
                        new Size(3216, 1440),
                        new Size(2592, 1944),
                        new Size(2752, 2064),
                        new Size(3264, 1836),
                        new Size(2464, 2464),
                        new Size(3840, 1644),
                        new Size(3840, 1728),
                        new Size(4000, 1790),
                        new Size(4096, 1840),
                        new Size(3200, 2400),
                        new Size(3264, 2448),
                        new Size(3280, 2464),
                        new Size(3840, 2160),
                        new Size(3000, 3000),
                        new Size(4000, 2250),
                        new Size(3072, 3072),
                        new Size(4096, 2304),
                        new Size(4000, 3000),
                        new Size(4096, 3072),
                        new Size(5760, 3240),
                        new Size(6016, 3384),
                });
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
                // This is the mainCamera group "0" list above minus its four largest entries:
                // 4000x3000, 4096x3072, 5760x3240 and 6016x3384. The largest sizes left are
                // 4096x2304 and 3072x3072, both 9,437,184 pixels. It goes through addPrimaryAndAltSizes, not
                // addSizesToAll.
                nightSizes.addPrimaryAndAltSizes("0", new Size[]{
                        new Size(1024, 768),
                        new Size(1280, 720),
                        new Size(1280, 768),
                        new Size(1584, 720),
                        new Size(1600, 720),
                        new Size(1608, 720),
                        new Size(1080, 1080),
                        new Size(1280, 960),
                        new Size(1600, 800),
                        new Size(1200, 1200),
                        new Size(1440, 1080),
                        new Size(1920, 860),
                        new Size(1920, 864),
                        new Size(1600, 1200),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2376, 1018),
                        new Size(2400, 1080),
                        new Size(2412, 1080),
                        new Size(2520, 1080),
                        new Size(1920, 1440),
                        new Size(2304, 1296),
                        new Size(2560, 1440),
                        new Size(1944, 1944),
                        new Size(2328, 1746),
                        new Size(2328, 1728),
                        new Size(2752, 1548),
                        new Size(3216, 1440),
                        new Size(2592, 1944),
                        new Size(2752, 2064),
                        new Size(3264, 1836),
                        new Size(2464, 2464),
                        new Size(3840, 1644),
                        new Size(3840, 1728),
                        new Size(4000, 1790),
                        new Size(4096, 1840),
                        new Size(3200, 2400),
                        new Size(3264, 2448),
                        new Size(3280, 2464),
                        new Size(3840, 2160),
                        new Size(3000, 3000),
                        new Size(4000, 2250),
                        new Size(3072, 3072),
                        new Size(4096, 2304),
                });
                // backConfig gets four large sizes, led by 7680x4320, before both config fields
                // are repointed to it.
                backConfig.addSizesToAll("0",new Size[]{
                                new Size(7680, 4320),
                                new Size(7680, 3296),
                                new Size(6016, 3384),
                                new Size(5760, 4320),
                        });
                activeVideoConfig = backConfig;
                activeConfig = activeVideoConfig;
                // 120 goes with 7680x4320.
                configureVideo(7680, 4320, videoConfig, 120);
                break;
            case "ne2210":
            case "ne2211":
            case "ne2213":
            case "ne2215":
            case "ne2217":
                // The ne22xx labels get 23 sizes topped by 4000x3008, which at 12,032,000 pixels
                // is also the size configureVideo uses below.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(4000, 3008),
                        new Size(4000, 2252),
                        new Size(3840, 2160),
                        new Size(3280, 2464),
                        new Size(3264, 2448),
                        new Size(4000, 1792),
                        new Size(3840, 1644),
                        new Size(2592, 1944),
                        new Size(3216, 1440),
                        new Size(2560, 1440),
                        new Size(1920, 1440),
                        new Size(2520, 1080),
                        new Size(2412, 1080),
                        new Size(2160, 1080),
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1200, 1200),
                        new Size(1600, 800),
                        new Size(1280, 960),
                        new Size(1080, 1080),
                        new Size(1608, 720),
                        new Size(1280, 720),
                        new Size(1024, 768),
                });
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
                configureVideo(4000, 3008, videoConfig, 120);
                break;
            case "oneplusnordce":
                // The label is compared against the lower-cased Build.MODEL. Groups "0" and "1"
                // get the same eleven sizes from two calls, with no alias or profile change.
                mainCamera.addSizesToAll("0",new Size[]{
                                new Size(1280, 720),
                                new Size(1584, 720),
                                new Size(1600, 720),
                                new Size(1024, 768),
                                new Size(1280, 768),
                                new Size(1600, 800),
                                new Size(1920, 822),
                                new Size(1920, 864),
                                new Size(1280, 960),
                                new Size(1440, 1080),
                                new Size(1920, 1080),
                        });
                mainCamera.addSizesToAll("1",new Size[]{
                                new Size(1280, 720),
                                new Size(1584, 720),
                                new Size(1600, 720),
                                new Size(1024, 768),
                                new Size(1280, 768),
                                new Size(1600, 800),
                                new Size(1920, 822),
                                new Size(1920, 864),
                                new Size(1280, 960),
                                new Size(1440, 1080),
                                new Size(1920, 1080),
                        });
                break;
            default:
                break;
        }
        // Name blocks run after the switch, so a matching name adds to whatever the Build.MODEL
        // case already put into the holders. This block also returns and skips the remaining name
        // tests.
        if (name.equalsIgnoreCase("oneplus115g")) {
            // Twenty-seven sizes up to 4096x3072 go into "0", then two large ones through
            // addPrimaryAndAltSizes, and only after both calls is "0" copied to "2".
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(4096, 3072),
                    new Size(4000, 3000),
                    new Size(3840, 2160),
                    new Size(3280, 2464),
                    new Size(3136, 2352),
                    new Size(3840, 1644),
                    new Size(3136, 1760),
                    new Size(3216, 1440),
                    new Size(2304, 1728),
                    new Size(2560, 1440),
                    new Size(2304, 1296),
                    new Size(1920, 1440),
                    new Size(2520, 1080),
                    new Size(2412, 1080),
                    new Size(2304, 1032),
                    new Size(2160, 1080),
                    new Size(1920, 1080),
                    new Size(1640, 1232),
                    new Size(1440, 1080),
                    new Size(1640, 928),
                    new Size(1200, 1200),
                    new Size(1600, 800),
                    new Size(1280, 960),
                    new Size(1080, 1080),
                    new Size(1608, 720),
                    new Size(1280, 720),
                    new Size(1024, 768),
            });
            mainCamera.addPrimaryAndAltSizes("0", new Size[]{
                    new Size(6016, 3384),
                    new Size(5760, 3240),
            });
            mainCamera.copyGroup("0", "2");
            activeCamera = mainCamera;
            activeCameraAlias = activeCamera;
            // backConfig gets six large sizes and is copied to "2". Both config fields then name
            // it.
            backConfig.addSizesToAll("0", new Size[]{
                    new Size(5760, 3240),
                    new Size(5760, 4320),
                    new Size(6016, 4512),
                    new Size(5792, 4344),
                    new Size(7680, 4320),
                    new Size(7680, 3296),
            });
            backConfig.copyGroup("0", "2");
            activeVideoConfig = backConfig;
            activeConfig = activeVideoConfig;
            // frame rate paired with the largest video size allowed at it
            Integer integer = 30;
            Size size33 = new Size(7680, 4320);
            Integer integer1 = 60;
            Size size34 = new Size(6016, 3384);
            Integer integer2 = 240;
            Size size35 = new Size(3840, 2160);
            // Higher rates pair with fewer pixels. 7680x4320 is 33,177,600 pixels at 30, 6016x3384
            // is 20,358,144 at 60, and 3840x2160 is 8,294,400 at 240. This branch never calls
            // configureVideo, so these pairs are the only limits it sets.
            maxSizeProfile.applyConfig(integer, size33, integer1, size34, integer2, size35);
            return;
        }
        // OnePlus 12 gets one size in each of groups "0", "1", "3", "4" and "5", with "1" at
        // 3280x2464. The six large sizes then go through addSecondaryAndAltSizes for "0", "1", "3"
        // and "4" only, not "5".
        if (name.equalsIgnoreCase("oneplus12")) {
            addSizeToAll(4096, 3072, mainCamera,"0");
            addSizeToAll(3280, 2464, mainCamera,"1");
            addSizeToAll(4000, 3000, mainCamera,"3");
            addSizeToAll(4096, 3072, mainCamera,"4");
            addSizeToAll(4096, 3072, mainCamera,"5");

            // The six-size array is written out four times here. The oneplus13 block below passes
            // the same sizes through one shared array.
            mainCamera.addSecondaryAndAltSizes("0", new Size[]{
                            new Size(5760, 3240),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                    }
            );
            mainCamera.addSecondaryAndAltSizes("1",new Size[]{
                            new Size(5760, 3240),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                    }
            );
            mainCamera.addSecondaryAndAltSizes("3",new Size[]{
                            new Size(5760, 3240),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                    }
            );
            mainCamera.addSecondaryAndAltSizes("4",new Size[]{
                            new Size(5760, 3240),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                    }
            );
            activeCamera = mainCamera;
            activeCameraAlias = activeCamera;
            // This becomes applyConfig(480, 7680x4320). maxSizeProfile is passed directly, which
            // is the same object videoConfig names.
            configureVideo(7680, 4320, maxSizeProfile, 480);
            return;
        }
        // This differs from the oneplus12 block in three ways. There is no group "4", the large
        // sizes go to backConfig rather than mainCamera, and the last argument to configureVideo
        // is 60, not 480.
        if (name.equalsIgnoreCase("oneplus12r5g")) {
            // OnePlus 12R 5G fills the mainCamera groups, minus "4", before the aliases are set.
            // It then adds large sizes to backConfig only.
            addSizeToAll(4096, 3072, mainCamera,"0");
            addSizeToAll(3280, 2464, mainCamera,"1");
            addSizeToAll(4000, 3000, mainCamera,"3");
            addSizeToAll(4096, 3072, mainCamera,"5");
            activeCamera = mainCamera;
            activeCameraAlias = activeCamera;

            backConfig.addSecondaryAndAltSizes("0", new Size[]{
                            new Size(5760, 3240),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                    }
            );
            activeVideoConfig = backConfig;
            activeConfig = activeVideoConfig;
            configureVideo(7680, 4320, maxSizeProfile, 60);
            return;
        }
        // The last name test has no return because nothing follows it in the method.
        if (name.equalsIgnoreCase("oneplus13") || name.equalsIgnoreCase("oneplus13r") || name.equalsIgnoreCase("oneplus13t")) {
            Size[] largeSizes = {
                new Size(5760, 3240),    // 16:9
                new Size(5760, 4320),    // 4:3
                new Size(6016, 4512),    // 4:3
                new Size(5792, 4344),    // 4:3
                new Size(7680, 4320),    // 16:9
                new Size(7680, 3296)     // 7:3
            };

            addSizeToAll(4096, 3072, mainCamera,"0");
            addSizeToAll(3280, 2464, mainCamera,"1");
            addSizeToAll(4000, 3000, mainCamera,"3");
            addSizeToAll(4096, 3072, mainCamera,"4");
            addSizeToAll(4096, 3072, mainCamera,"5");

            // One array is passed to all four calls.
            mainCamera.addSecondaryAndAltSizes("0", largeSizes);
            mainCamera.addSecondaryAndAltSizes("1", largeSizes);
            mainCamera.addSecondaryAndAltSizes("3", largeSizes);
            mainCamera.addSecondaryAndAltSizes("4", largeSizes);

            activeCamera = mainCamera;
            activeCameraAlias = activeCamera;
            // 480 goes with 7680x4320, as for oneplus12.
            configureVideo(7680, 4320, maxSizeProfile, 480);
        }
    }

    // Registers extra camera sizes for specific device models, then for specific device names.
    public static void configureForDevice2(String model) {
        // OPPO handling switches on the lower-cased Build.MODEL, then tests the model argument.
        // Both parts can apply to one device, and the second part's profile call comes later.
        switch (Build.MODEL.toLowerCase(Locale.ROOT)) {
            case "cph2025":
            case "cph2023":
                // The fully qualified android.util.Size is the same class as the imported Size.
                // cph2025 and cph2023 add four sizes and repoint the aliases, with no profile
                // call.
                mainCamera.addSizesToAll("0", new android.util.Size[]{new android.util.Size(1920, 1080),
                                new android.util.Size(2160, 1080),
                                new android.util.Size(3264, 1836),
                                new android.util.Size(3840, 2160)});
                activeCameraAlias = activeCamera = mainCamera;
                break;

            case "opg03":
            case "cph2173":
            case "peem00":
                // opg03, cph2173 and peem00 share a 44-size list up to 4096x3072, and the profile
                // call below uses that same top size.
                mainCamera.addSizesToAll("0", new android.util.Size[]{
                        new android.util.Size(1280, 720),
                        new android.util.Size(1584, 720),
                        new android.util.Size(1600, 720),
                        new android.util.Size(1608, 720),
                        new android.util.Size(1024, 768),
                        new android.util.Size(1280, 768), new android.util.Size(1600, 800),
                        new android.util.Size(1920, 860), new android.util.Size(1920, 864),
                        new android.util.Size(1280, 960),
                        new android.util.Size(2376, 1018),
                        new android.util.Size(1080, 1080),
                        new android.util.Size(1440, 1080),
                        new android.util.Size(1920, 1080),
                        new android.util.Size(2160, 1080),
                        new android.util.Size(2400, 1080),
                        new android.util.Size(2412, 1080),
                        new android.util.Size(2520, 1080),
                        new android.util.Size(1200, 1200),
                        new android.util.Size(1600, 1200),
                        new android.util.Size(2304, 1296),
                        new android.util.Size(1920, 1440),
                        new android.util.Size(2560, 1440),
                        new android.util.Size(3216, 1440),
                        new android.util.Size(2752, 1548),
                        new android.util.Size(2304, 1728),
                        new android.util.Size(2328, 1746),
                        new android.util.Size(4000, 1790),
                        new android.util.Size(4096, 1834),
                        new android.util.Size(3264, 1836),
                        new android.util.Size(1944, 1944),
                        new android.util.Size(2592, 1944),
                        new android.util.Size(2752, 2064),
                        new android.util.Size(3840, 2160),
                        new android.util.Size(4000, 2250),
                        new android.util.Size(4096, 2304),
                        new android.util.Size(3200, 2400),
                        new android.util.Size(3264, 2448),
                        new android.util.Size(2464, 2464),
                        new android.util.Size(3280, 2464),
                        new android.util.Size(3000, 3000),
                        new android.util.Size(4000, 3000),
                        new android.util.Size(3072, 3072),
                        new android.util.Size(4096, 3072)});
                activeCameraAlias = activeCamera = mainCamera;
                maxSizeProfile.applyConfig(60, new android.util.Size(4096, 3072), null, null, null, null);
                break;

            case "cph2305":
                // cph2305 uses that list with five large sizes up to 7680x4320 appended, 49 in
                // all, and gives backConfig the same five.
                mainCamera.addSizesToAll("0", new android.util.Size[]{
                        new android.util.Size(1280, 720),
                        new android.util.Size(1584, 720),
                        new android.util.Size(1600, 720),
                        new android.util.Size(1608, 720),
                        new android.util.Size(1024, 768),
                        new android.util.Size(1280, 768),
                        new android.util.Size(1600, 800),
                        new android.util.Size(1920, 860),
                        new android.util.Size(1920, 864),
                        new android.util.Size(1280, 960),
                        new android.util.Size(2376, 1018),
                        new android.util.Size(1080, 1080),
                        new android.util.Size(1440, 1080),
                        new android.util.Size(1920, 1080),
                        new android.util.Size(2160, 1080),
                        new android.util.Size(2400, 1080),
                        new android.util.Size(2412, 1080),
                        new android.util.Size(2520, 1080),
                        new android.util.Size(1200, 1200),
                        new android.util.Size(1600, 1200),
                        new android.util.Size(2304, 1296),
                        new android.util.Size(1920, 1440),
                        new android.util.Size(2560, 1440),
                        new android.util.Size(3216, 1440),
                        new android.util.Size(2752, 1548),
                        new android.util.Size(2304, 1728),
                        new android.util.Size(2328, 1746),
                        new android.util.Size(4000, 1790),
                        new android.util.Size(4096, 1834),
                        new android.util.Size(3264, 1836),
                        new android.util.Size(1944, 1944),
                        new android.util.Size(2592, 1944),
                        new android.util.Size(2752, 2064),
                        new android.util.Size(3840, 2160),
                        new android.util.Size(4000, 2250),
                        new android.util.Size(4096, 2304),
                        new android.util.Size(3200, 2400),
                        new android.util.Size(3264, 2448),
                        new android.util.Size(2464, 2464),
                        new android.util.Size(3280, 2464),
                        new android.util.Size(3000, 3000),
                        new android.util.Size(4000, 3000),
                        new android.util.Size(3072, 3072),
                        new android.util.Size(4096, 3072),
                        new android.util.Size(5760, 3240),
                        new android.util.Size(6016, 3384),
                        new android.util.Size(5760, 4320),
                        new android.util.Size(7680, 3296),
                        new android.util.Size(7680, 4320)});
                backConfig.addSizesToAll("0", new android.util.Size[]{
                        new android.util.Size(5760, 3240),
                        new android.util.Size(6016, 3384),
                        new android.util.Size(5760, 4320),
                        new android.util.Size(7680, 3296),
                        new android.util.Size(7680, 4320)});
                activeCameraAlias = activeCamera = mainCamera;
                // Right to left again: activeConfig takes backConfig first, then activeVideoConfig
                // takes activeConfig.
                activeVideoConfig = activeConfig = backConfig;
                maxSizeProfile.applyConfig(240, new android.util.Size(7680, 4320), null, null, null, null);
                break;

            case "cph2159":
                // cph2159 builds group "0" with one list call and five single-size calls. It makes
                // no profile call.
                mainCamera.addSizesToAll("0", new android.util.Size[]{
                        new android.util.Size(1024, 768),
                        new android.util.Size(1280, 720),
                        new android.util.Size(1600, 720),
                        new android.util.Size(1140, 1080),
                        new android.util.Size(1600, 1200),
                        new android.util.Size(1920, 1080),
                        new android.util.Size(1920, 1440)});
                addSizeToAll(2304, 1728, mainCamera, "0");
                addSizeToAll(3264, 1472, mainCamera, "0");
                // The assignment inside the argument runs first, so this call and the two after it
                // write to mainCamera through activeCamera. The alias follows afterwards.
                addSizeToAll(2592, 1944, activeCamera = mainCamera, "0");
                addSizeToAll(2448, 2448, activeCamera, "0");
                addSizeToAll(3264, 1840, activeCamera, "0");
                activeCameraAlias = activeCamera;
                break;

            default:
                break;
        }

        // Find X6 Pro puts 4096x3072 plus five large sizes into mainCamera "0" and copies it to
        // "3". backConfig gets the five large sizes and is copied to "3" as well.
        if (model.equalsIgnoreCase("oppofindx6pro")) {
            addSizeToAll(4096, 3072, mainCamera, "0");
            mainCamera.addSizesToAll("0", new android.util.Size[]{new android.util.Size(5760, 3240),
                    new android.util.Size(6016, 3384),
                    new android.util.Size(5760, 4320),
                    new android.util.Size(7680, 3296),
                    new android.util.Size(7680, 4320)});
            mainCamera.copyGroup("0", "3");
            backConfig.addSizesToAll("0", new android.util.Size[]{new android.util.Size(5760, 3240),
                    new android.util.Size(6016, 3384),
                    new android.util.Size(5760, 4320),
                    new android.util.Size(7680, 3296),
                    new android.util.Size(7680, 4320)});
            backConfig.copyGroup("0", "3");

            activeCameraAlias = activeCamera = mainCamera;
            activeVideoConfig = activeConfig = backConfig;
            maxSizeProfile.applyConfig(240, new android.util.Size(7680, 4320), null, null, null, null);
        } else if (model.equalsIgnoreCase("oppofindx5")) {
            // Find X5 and Find X8 Ultra use the same shape without the copies and without the
            // large sizes in mainCamera.
            addSizeToAll(4096, 3072, mainCamera, "0");
            activeCameraAlias = activeCamera = mainCamera;
            backConfig.addSizesToAll("0", new android.util.Size[]{new android.util.Size(5760, 3240),
                    new android.util.Size(6016, 3384),
                    new android.util.Size(5760, 4320),
                    new android.util.Size(7680, 3296),
                    new android.util.Size(7680, 4320)});
            activeVideoConfig = activeConfig = backConfig;
            maxSizeProfile.applyConfig(240, new android.util.Size(7680, 4320), null, null, null, null);
        } else if (model.equalsIgnoreCase("oppofindx8ultra")) {
            addSizeToAll(4096, 3072, mainCamera, "0");
            activeCameraAlias = activeCamera = mainCamera;
            backConfig.addSizesToAll("0", new android.util.Size[]{new android.util.Size(5760, 3240),
                    new android.util.Size(6016, 3384),
                    new android.util.Size(5760, 4320),
                    new android.util.Size(7680, 3296),
                    new android.util.Size(7680, 4320)});
            activeVideoConfig = activeConfig = backConfig;
            maxSizeProfile.applyConfig(240, new android.util.Size(7680, 4320), null, null, null, null);
        }
    }

    // Registers the capture sizes known to work on specific device models.
    public static void configureDeviceSizes(String deviceName) {
        // Realme handling switches on the lower-cased Build.MODEL. Several cases fill mainCamera
        // without repointing the aliases, so activeCamera can stay the separate holder configure
        // built.
        String model = Build.MODEL;
        switch (model.toLowerCase(Locale.ROOT)) {
            case "rmx2001":
                mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 1080), new Size(1280, 720)});
                activeCamera = activeCameraAlias = mainCamera;
                break;
            case "rmx2170":
                // rmx2170 adds fifteen sizes with no alias change and no profile call.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720), new Size(1600, 720), new Size(1024, 768),
                        new Size(1280, 960), new Size(1080, 1080), new Size(1440, 1080),
                        new Size(1920, 1080), new Size(2160, 1080), new Size(2400, 1080),
                        new Size(1200, 1200), new Size(1600, 1200), new Size(1920, 1440),
                        new Size(3264, 1472), new Size(2304, 1728), new Size(2592, 1944)});
                break;
            case "rmx2202":
            case "rmx3366":
                // rmx2202 and rmx3366 add 44 sizes up to 4096x3072 and call the profile with 240
                // and that size. The aliases are not repointed.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(4096, 3072), new Size(4096, 2304), new Size(4096, 1840),
                        new Size(4000, 3000), new Size(4000, 2256), new Size(4000, 1800),
                        new Size(3840, 2160), new Size(3840, 1644), new Size(3456, 2592),
                        new Size(3280, 2464), new Size(3280, 1848), new Size(3280, 1480),
                        new Size(3264, 2448), new Size(3264, 1836), new Size(3200, 2400),
                        new Size(3168, 1358), new Size(3072, 3072), new Size(3000, 3000),
                        new Size(2592, 1944), new Size(2464, 2464), new Size(2448, 2448),
                        new Size(2400, 1080), new Size(2400, 1028), new Size(2376, 1018),
                        new Size(2592, 1168), new Size(2304, 1728), new Size(2160, 1080),
                        new Size(1944, 1944), new Size(1920, 1440), new Size(1920, 1080),
                        new Size(1920, 864), new Size(1920, 860), new Size(1600, 1200),
                        new Size(1600, 800), new Size(1600, 720), new Size(1584, 720),
                        new Size(1536, 1152), new Size(1440, 1080), new Size(1280, 960),
                        new Size(1280, 768), new Size(1280, 720), new Size(1200, 1200),
                        new Size(1080, 1080), new Size(1024, 768)});
                maxSizeProfile.applyConfig(240, new Size(4096, 3072), null, null, null, null);
                break;
            case "rmx3301":
            case "rmx3312":
            case "rmx3551":
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(4096, 3072), new Size(4080, 3060), new Size(4000, 3000),
                        new Size(4096, 2304), new Size(3072, 3072), new Size(4080, 3060),
                        new Size(4080, 2304), new Size(3060, 3060), new Size(4000, 2250),
                        new Size(3840, 2160), new Size(3280, 2464), new Size(3264, 2448),
                        new Size(3200, 2400), new Size(4096, 1834), new Size(4080, 1834),
                        new Size(4000, 1790), new Size(3840, 1644), new Size(2464, 2464),
                        new Size(3264, 1836), new Size(2752, 2064), new Size(2592, 1944),
                        new Size(3216, 1440), new Size(2752, 1548), new Size(2328, 1746),
                        new Size(2304, 1728), new Size(1944, 1944), new Size(2560, 1440),
                        new Size(2304, 1296), new Size(1920, 1440), new Size(2520, 1080),
                        new Size(2412, 1080), new Size(2400, 1080), new Size(2376, 1018),
                        new Size(2160, 1080), new Size(1920, 1080), new Size(1600, 1200),
                        new Size(1920, 864), new Size(1920, 860), new Size(1440, 1080),
                        new Size(1200, 1200), new Size(1312, 984), new Size(1600, 800),
                        new Size(1280, 960), new Size(1080, 1080), new Size(1608, 720),
                        new Size(1600, 720), new Size(1584, 720), new Size(1280, 768),
                        new Size(1280, 720), new Size(1024, 768), new Size(960, 720)});
                // All three labels get 240 with 4096x3072 here. rmx3551 then makes a second call
                // below.
                maxSizeProfile.applyConfig(240, new Size(4096, 3072), null, null, null, null);
                // Among the three labels sharing this case, the test is true only for rmx3551.
                if (model.toLowerCase(Locale.ROOT).equalsIgnoreCase("rmx3551")) {
                    backConfig.addSizesToAll("0",
                            new Size[]{new Size(5760, 3240), new Size(6016, 3384), new Size(5760, 4320),
                            new Size(7680, 3296), new Size(7680, 4320)});
                    activeConfig = activeVideoConfig = backConfig;
                    // This overrides the 4096x3072 applyConfig call a few lines above. rmx3551
                    // therefore ends with a 7680x4320 maximum, while rmx3301 and rmx3312 keep
                    // 4096x3072.
                    maxSizeProfile.applyConfig(240, new Size(7680, 4320), null, null, null, null);
                }
                // This runs for all three labels after the rmx3551 test.
                activeCamera = activeCameraAlias = mainCamera;
                break;
            case "rmx3363":
                // rmx3363 adds 27 sizes, with no alias or profile change.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(4096, 3072), new Size(2752, 1548), new Size(2592, 1944),
                        new Size(2464, 2464), new Size(2448, 2448), new Size(2400, 1080),
                        new Size(2400, 1028), new Size(2304, 1728), new Size(2304, 1296),
                        new Size(2160, 1080), new Size(1944, 1944), new Size(1920, 1440),
                        new Size(1920, 1080), new Size(1920, 864), new Size(1632, 918),
                        new Size(1600, 1200), new Size(1600, 800), new Size(1600, 720),
                        new Size(1440, 1080), new Size(1280, 960), new Size(1280, 768),
                        new Size(1280, 720), new Size(1200, 1200), new Size(1080, 1080),
                        new Size(1024, 768), new Size(960, 1080), new Size(960, 720)});
                break;
            case "rmx3370":
                // rmx3370 gets a group "0" list up to 4608x3456, then two large sizes in
                // backConfig.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(4608, 3456), new Size(4608, 2592), new Size(4608, 2080),
                        new Size(4000, 3000), new Size(4000, 2250), new Size(4000, 1818),
                        new Size(4000, 1800), new Size(3840, 2160), new Size(3840, 1644),
                        new Size(3456, 3456), new Size(3456, 2592), new Size(3264, 2448),
                        new Size(3264, 1836), new Size(3200, 2400), new Size(3200, 1440),
                        new Size(3000, 3000), new Size(2592, 1944), new Size(2520, 1080),
                        new Size(2448, 2448), new Size(2400, 1080), new Size(2328, 1748),
                        new Size(2592, 1168), new Size(2304, 1728), new Size(2304, 1296),
                        new Size(2304, 1046), new Size(2160, 1080), new Size(1944, 1944),
                        new Size(1920, 1440), new Size(1920, 1080), new Size(1920, 864),
                        new Size(1600, 1200), new Size(1600, 800), new Size(1600, 720),
                        new Size(1584, 720), new Size(1440, 1080), new Size(1280, 960),
                        new Size(1280, 768), new Size(1024, 768), new Size(1280, 720),
                        new Size(1200, 1200), new Size(1080, 1080), new Size(960, 1080),
                        new Size(960, 720)});
                addSizeToAll(5760, 3240, backConfig, "0");
                addSizeToAll(7680, 4320, backConfig, "0");
                // Unlike the rmx3551 path, this case makes no applyConfig call. The maximum stays at
                // whatever earlier code left, which is 4096x3072 if nothing else has changed it.
                activeConfig = activeVideoConfig = backConfig;
                break;
            case "rmx3700":
                // rmx3700 adds no sizes, only a 3840x2160 limit on "0" and a profile call with 240
                // and the same size.
                applyMaxSize(3840, 2160, mainCamera, "0");
                maxSizeProfile.applyConfig(240, new Size(3840, 2160), null, null, null, null);
                break;
            case "rmx3706":
                // rmx3706 limits "0" to 4096x3072 and calls the profile with 240 and 7680x4320.
                // backConfig is not filled for this label.
                applyMaxSize(4096, 3072, mainCamera, "0");
                maxSizeProfile.applyConfig(240, new Size(7680, 4320), null, null, null, null);
                break;
            case "rmx3709":
                // rmx3709 sets an "all" limit and gives backConfig five large sizes. activeConfig
                // and activeVideoConfig are not repointed in this case.
                applyMaxSize(4096, 3072, mainCamera, "all");
                backConfig.addSizesToAll("0",
                        new Size[]{new Size(5760, 3240), new Size(6016, 3384), new Size(5760, 4320),
                        new Size(7680, 3296), new Size(7680, 4320)});
                maxSizeProfile.applyConfig(240, new Size(7680, 4320), null, null, null, null);
                break;
            case "rmx2063l1":
                // rmx2063l1 adds ten small sizes and nothing else.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1920, 1080), new Size(1600, 1200), new Size(1600, 720),
                        new Size(1440, 1080), new Size(1280, 960), new Size(1024, 768),
                        new Size(1280, 720), new Size(1200, 1200), new Size(1152, 864),
                        new Size(1080, 1080)});
                break;
            default:
                break;
        }
        // This runs after the switch for every model. For a matching deviceName, its sizes stack
        // on top of any per-model ones, and its applyConfig call replaces whatever maximum the
        // switch set. deviceName must be non-null, since equalsIgnoreCase is called on it.
        if (deviceName.equalsIgnoreCase("realmegt7pro")) {
            applyMaxSize(4096, 3072, mainCamera, "all");
            backConfig.addSizesToAll("0",
                    new Size[]{new Size(5760, 3240), new Size(6016, 3384), new Size(5760, 4320), new Size(7680, 3296),
                    new Size(7680, 4320)});
            maxSizeProfile.applyConfig(240, new Size(7680, 4320), null, null, null, null);
        }
    }

    public static MultiHolder frontConfig;
    // Registers the supported sizes and frame-rate profiles for the current device model
    public static void configureForModel(String device) {
        // Samsung handling tests substrings of Build.MODEL in an else-if chain, and tests the
        // device argument only when none matched. The flags stored by configure choose the
        // sub-paths.
        String modelName = Build.MODEL;
        // sm-n77 gets eleven group "0" sizes through addPrimaryAndAltSizes, copied to "52", then
        // five sizes each in "1" and "3". The aliases are untouched.
        if (modelName.toLowerCase(Locale.ROOT).contains("sm-n77")) {
            mainCamera.addPrimaryAndAltSizes("0", new Size[]{new Size(4032, 2268), new Size(4032, 1816), new Size(3024, 3024), new Size(3840, 2160), new Size(2400, 1080), new Size(1920, 1440), new Size(1920, 1080), new Size(1920, 864), new Size(1440, 1080), new Size(1280, 720), new Size(1088, 1088)});
            mainCamera.copyGroup("0", "52");
            mainCamera.addPrimaryAndAltSizes("1", new Size[]{new Size(3264, 1836), new Size(2400, 1080), new Size(1920, 1080), new Size(1920, 864), new Size(1280, 720)});
            mainCamera.addPrimaryAndAltSizes("3", new Size[]{new Size(2640, 1488), new Size(2640, 1188), new Size(1968, 1968), new Size(2400, 1080), new Size(1920, 1440)});
            // 60 goes with 4032x3024, a size not in these lists, whose largest is 4032x2268.
            maxSizeProfile.applyConfig(60, new Size(4032, 3024), null, null, null, null);

        } else if (modelName.toLowerCase(Locale.ROOT).contains("sm-n97") || modelName.toLowerCase(Locale.ROOT).contains("sm-g97")) {
            // This reads the static flag that configure set from _lowLatency.
            if (lowLatency) {
                // One size goes through addPrimaryAndSecondarySize and one through
                // addSecondarySize, and the profile call follows with 120 and 4608x3456.
                mainCamera.addPrimaryAndSecondarySize("0", new Size(1920, 1080));
                mainCamera.addSecondarySize("0", new Size(2560, 1440));
                maxSizeProfile.applyConfig(120, new Size(4608, 3456), null, null, null, null);
            } else {
                // Ten sizes up to 3840x2160 and 3264x2448 go into "0", and group "1" gets two more
                // through addSize below.
                mainCamera.addPrimaryAndAltSizes("0", new Size[]{new Size(1920, 1080), new Size(2288, 1080), new Size(1088, 1088), new Size(2048, 1152), new Size(2560, 1440), new Size(3264, 1836), new Size(2160, 2160), new Size(2880, 2160), new Size(3840, 2160), new Size(3264, 2448)});
                // addSize takes width, height, holder and group id. The holder's
                // own addPrimaryAndAltSizes method takes the group id first.
                addSize(1920, 1080, mainCamera, "1");
                addSize(2560, 1440, mainCamera, "1");
                // Only when configured is true does this path touch the profile. It pairs 30 and
                // 120 each with 4608x3456 and leaves the middle pair null.
                if (configured) {
                    maxSizeProfile.applyConfig(30, new Size(4608, 3456), null, null, 120, new Size(4608, 3456));
                }
            }
        }
        else if (modelName.toLowerCase(Locale.ROOT).contains("sm-g98") || modelName.toLowerCase(Locale.ROOT).contains("scg01") || modelName.toLowerCase(Locale.ROOT).contains("sc-51a") || modelName.toLowerCase(Locale.ROOT).contains("sm-n98") || modelName.toLowerCase(Locale.ROOT).contains("sm-g78") || modelName.toLowerCase(Locale.ROOT).contains("sm-gm78")) {
            // sm-g98, scg01, sc-51a, sm-n98, sm-g78 and sm-gm78 share this branch. Because
            // contains is used, any suffix after a prefix still matches.
            if (lowLatency) {
                // Only the first four prefixes get these group "0" sizes. The sm-g78 pair gets
                // groups "1" and "3" further down instead.
                if (modelName.toLowerCase(Locale.ROOT).contains("sm-g98") || modelName.toLowerCase(Locale.ROOT).contains("scg01") || modelName.toLowerCase(Locale.ROOT).contains("sc-51a") || modelName.toLowerCase(Locale.ROOT).contains("sm-n98")) {
                    mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 1080), new Size(3840, 2160)});
                    mainCamera.addSecondaryAndAltSize("0", new Size(2560, 1440));
                }

                // In low-latency mode, group "52" gets 7680x4320 through addPrimaryAndAltSize. The
                // non-low-latency path adds it with addSize instead.
                addSize(7680, 3296, activeVideoConfig, "52");
                // 7680x3296 goes in through addSize and 7680x4320 through addPrimaryAndAltSize,
                // both in group "52" of activeVideoConfig.
                activeVideoConfig.addPrimaryAndAltSize("52", new Size(7680, 4320));
                maxSizeProfile.applyConfig(120, new Size(7680, 4320), null, null, null, null);

                if (modelName.toLowerCase(Locale.ROOT).contains("sm-g78") || modelName.toLowerCase(Locale.ROOT).contains("sm-gm78")) {
                    mainCamera.addSizesToAll("1", new Size[]{new Size(3264, 2448), new Size(3264, 1836), new Size(2448, 2448), new Size(3264, 1468), new Size(1920, 1440), new Size(2400, 1080), new Size(1920, 1080), new Size(1920, 864), new Size(1920, 824), new Size(1440, 1080), new Size(1088, 1088), new Size(1280, 720), new Size(960, 720)});
                    mainCamera.addSizesToAll("3", new Size[]{new Size(2640, 1980), new Size(2640, 1488), new Size(1968, 1968), new Size(2640, 1188), new Size(1920, 1440), new Size(2400, 1080), new Size(1920, 1080), new Size(1920, 864), new Size(1920, 824), new Size(1440, 1080), new Size(1088, 1088), new Size(1280, 720), new Size(960, 720)});
                    // This runs after the 120 fps, 7680x4320 call above, so on these models it is
                    // the last applyConfig call: 30 fps at 4032x3024.
                    maxSizeProfile.applyConfig(30, new Size(4032, 3024), null, null, null, null);
                }
            } else {
                // This is the base list for the non-low-latency path: four sizes in all lists,
                // plus 3840x2160 through addPrimaryAndAltSize.
                mainCamera.addSizesToAll("0", new Size[]{new Size(1280, 720), new Size(1440, 1080), new Size(1920, 1080), new Size(1088, 1088)});
                mainCamera.addPrimaryAndAltSize("0", new Size(3840, 2160));
                if (modelName.toLowerCase(Locale.ROOT).contains("sm-g78") || modelName.toLowerCase(Locale.ROOT).contains("sm-gm78")) {

                }
                if (modelName.toLowerCase(Locale.ROOT).contains("sm-n98")) {
                    // sm-n98 adds four sizes through addPrimaryAndAltSizes and two through
                    // addSizesToAll.
                    mainCamera.addPrimaryAndAltSizes("0", new Size[]{new Size(4000, 3000), new Size(2992, 2992), new Size(4000, 2252), new Size(4000, 1868)});
                    mainCamera.addSizesToAll("0", new Size[]{new Size(2320, 1080), new Size(1920,896)});
                }

                if (modelName.toLowerCase(Locale.ROOT).contains("sm-g98") || modelName.toLowerCase(Locale.ROOT).contains("scg01") || modelName.toLowerCase(Locale.ROOT).contains("sc-51a")) {
                    // Both conditions are required. At exactly 3.1F the test passes; at 3.2F it
                    // fails and only the two calls after this block run.
                    if (Build.VERSION.SDK_INT < 31 && focalThreshold <= 3.1F) {
                        mainCamera.addPrimaryAndAltSizes("0", new Size[]{new Size(4032, 3024), new Size(3024, 3024), new Size(4032, 2268), new Size(3840, 2106), new Size(1088, 1088)});
                        mainCamera.addSizesToAll("0", new Size[]{new Size(2400, 1080), new Size(1920, 1080), new Size(1440, 1080), new Size(1280, 720), new Size(960, 720)});
                    }
                    // This runs for these three prefixes whatever the SDK level and focal value.
                    mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 864), new Size(2400, 1080)});
                    mainCamera.addPrimaryAndAltSizes("0", new Size[]{new Size(4032, 2268), new Size(4032, 1816)});
                }

                // sm-g988b also contains "sm-g98", so it has already been through the sm-g98 steps
                // above before it gets group "2".
                if (modelName.toLowerCase(Locale.ROOT).contains("sm-g988b")) {
                    mainCamera.addPrimaryAndAltSizes("2", new Size[]{new Size(4000, 2252), new Size(3840, 2160), new Size(4000, 1800), new Size(2400, 1080), new Size(1920, 1080), new Size(1280, 720)});
                }

                // These are the same two group "1" sizes as in the sm-n97 non-low-latency path.
                addSize(1920, 1080, mainCamera, "1");
                addSize(2560, 1440, mainCamera, "1");

                // The aliases are repointed only in this non-low-latency path; the low-latency
                // path above leaves them on their own holders.
                activeCameraAlias = mainCamera;
                activeCamera = activeCameraAlias;

                // Here both "52" sizes go through addSize, unlike the low-latency path.
                addSize(7680, 3296, activeVideoConfig, "52");
                addSize(7680, 4320, activeVideoConfig, "52");


                // Qualified with the class name, this reads the same static field as the plain
                // name used elsewhere.
                if (CameraResolutions.configured) {
                    maxSizeProfile.applyConfig(60, new Size(7680, 4320), null, null, null, null);
                }

            }
        }

        else if (modelName.toLowerCase(Locale.ROOT).contains("sm-f91")) {
            // sm-f91 and sm-f92 change only the profile, each to 30 with 4000x3000.
            maxSizeProfile.applyConfig(30, new Size(4000, 3000), null, null, null, null);
        }

        else if (modelName.toLowerCase(Locale.ROOT).contains("sm-f92")) {
            maxSizeProfile.applyConfig(30, new Size(4000, 3000), null, null, null, null);
        }

        else if (modelName.toLowerCase(Locale.ROOT).contains("sm-g99")) {
            // sm-g998 is tested inside sm-g99. It gets a list topped by 4000x3000, while other
            // sm-g99 models get one topped by 4032x3024. Both lists are copied to "2".
            if (modelName.toLowerCase(Locale.ROOT).contains("sm-g998")) {
                mainCamera.addSizesToAll("0", new Size[]{new Size(4000, 3000), new Size(4000, 2252), new Size(4000, 1800), new Size(2992, 2992), new Size(3840, 2160), new Size(2400, 1080), new Size(1920, 1080), new Size(1920, 864), new Size(1440, 1080), new Size(1088, 1088), new Size(1280, 720)});
                mainCamera.copyGroup("0", "2");
                activeCameraAlias = mainCamera;
                activeCamera = activeCameraAlias;
            } else {
                mainCamera.addSizesToAll("0", new Size[]{new Size(4032, 3024), new Size(4032, 2268), new Size(4032, 1816), new Size(3024, 3024), new Size(3840, 2160), new Size(2400, 1080), new Size(1920, 1080), new Size(1920, 864), new Size(1440, 1080), new Size(1088, 1088), new Size(1280, 720), new Size(960, 720)});
                mainCamera.copyGroup("0", "2");
                activeCameraAlias = mainCamera;
                activeCamera = activeCameraAlias;
            }

            // Both sub-branches then share the same video group "52" setup and a call with 60 and
            // 7680x4320.
            addSize(7680, 3296, activeVideoConfig, "52");
            activeVideoConfig.addPrimaryAndAltSize("52", new Size(7680, 4320));

            maxSizeProfile.applyConfig(60, new Size(7680, 4320), null, null, null, null);
        }

        else if (modelName.toLowerCase(Locale.ROOT).contains("sm-n99")) {
            // sm-n99 puts six sizes through addSizesToAll and four through addSize, and then all
            // of "0" is copied to "2".
            mainCamera.addSizesToAll("0", new Size[]{new Size(1280, 720), new Size(1920, 864), new Size(1440, 1080), new Size(1920, 1080), new Size(2400, 1080), new Size(3840, 2160)});
            addSize(1088, 1088, mainCamera, "0");
            addSize(4000, 2252, mainCamera, "0");
            addSize(2992, 2992, mainCamera, "0");
            addSize(4000, 3000, mainCamera, "0");
            mainCamera.copyGroup("0", "2");

            activeCameraAlias = mainCamera;
            activeCamera = activeCameraAlias;

            addSize(7680, 3296, activeVideoConfig, "52");
            activeVideoConfig.addPrimaryAndAltSize("52", new Size(7680, 4320));

            maxSizeProfile.applyConfig(60, new Size(7680, 4320), null, null, null, null);
        }

        else if (modelName.toLowerCase(Locale.ROOT).contains("sm-s90") || modelName.toLowerCase(Locale.ROOT).contains("sm-f93") || modelName.toLowerCase(Locale.ROOT).contains("sm-f721") || modelName.toLowerCase(Locale.ROOT).contains("sm-g721")) {
            // In dual mode the sm-s90 family adds no camera sizes and changes only the profile,
            // with 50 and a 1920x1080 third argument.
            if (dualCameraEnabled) {
                maxSizeProfile.applySlowMotionConfig(new Size(7680, 4320), 50, new Size(1920, 1080));
            } else {
                // In non-dual mode, 4000x3000 goes into "0" and is copied to "5", "2", "6" and
                // "7". activeVideoConfig gets 7680x4320 with the same copies.
                addSizeToAll(4000, 3000, mainCamera, "0");
                mainCamera.copyGroup("0", "5");
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");

                activeCameraAlias = mainCamera;
                activeCamera = mainCamera;

                addSize(7680, 4320, activeVideoConfig, "0");
                activeVideoConfig.copyGroup("0", "2");
                activeVideoConfig.copyGroup("0", "5");
                activeVideoConfig.copyGroup("0", "6");
                activeVideoConfig.copyGroup("0", "7");

                maxSizeProfile.applySlowMotionConfig(new Size(7680, 4320), 60, new Size(4000, 3000));
            }
            // This runs in both modes, so groups "6" and "7" of activeVideoConfig always get
            // 3840x2160. In non-dual mode that comes on top of the copied 7680x4320.
            addSize(3840, 2160, activeVideoConfig, "6");
            addSize(3840, 2160, activeVideoConfig, "7");

            // All three config fields then name activeVideoConfig.
            activeConfig = activeVideoConfig;
            backConfig = activeConfig;
        } else if (modelName.toLowerCase(Locale.ROOT).contains("sm-s91") || modelName.toLowerCase(Locale.ROOT).contains("sm-s71") || modelName.toLowerCase(Locale.ROOT).contains("sm-f94") || modelName.toLowerCase(Locale.ROOT).contains("sm-f731") || modelName.toLowerCase(Locale.ROOT).contains("sm-g731") || modelName.toLowerCase(Locale.ROOT).contains("sm-s92") || modelName.toLowerCase(Locale.ROOT).contains("sm-f95") || modelName.toLowerCase(Locale.ROOT).contains("sm-f741") || modelName.toLowerCase(Locale.ROOT).contains("sm-g741")) {
            // In dual mode this family fills activeCameraAlias only for sm-s91 and sm-s92. Other
            // prefixes in dual mode get only the video and profile steps after the block.
            if (dualCameraEnabled) {
                if (modelName.toLowerCase(Locale.ROOT).contains("sm-s91") || modelName.toLowerCase(Locale.ROOT).contains("sm-s92")) {
                    addSizeToAll(3840, 2160, activeCameraAlias, "0");
                    activeCameraAlias.copyGroup("0", "5");
                    activeCameraAlias.copyGroup("0", "2");
                    activeCameraAlias.copyGroup("0", "6");
                    activeCameraAlias.copyGroup("0", "7");
                    activeCamera = activeCameraAlias;
                }
            } else {

                addSizeToAll(4000, 3000, mainCamera, "0");
                mainCamera.copyGroup("0", "5");
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");

                activeCameraAlias = mainCamera;
                activeCamera = activeCameraAlias;

                addSize(7680, 4320, activeVideoConfig, "0");
                activeVideoConfig.copyGroup("0", "2");
                activeVideoConfig.copyGroup("0", "5");
                activeVideoConfig.copyGroup("0", "6");
                activeVideoConfig.copyGroup("0", "7");
            }
            addSize(3840, 2160, activeVideoConfig, "6");
            addSize(3840, 2160, activeVideoConfig, "7");

            activeConfig = activeVideoConfig;
            backConfig = activeConfig;

            // This runs in both modes, unlike the sm-s90 family, where dual mode makes a different
            // call.
            maxSizeProfile.applySlowMotionConfig(new Size(7680, 4320), 60, new Size(4000, 3000));
        } else if (device.equalsIgnoreCase("samsungs25")) {
            // The samsungs25 test is reached only when Build.MODEL matched none of the substrings
            // above.
            if (dualCameraEnabled) {
                addSizeToAll(3840, 2160, activeCameraAlias, "0");
                activeCameraAlias.copyGroup("0", "5");
                activeCameraAlias.copyGroup("0", "2");
                activeCameraAlias.copyGroup("0", "6");
                activeCameraAlias.copyGroup("0", "7");
                activeCamera = activeCameraAlias;
            } else {
                // Non-dual mode uses 4080x3060, not 4000x3000, for both mainCamera and
                // activeVideoConfig group "0".
                addSizeToAll(4080, 3060, mainCamera, "0");
                mainCamera.copyGroup("0", "5");
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");

                activeCameraAlias = mainCamera;
                activeCamera = mainCamera;

                addSize(4080, 3060, activeVideoConfig, "0");
                activeVideoConfig.copyGroup("0", "2");
                activeVideoConfig.copyGroup("0", "5");
                activeVideoConfig.copyGroup("0", "6");
                activeVideoConfig.copyGroup("0", "7");
            }
            addSize(3840, 2160, activeVideoConfig, "6");
            addSize(3840, 2160, activeVideoConfig, "7");

            activeConfig = activeVideoConfig;
            backConfig = activeConfig;

            // 120 goes with 4000x3000.
            maxSizeProfile.applyConfig(120, new Size(4000, 3000), null, null, null, null);
        } else if (device.equalsIgnoreCase("samsungs26")) {
            if (dualCameraEnabled) {
                addSizeToAll(3840, 2160, activeCameraAlias, "0");
                activeCameraAlias.copyGroup("0", "5");
                activeCameraAlias.copyGroup("0", "2");
                activeCameraAlias.copyGroup("0", "6");
                activeCameraAlias.copyGroup("0", "7");
                activeCamera = activeCameraAlias;
            } else {
                addSizeToAll(4080, 3060, mainCamera, "0");
                mainCamera.copyGroup("0", "5");
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");

                activeCameraAlias = mainCamera;
                activeCamera = mainCamera;

                addSize(4080, 3060, activeVideoConfig, "0");
                // S26 non-dual mode adds eight large sizes to video group "0" before the copies,
                // so the copies to "2", "5", "6" and "7" are taken after them.
                activeVideoConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296), new Size(5792, 4344), new Size(5760, 4320), new Size (6016, 3384), new Size(5760, 3240), new Size(6016, 2776)});
                activeVideoConfig.copyGroup("0", "2");
                activeVideoConfig.copyGroup("0", "5");
                activeVideoConfig.copyGroup("0", "6");
                activeVideoConfig.copyGroup("0", "7");
            }
            addSize(3840, 2160, activeVideoConfig, "6");
            addSize(3840, 2160, activeVideoConfig, "7");

            activeConfig = activeVideoConfig;
            backConfig = activeConfig;

            // Three pairs: 30 with 7680x4320, 60 with 4080x3060, and 120 with 3840x2160. As the
            // rate rises the pixel count falls: 33,177,600, then 12,484,800, then 8,294,400.
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4080, 3060), 120, new Size(3840, 2160));
        } else if (device.equalsIgnoreCase("samsunga14")) {
            // The A-series keys each make one or two small changes: a single 2400x1080 in group
            // "0", or one profile call at 30.
            addSizeToAll(2400, 1080, mainCamera, "0");
        } else if (device.equalsIgnoreCase("samsunga52g")) {
            maxSizeProfile.applyConfig(30, new Size(4032, 3024), null, null, null, null);
        } else if(device.equalsIgnoreCase("samsunga52s")) {
            maxSizeProfile.applyConfig(30, new Size(3840, 2160), null, null, null, null);
            // A52s does both: a call with 30 and 3840x2160, and 1920x1080 in group "0".
            addSizeToAll(1920, 1080, mainCamera, "0");
        } else if (device.equalsIgnoreCase("samsunga72g")) {
            maxSizeProfile.applyConfig(30, new Size(4032, 3024), null, null, null, null);
        } else if (device.equalsIgnoreCase("samsunga53")) {
            addSizeToAll(2400, 1080, mainCamera, "0");
        } else if (device.equalsIgnoreCase("samsunga73")) {
            maxSizeProfile.applyConfig(30, new Size(4000, 2252), null, null, null, null);
        } else if (device.equalsIgnoreCase("samsunga54")) {
            maxSizeProfile.applyConfig(30, new Size(3840, 2160), null, null, null, null);
        } else if (device.equalsIgnoreCase("samsunga82")) {
            maxSizeProfile.applyConfig(30, new Size(3840, 2160), null, null, null, null);
        }
    }

    // Adds the per-model camera and video sizes for the given Sony device key.
    public static void configureSonyResolutions(final String s) {
        // Sony handling tests the key in an if-chain where most branches return. The x52, x13, x53
        // and proi keys reach the final else. Any other unlisted key enters the middle branch,
        // matches nothing there, and changes nothing. Every profile call uses 120 except xz2's and
        // the first x12 call.
        Integer highFrameRate = 120;
        if (s.equalsIgnoreCase("sonyfromxzp")) {
            // xzp adds two sizes to video group "0" through addSecondaryAndAltSize and points
            // backConfig and activeConfig at it, with no profile change.
            CameraResolutions.activeVideoConfig.addSecondaryAndAltSize("0", new Size(2880, 1620));
            CameraResolutions.activeVideoConfig.addSecondaryAndAltSize("0", new Size(3040, 1710));
            // Right to left: activeConfig takes activeVideoConfig, then backConfig takes that.
            CameraResolutions.backConfig = CameraResolutions.activeConfig = CameraResolutions.activeVideoConfig;
            return;
        }
        if (s.equalsIgnoreCase("sonyfromxz2")) {
            // xz2 changes only the profile, to 24 with 3264x2448.
            Integer frameRate = 24;
            Size size = new Size(3264, 2448);
            CameraResolutions.maxSizeProfile.applyConfig(frameRate, size, null, null, null, null);
            return;
        }
        if (s.equalsIgnoreCase("sonyfromx1")) {
            // x1 gets two camera sizes in group "0", copied to "3" and "4", plus the same video
            // setup as xzp.
            CameraResolutions.mainCamera.addPrimaryAndSecondarySize("0", new Size(1920, 1080));
            CameraResolutions.mainCamera.addSecondarySize("0", new Size(2560, 1440));
            CameraResolutions.mainCamera.copyGroup("0", "3");
            CameraResolutions.mainCamera.copyGroup("0", "4");
            CameraResolutions.activeVideoConfig.addSecondaryAndAltSize("0", new Size(2880, 1620));
            CameraResolutions.activeVideoConfig.addSecondaryAndAltSize("0", new Size(3040, 1710));
            CameraResolutions.backConfig = CameraResolutions.activeConfig = CameraResolutions.activeVideoConfig;
            return;
        }
        if (s.equalsIgnoreCase("sonyfromx12")) {
            // x12 builds group "0" in four calls. 1680x720 goes through addPrimaryAndSecondarySize
            // and 2560x1440 through addSecondaryAndAltSize.
            CameraResolutions.mainCamera.addPrimaryAndSecondarySize("0", new Size(1680, 720));
            CameraResolutions.mainCamera.addSizesToAll("0", new Size[] { new Size(1920, 1080), new Size(2520, 1080), new Size(3840, 1644) });
            CameraResolutions.mainCamera.addSecondaryAndAltSize("0", new Size(2560, 1440));
            addSizeToAll(3840, 2160, CameraResolutions.mainCamera, "0");
            // Read once, so both SDK tests below use the same value.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 30) {
                // highResConfig is filled only on API 30 or later.
                CameraResolutions.highResConfig.addPrimaryAndAltSizes("0", new Size[] { new Size(1280, 720), new Size(1680, 720), new Size(2520, 1080), new Size(3840, 1644), new Size(3840, 2160) });
            }
            CameraResolutions.mainCamera.addPrimaryAndSecondarySize("2", new Size(1680, 720));
            CameraResolutions.mainCamera.addSecondaryAndAltSize("2", new Size(2560, 1440));
            addSizeToAll(3840, 2160, CameraResolutions.mainCamera, "2");
            Integer frameRate = 60;
            Size size = new Size(3840, 2160);
            // A local alias of maxSizeProfile; both calls below act on it.
            VideoConfig profile = CameraResolutions.maxSizeProfile;
            profile.applyConfig(frameRate, size, null, null, null, null);
            // On API 30 or later a second call follows with 120, so x12 ends at 120 there. Below
            // API 30 it ends at 60, and the method falls through past the chain without an early
            // return.
            if (sdkInt >= 30) {
                addSizeToAll(1920, 1080, CameraResolutions.mainCamera, "3");
                CameraResolutions.mainCamera.copyGroup("3", "4");
                profile.applyConfig(highFrameRate, new Size(3840, 2160), null, null, null, null);
                return;
            }
        }
        else if (!s.equalsIgnoreCase("sonyfromx52") && !s.equalsIgnoreCase("sonyfromx13")
                && !s.equalsIgnoreCase("sonyfromx53") && !s.equalsIgnoreCase("sonyproi")) {
            // x14 and x54 pass the same array to addPrimaryAltSizes and addSecondaryAltSizes for
            // group "0", then do the same with a single 1920x1080 for "2".
            if (s.equalsIgnoreCase("sonyfromx14") || s.equalsIgnoreCase("sonyfromx54")) {
                Size[] sizes = new Size[] { new Size(3840, 2160), new Size(4032, 1728), new Size(3840, 1644), new Size(2160, 2160), new Size(2520, 1080), new Size(1920, 1440), new Size(1920, 1080), new Size(1680, 720), new Size(1080, 1080), new Size(1280, 720), new Size(1080, 720), new Size(960, 720), new Size(720, 720) };
                CameraResolutions.activeCameraAlias.addPrimaryAltSizes("0", sizes);
                CameraResolutions.activeCameraAlias.addSecondaryAltSizes("0", sizes);
                Size[] frontSizes = { new Size(1920, 1080) };
                CameraResolutions.activeCameraAlias.addPrimaryAltSizes("2", frontSizes);
                CameraResolutions.activeCameraAlias.addSecondaryAltSizes("2", frontSizes);
                // Copies of "0" go to "3" and "4" on the alias holder before activeCamera takes a
                // copy of it.
                CameraResolutions.activeCameraAlias.copyGroup("0", "3");
                CameraResolutions.activeCameraAlias.copyGroup("0", "4");
                // activeCamera takes what copy() returns rather than the alias itself. mainCamera
                // is untouched in this branch.
                CameraResolutions.activeCamera = CameraResolutions.activeCameraAlias.copy();
                CameraResolutions.maxSizeProfile.applyConfig(highFrameRate, new Size(4096, 3072), null, null, null, null);
                return;
            }
            if (s.equalsIgnoreCase("sonyfromx15") || s.equalsIgnoreCase("sonyfromx55")) {
                // x15 and x55 put eleven sizes on the alias holder. 3840x2160 heads the list and
                // matches the profile size.
                CameraResolutions.activeCameraAlias.addSizesToAll("0", new Size[] { new Size(3840, 2160), new Size(3840, 1644), new Size(2520, 1080), new Size(1920, 1440), new Size(1920, 1080), new Size(1632, 1088), new Size(1440, 1080), new Size(1280, 720), new Size(1080, 720), new Size(960, 720), new Size(720, 720) });
                CameraResolutions.activeCamera = CameraResolutions.activeCameraAlias.copy();
                CameraResolutions.maxSizeProfile.applyConfig(highFrameRate, new Size(3840, 2160), null, null, null, null);
                return;
            }
            if (s.equalsIgnoreCase("sonyfromx16") || s.equalsIgnoreCase("sonyfromx56")) {
                CameraResolutions.highResConfig.addPrimaryAndAltSizes("0", new Size[] { new Size(1280, 720), new Size(1680, 720), new Size(1920, 1080), new Size(2520, 1080), new Size(3840, 1644), new Size(3840, 2160) });
                addSizeToAll(4096, 3072, CameraResolutions.mainCamera, "0");
                CameraResolutions.mainCamera.copyGroup("0", "2");
                // The inner assignment runs first. activeCameraAlias takes mainCamera.copy(), then
                // activeCamera takes a copy of that result.
                CameraResolutions.activeCamera = (CameraResolutions.activeCameraAlias = CameraResolutions.mainCamera.copy()).copy();
                CameraResolutions.maxSizeProfile.applyConfig(highFrameRate, new Size(4096, 3072), null, null, null, null);
                return;
            }
        }
        else {
            // x52, x13, x53 and proi build group "0" the same way as x12, but highResConfig is
            // filled unconditionally and copied to "2".
            CameraResolutions.mainCamera.addPrimaryAndSecondarySize("0", new Size(1680, 720));
            CameraResolutions.mainCamera.addSizesToAll("0", new Size[] { new Size(1920, 1080), new Size(2520, 1080), new Size(3840, 1644) });
            CameraResolutions.mainCamera.addSecondaryAndAltSize("0", new Size(2560, 1440));
            addSizeToAll(3840, 2160, CameraResolutions.mainCamera, "0");
            CameraResolutions.highResConfig.addPrimaryAndAltSizes("0", new Size[] { new Size(1280, 720), new Size(1680, 720), new Size(1920, 1080), new Size(2520, 1080), new Size(3840, 1644), new Size(3840, 2160) });
            CameraResolutions.highResConfig.copyGroup("0", "2");
            CameraResolutions.mainCamera.addPrimaryAndSecondarySize("2", new Size(1680, 720));
            CameraResolutions.mainCamera.addSecondaryAndAltSize("2", new Size(2560, 1440));
            addSizeToAll(3840, 2160, CameraResolutions.mainCamera, "2");
            // Groups "3" and "4" are filled unconditionally here, unlike x12, where they need API
            // 30.
            addSizeToAll(1920, 1080, CameraResolutions.mainCamera, "3");
            CameraResolutions.mainCamera.copyGroup("3", "4");
            (CameraResolutions.activeCameraAlias = CameraResolutions.mainCamera.copy()).clearSizes("0");
            // clearSizes runs on the alias holder for groups "0" and "2" after it took
            // mainCamera.copy(), so mainCamera's own groups "0" and "2" are never passed to
            // clearSizes.
            CameraResolutions.activeCameraAlias.clearSizes("2");
            // activeCamera copies the alias after both clearSizes calls.
            CameraResolutions.activeCamera = CameraResolutions.activeCameraAlias.copy();
            VideoConfig profile = CameraResolutions.maxSizeProfile;
            profile.applyConfig(highFrameRate, new Size(3840, 2160), null, null, null, null);
            Size fullHd = new Size(1920, 1080);
            // bitrateOptions is a raw ArrayList. android.util.Size.equals compares width and
            // height, so contains finds an existing 1920x1080 even when it is a different object.
            // The check keeps repeated configure calls from adding a second entry, since
            // maxSizeProfile is never rebuilt.
            ArrayList extraSizes = profile.bitrateOptions;
            if (!extraSizes.contains(fullHd)) {
                extraSizes.add(fullHd);
            }
        }
    }

    // Registers the supported output sizes per camera id for the given device model.
    public static void configureModel(String modelname) {
        // Vivo handling tests the model argument in an else-if chain. x100spro and x100pro return
        // at once, and unlisted names reach no branch.
        if (modelname.equalsIgnoreCase("vivox70") || modelname.equalsIgnoreCase("vivox80")) {
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(4080, 3060),
                    new Size(4080, 2296),
                    new Size(4080, 1836),
                    new Size(4032, 3024),
                    new Size(4032, 2268),
                    new Size(4000, 3000),
                    new Size(4000, 2252),
                    new Size(3840, 2160),
                    new Size(3264, 2448),
                    new Size(3264, 1836),
                    new Size(3264, 1472),
                    new Size(3200, 1440),
                    new Size(2560, 1920),
                    new Size(2560, 1440),
                    new Size(2400, 1080),
                    new Size(2048, 1536),
                    new Size(1920, 1920),
                    new Size(1920, 1440),
                    new Size(1920, 1080),
                    new Size(1632, 1224),
                    new Size(1600, 1200),
                    new Size(1600, 720),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1280, 720)
            });
            // Group "0" is copied to "2" before group "1" is filled with its own list.
            mainCamera.copyGroup("0", "2");
            mainCamera.addSizesToAll("1", new Size[]{
                    new Size(3264, 2448),
                    new Size(3264, 1836),
                    new Size(3264, 1472),
                    new Size(3200, 1440),
                    new Size(2400, 1080),
                    new Size(1600, 720),
                    new Size(2560, 1920),
                    new Size(2560, 1440),
                    new Size(2048, 1536),
                    new Size(1920, 1920),
                    new Size(1920, 1440),
                    new Size(1920, 1080),
                    new Size(1632, 1224),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1280, 720)
            });
            // x80 fills "3" and "5"; x70 fills "4" instead.
            if (modelname.equalsIgnoreCase("vivox80")) {
                mainCamera.addSizesToAll("3", new Size[]{
                        new Size(4080, 3060),
                        new Size(4032, 3024),
                        new Size(4000, 3000),
                        new Size(3268, 2448),
                        new Size(4080, 2296),
                        new Size(4032, 2268),
                        new Size(4000, 2252),
                        new Size(3860, 2160),
                        new Size(2560, 1920),
                        new Size(1920, 1920),
                        new Size(3263, 1836),
                        new Size(2048, 1536),
                        new Size(3264, 1472),
                        new Size(3200, 1440),
                        new Size(2560, 1440),
                        new Size(1920, 1440),
                        new Size(1632, 1224),
                        new Size(1600, 1200),
                        new Size(2400, 1080),
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1260, 960),
                        new Size(1600, 720),
                        new Size(1280, 720)
                });
                mainCamera.addSizesToAll("5", new Size[]{
                        new Size(3264, 2448),
                        new Size(2560, 1920),
                        new Size(2048, 1536),
                        new Size(3200, 1440),
                        new Size(1920, 1080),
                        new Size(1280, 720),
                        new Size(800, 600)
                });
            } else {
                mainCamera.addSizesToAll("4", new Size[]{
                        new Size(4000, 3000),
                        new Size(3264, 2448),
                        new Size(4000, 2252),
                        new Size(3840, 2160),
                        new Size(2560, 1920),
                        new Size(1920, 1920),
                        new Size(3264, 1836),
                        new Size(2048, 1536),
                        new Size(3264, 1472),
                        new Size(3200, 1440),
                        new Size(2560, 1440),
                        new Size(1920, 1440),
                        new Size(1632, 1224),
                        new Size(1600, 1200),
                        new Size(2400, 1080),
                        new Size(1920, 1080),
                        new Size(1920, 1920),
                        new Size(1600, 720),
                        new Size(1440, 1080),
                        new Size(1280, 960),
                        new Size(1280, 720)
                });
            }

            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
            // 480 goes with 4080x3060, the largest group "0" size at 12,484,800 pixels.
            maxSizeProfile.applyConfig(480, new Size(4080, 3060), null, null, null, null);
        } else if (modelname.equalsIgnoreCase("vivox90")) {
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(4096, 1848),
                    new Size(4000, 3000),
                    new Size(4000, 2252),
                    new Size(4000, 1800),
                    new Size(3840, 2160),
                    new Size(3264, 2448),
                    new Size(3264, 1836),
                    new Size(3264, 1472),
                    new Size(2400, 1080),
                    new Size(2048, 1536),
                    new Size(1920, 1920),
                    new Size(1920, 1440),
                    new Size(1920, 1080),
                    new Size(1632, 1224),
                    new Size(1600, 1200),
                    new Size(1600, 720),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1280, 720),
                    new Size(1088, 1088)
            });
            // x90 puts a list up to 4096x3072 into group "0" and copies it to "2", "3", "5" and
            // "6" before "1", "4" and "6" get their own lists.
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "5");
            mainCamera.copyGroup("0", "6");
            mainCamera.addSizesToAll("1", new Size[]{
                    new Size(3264, 2448),
                    new Size(3264, 1836),
                    new Size(3264, 1472),
                    new Size(1920, 1920),
                    new Size(2048, 1536),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1632, 1224),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1088, 1088),
                    new Size(1600, 720),
                    new Size(1280, 720)
            });
            mainCamera.addSizesToAll("4", new Size[]{
                    new Size(4000, 3000),
                    new Size(4000, 2252),
                    new Size(3840, 2160),
                    new Size(3264, 2448),
                    new Size(4000, 1800),
                    new Size(3264, 1836),
                    new Size(3264, 1472),
                    new Size(1920, 1920),
                    new Size(2048, 1536),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1632, 1224),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1088, 1088),
                    new Size(1600, 720),
                    new Size(1280, 720)
            });
            // Group "6" gets three 4608-wide sizes on top of its copy from "0".
            mainCamera.addSizesToAll("6", new Size[]{
                    new Size(4608, 3456),
                    new Size(4608, 2592),
                    new Size(4608, 2080)
            });
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
            // 480 goes with 4608x3456 (15,925,248 pixels), the group "6" maximum rather than the
            // group "0" one.
            maxSizeProfile.applyConfig(480, new Size(4608, 3456), null, null, null, null);
        } else if (modelname.equalsIgnoreCase("vivox100ultra")) {
            // The x100ultra and x200ultra branches are identical: one 4096x3072 size in "0",
            // copied to "2" to "5", then a three-pair profile call.
            addSizeToAll(4096, 3072, mainCamera, "0");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "4");
            mainCamera.copyGroup("0", "5");
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
            // Three value/size pairs: 30 with 7680x4320, 60 with 4096x3072 and 120 with 3840x2160.
            // The same arguments recur in the other branches that use addSizeToAll.
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4096, 3072), 120, new Size(3840, 2160));
        } else if (modelname.equalsIgnoreCase("vivox200ultra")) {
            addSizeToAll(4096, 3072, mainCamera, "0");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "4");
            mainCamera.copyGroup("0", "5");
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4096, 3072), 120, new Size(3840, 2160));
        } else if (modelname.equalsIgnoreCase("vivov21")) {
            // v21 gets 21 sizes copied to "1" and makes no profile call.
            mainCamera.addSizesToAll("0", new Size[]{
                            new Size(2592, 1944),
                            new Size(2560, 1920),
                            new Size(2080, 1560),
                            new Size(2048, 1536),
                            new Size(3264, 1472),
                            new Size(2592, 1460),
                            new Size(2560, 1440),
                            new Size(1632, 1224),
                            new Size(1600, 1200),
                            new Size(2080, 1172),
                            new Size(2592, 1168),
                            new Size(2400, 1080),
                            new Size(1920, 1080),
                            new Size(1440, 1080),
                            new Size(1440, 990),
                            new Size(1280, 960),
                            new Size(2080, 936),
                            new Size(1600, 900),
                            new Size(1024, 768),
                            new Size(1600, 720),
                            new Size(1280, 720),
                    }
            );
            mainCamera.copyGroup("0", "1");
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
        } else if (modelname.equalsIgnoreCase("vivox100spro")) {
            return;
        } else if (modelname.equalsIgnoreCase("vivox100pro")) {
            return;
        } else if (modelname.equalsIgnoreCase("vivoxfold3pro")) {
            // For xfold3pro, activeCamera is repointed but activeCameraAlias is not.
            addSizeToAll(4096, 2304, mainCamera, "0");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "5");
            activeCamera = mainCamera;
            // Six large sizes go through addSecondaryAndAltSizes and are copied to "2" to "5"
            // before both config fields take backConfig.
            backConfig.addSecondaryAndAltSizes("0", new Size[]{
                    new Size(5760, 3240),
                    new Size(5760, 4320),
                    new Size(6016, 4512),
                    new Size(5792, 4344),
                    new Size(7680, 4320),
                    new Size(7680, 3296)
            });
            backConfig.copyGroup("0", "2");
            backConfig.copyGroup("0", "3");
            backConfig.copyGroup("0", "4");
            backConfig.copyGroup("0", "5");
            activeVideoConfig = backConfig;
            activeConfig = backConfig;
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4096, 3072), 120, new Size(3840, 2160));
        } else if (modelname.equalsIgnoreCase("vivoiqoo12")) {
            // iqoo12 puts 4096x2304 into groups "0" and "4". backConfig and the alias are
            // untouched, and the profile call repeats the three-pair pattern.
            addSizeToAll(4096, 2304, mainCamera, "0");
            addSizeToAll(4096, 2304, mainCamera, "4");
            activeCamera = mainCamera;
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4096, 3072), 120, new Size(3840, 2160));
        }
    }

    // Registers the size tables per device, first by Build.MODEL and then by product name.
    public static void configureCameraSizes(String product) {
        // Xiaomi handling switches on the lower-cased Build.MODEL, then runs an else-if chain on
        // the product argument, then a separate test for the xiaomi15 products. Both product tests
        // run after the switch, so their sizes and profile calls follow the switch's.
        String deviceModel = Build.MODEL;
        switch (deviceModel.toLowerCase(Locale.ROOT)) {
            case "jasmine":
            case "daisy_sprout":
            case "m1805d1sg":
            case "m1805d2sg":
            case "daisy":
            case "jasmine_sprout":
                // The jasmine and daisy labels add one size through addSize and leave the aliases
                // and profile alone.
                addSize(1920, 1080, mainCamera, "0");
                break;
            case "xrn7pro":
            case "lavender":
            case "redmi note 8":
            case "redmi note 8t":
            case "hmnote7pro":
            case "violet":
            case "redmi note 7 pro":
            case "redmi 8":
                addSize(1920, 1080, mainCamera, "0");
                addSize(1440, 1080, mainCamera, "0");
                addSize(1600, 1200, mainCamera, "0");
                // Once the three fields name one holder, the next three calls each add 2688x1512
                // to mainCamera group "0": twice through addPrimaryAndAltSize and once through
                // addSize.
                activeCameraAlias = mainCamera;
                activeCamera = mainCamera;
                mainCamera.addPrimaryAndAltSize("0", new Size(2688, 1512));
                activeCamera.addPrimaryAndAltSize("0", new Size(2688, 1512));
                addSize(2688, 1512, activeCameraAlias, "0");
                break;
            case "redmi k30 5g":
            case "m2001j11c":
            case "m2001j11e":
            case "m2001j11g":
            case "m2004j11g":
            case "m2004m11g":
            case "m2006j10c":
            case "redmi k30 pro":
            case "k30pro":
            case "poco f2 pro":
            case "redmi k30 pro zoom edition":
            case "poco f2":
            case "lim":
            case "pocophone f2 pro":
            case "pocophone f2":
                // The K30 labels put ten sizes in "0" and copy them to "2", then add two 4624-wide
                // sizes to "0" after the copy.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2560, 1440),
                        new Size(2592, 1940),
                        new Size(2592, 1944),
                        new Size(3840, 2160),
                        new Size(4096, 2160),
                        new Size(3264, 2448),
                        new Size(4208, 3120)});
                mainCamera.copyGroup("0", "2");
                mainCamera.addSizesToAll("0", new Size[]{new Size(4624, 2600), new Size(4624, 3472)});
                activeCamera = activeCameraAlias = mainCamera;
                // 60 goes with 4624x3472 (16,054,528 pixels), the largest size added to group "0".
                configureVideo(4624, 3472, maxSizeProfile, 60);
                break;
            case "m2007j17c":
            case "m2007j35g":
            case "m2007j3sc":
            case "m2007j3sg":
            case "m2007j3si":
            case "m2007j3sp":
            case "m2007j3sy":
            case "mi 10 pro":
            case "mi10 t pro":
            case "mi 10pro":
            case "mi10 tpro":
            case "mi10t pro":
            case "mi10pro":
            case "mi10 pro":
            case "mi10tpro":
            case "mi 10t pro":
                // The Mi 10 Pro and 10T Pro labels fill groups "0" to "4" with separate lists,
                // with "0" reaching 6016x4512.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(6016, 4512),
                        new Size(6016, 3384),
                        new Size(5792, 4344),
                        new Size(5760, 3240),
                        new Size(5184, 3880),
                        new Size(5120, 2880),
                        new Size(4512, 4512),
                        new Size(4344, 4344),
                        new Size(4032, 3024),
                        new Size(4032, 2268),
                        new Size(4096, 2160),
                        new Size(3840, 2160),
                        new Size(3264, 2448),
                        new Size(3200, 1800),
                        new Size(3008, 2256),
                        new Size(2592, 1940),
                        new Size(2560, 1440),
                        new Size(2340, 1080),
                        new Size(2160, 1080),
                        new Size(1940, 1940),
                        new Size(1920, 1440),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080)});
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(2592, 1940),
                        new Size(2560, 1440),
                        new Size(1940, 1940),
                        new Size(1920, 1440),
                        new Size(2340, 1080),
                        new Size(2160, 1080),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080)});
                mainCamera.addSizesToAll("2", new Size[]{
                        new Size(5184, 3880),
                        new Size(5120, 2880),
                        new Size(4032, 3024),
                        new Size(4032, 2268),
                        new Size(4096, 2160),
                        new Size(3840, 2160),
                        new Size(3264, 2448),
                        new Size(3200, 1800),
                        new Size(3008, 2256),
                        new Size(2592, 1940),
                        new Size(2560, 1440),
                        new Size(2340, 1080),
                        new Size(2160, 1080),
                        new Size(1940, 1940),
                        new Size(1920, 1440),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080)});
                mainCamera.addSizesToAll("3", new Size[]{
                        new Size(3264, 2448),
                        new Size(3200, 1800),
                        new Size(3008, 2256),
                        new Size(2592, 1940),
                        new Size(2560, 1440),
                        new Size(2340, 1080),
                        new Size(2160, 1080),
                        new Size(1940, 1940),
                        new Size(1920, 1440),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080)});
                mainCamera.addSizesToAll("4", new Size[]{
                        new Size(4032, 3024),
                        new Size(4032, 2268),
                        new Size(3840, 2160),
                        new Size(3264, 2448),
                        new Size(3200, 1800),
                        new Size(3008, 2256),
                        new Size(2592, 1940),
                        new Size(2560, 1440),
                        new Size(2340, 1080),
                        new Size(2160, 1080),
                        new Size(1940, 1940),
                        new Size(1920, 1440),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080)});
                activeCamera = activeCameraAlias = mainCamera;
                // highResConfig gets one size, through addSecondarySize.
                highResConfig.addSecondarySize("0", new Size(3840, 2160));
                // 120 goes with 6016x4512, at 27,144,192 pixels.
                configureVideo(6016, 4512, maxSizeProfile, 120);
                break;
            case "m2007j1sc":
            case "m2007j1sg":
            case "mi10 ultra":
            case "mi10ultra":
                // For Mi 10 Ultra, "0" is copied to "2" and "3", then "3" gets three more sizes up
                // to 5184x3880, and only then is "0" copied to "4".
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2592, 1940),
                        new Size(3840, 2160),
                        new Size(4000, 3000)});
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2592, 1940)});
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "3");
                mainCamera.addSizesToAll("3", new Size[]{new Size(4096, 2160), new Size(4032, 3024), new Size(5184, 3880)});
                mainCamera.copyGroup("0", "4");
                activeCamera = activeCameraAlias = mainCamera;
                // 240 goes with 5184x3880, the group "3" maximum.
                configureVideo(5184, 3880, maxSizeProfile, 240);
                break;
            case "redmi k20 pro":
            case "k20pro":
            case "mi9 t pro":
            case "mi 9t pro":
            case "mi9":
            case "mi 9":
            case "mi9t":
            case "hmk20":
            case "mi 9t":
            case "mi 9 pro":
            case "cepheus":
            case "raphael":
            case "redmi k20 pro premium edition":
            case "davinci":
                // The K20 Pro and Mi 9 labels put four sizes in "0", plus 4000x3000 when the
                // product is xiaomimi9. "0" is then copied to "21".
                mainCamera.addSizesToAll("0",
                        new Size[]{new Size(1920, 1080), new Size(2688, 1512), new Size(3840, 2160), new Size(4000, 2250)});
                if (product.equalsIgnoreCase("xiaomimi9")) {
                    addSize(4000, 3000, mainCamera, "0");
                }
                mainCamera.copyGroup("0", "21");
                // activeCameraAlias is still the holder configure built here, so it is filled
                // separately from mainCamera, with the same four sizes plus two through
                // addSecondarySizes.
                activeCameraAlias.addSizesToAll("0",
                        new Size[]{new Size(1920, 1080), new Size(2688, 1512), new Size(3840, 2160), new Size(4000, 2250)});
                activeCameraAlias.addSecondarySizes("0", new Size[]{new Size(4000, 3000), new Size(5120, 2880)});
                activeCameraAlias.copyGroup("0", "21");
                // activeCamera takes a copy of the alias, and mainCamera and the alias stay
                // distinct for these labels.
                activeCamera = activeCameraAlias.copy();
                // 5120x2880 goes into video group "0" and is copied to "20" and "21".
                addSize(5120, 2880, activeVideoConfig, "0");
                activeVideoConfig.copyGroup("0", "20");
                activeVideoConfig.copyGroup("0", "21");
                // Right to left: backConfig takes activeVideoConfig, then activeConfig takes it
                // too.
                activeConfig = backConfig = activeVideoConfig;
                configureVideo(5120, 2880, maxSizeProfile, 240);
                break;
            case "m2012k11c":
            case "m2012k11g":
            case "redmi k40 pro":
            case "k40pro":
            case "m2012k11ac":
            case "m2012k11ae":
            case "m2012k11ag":
                // The K40 Pro labels get eleven camera sizes up to 3840x2160 and four large sizes
                // in backConfig.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(3840, 2160),
                        new Size(3280, 2464),
                        new Size(2592, 1940),
                        new Size(2592, 1458),
                        new Size(2400, 1080),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1600, 720),
                        new Size(1440, 1080),
                        new Size(1280, 960),
                        new Size(1280, 720)});
                activeCamera = activeCameraAlias = mainCamera;
                backConfig.addSizesToAll("0",
                        new Size[]{new Size(7680, 4320), new Size(6016, 4512), new Size(5792, 4344), new Size(5760, 4320)});
                activeConfig = activeVideoConfig = backConfig;
                // 60 goes with 7680x4320.
                configureVideo(7680, 4320, maxSizeProfile, 60);
                break;
            case "redmi note 5":
            case "whyred":
            case "redmi note 5 pro":
            case "hmn5":
            case "hmn5p":
            case "redmi 5":
                // Only addPrimarySize is used here, and no alias is reassigned.
                mainCamera.addPrimarySize("0", new Size(1920, 1080));
                break;
            case "redmi note 7":
            case "hm7":
            case "rn7":
            case "hmnote7":
            case "redmi 7": {
                // For the Redmi Note 7 labels, the same seven-size array goes to addPrimarySizes
                // and addPrimaryAltSizes, and 2688x1512 goes to addPrimaryAltSize alone.
                Size[] sizes = {
                        new Size(1280, 720),
                        new Size(1440, 720),
                        new Size(1280, 768),
                        new Size(1280, 960),
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1600, 1200)};
                mainCamera.addPrimarySizes("0", sizes);
                mainCamera.addPrimaryAltSizes("0", sizes);
                mainCamera.addPrimaryAltSize("0", new Size(2688, 1512));
                activeCamera = activeCameraAlias = mainCamera;
                break;
            }
            case "redmi note 9":
            case "redmi note 9 pro":
                // The Redmi Note 9 labels add two sizes and repoint the aliases, with no profile
                // call.
                mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 1080), new Size(2688, 1512)});
                activeCamera = activeCameraAlias = mainCamera;
                break;
            case "redmi note 10":
            case "m2101k6c":
            case "m2101k6g":
            case "m2101k6i":
            case "redmi note 10 pro":
                // The Redmi Note 10 labels add eleven sizes, with no profile call.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720),
                        new Size(1440, 720),
                        new Size(1560, 720),
                        new Size(1600, 720),
                        new Size(1280, 960),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2400, 1080),
                        new Size(1600, 1200),
                        new Size(2320, 1744),
                        new Size(2592, 1944)});
                activeCamera = activeCameraAlias = mainCamera;
                break;
            case "pocofonex3pro":
            case "pocophonex3 pro":
            case "poco x3 pro":
            case "m2102j20sg":
            case "m2102j20si":
            case "m2102j20sl":
            case "m2102j20st":
            case "pocox3pro":
            case "pocofone x3 pro":
            case "pocophone x3 pro":
                // The Poco X3 Pro labels put 17 sizes in "0" and eleven in "1".
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720),
                        new Size(1440, 720),
                        new Size(1560, 720),
                        new Size(1280, 960),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2688, 1512),
                        new Size(2592, 1940),
                        new Size(3840, 2160),
                        new Size(4000, 2250),
                        new Size(3264, 2248),
                        new Size(3000, 3000),
                        new Size(4000, 3000)});
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(1280, 720),
                        new Size(1440, 720),
                        new Size(1560, 720),
                        new Size(1280, 960),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2592, 1940)});
                activeCamera = activeCameraAlias = mainCamera;
                configureVideo(4000, 3000, maxSizeProfile, 60);
                break;
            case "laurel":
            case "mi a3":
            case "laurel_sprout":
            case "m1906f9sh": {
                // The Mi A3 labels send five sizes through addPrimarySizes and addPrimaryAltSizes,
                // copied to "21".
                Size[] sizes = {new Size(1280, 720), new Size(1280, 760), new Size(1280, 960), new Size(1440, 1080),
                        new Size(1920, 1080)};
                mainCamera.addPrimarySizes("0", sizes);
                mainCamera.addPrimaryAltSizes("0", sizes);
                mainCamera.copyGroup("0", "21");
                activeCamera = activeCameraAlias = mainCamera;
                break;
            }
            case "poco f3 pro":
            case "poco f3":
            case "pocophone f3 pro":
            case "pocophone f3":
                // The Poco F3 labels add five sizes and call the profile with 60 and 4000x3000.
                mainCamera.addSizesToAll("0",
                        new Size[]{new Size(1920, 1080), new Size(1920, 1440), new Size(3840, 2160),
                                new Size(4000, 2250), new Size(4000, 3000)});
                activeCamera = activeCameraAlias = mainCamera;
                configureVideo(4000, 3000, maxSizeProfile, 60);
                break;
            case "mi 10t":
            case "mi10 t":
            case "mi10":
            case "mi 10":
            case "mi10t":
                // The square sizes go through addSecondarySizes before the shared list. Group 3 below
                // receives the same thirteen-size list passed explicitly, and these two squares
                // are not in it.
                mainCamera.addSecondarySizes("0", new Size[]{new Size(4512, 4512), new Size(4344, 4344)});
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(4208, 3120),
                        new Size(4096, 2160),
                        new Size(3840, 2160),
                        new Size(3008, 2256),
                        new Size(2592, 1940),
                        new Size(2560, 1440),
                        new Size(1940, 1940),
                        new Size(1920, 1440),
                        new Size(2340, 1080),
                        new Size(2160, 1080),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080)});
                // Group "1" takes the last nine entries of the group "0" list.
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(2592, 1940),
                        new Size(2560, 1440),
                        new Size(1940, 1940),
                        new Size(1920, 1440),
                        new Size(2340, 1080),
                        new Size(2160, 1080),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080)});
                mainCamera.addSizesToAll("3", new Size[]{
                        new Size(4208, 3120),
                        new Size(4096, 2160),
                        new Size(3840, 2160),
                        new Size(3008, 2256),
                        new Size(2592, 1940),
                        new Size(2560, 1440),
                        new Size(1940, 1940),
                        new Size(1920, 1440),
                        new Size(2340, 1080),
                        new Size(2160, 1080),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1440, 1080)});
                (activeCamera = mainCamera.copy()).addSecondarySizes("0", new Size[]{new Size(6016, 4512), new Size(6016, 3384)});
                // activeCamera took mainCamera.copy() and got two 6016-wide sizes through
                // addSecondarySizes. The alias copies activeCamera after that, while mainCamera
                // itself was never passed those two sizes.
                activeCameraAlias = activeCamera.copy();
                // 120 goes with 6016x4512.
                configureVideo(6016, 4512, maxSizeProfile, 120);
                break;
            case "m2007j20cg":
            case "m2007j20ct":
            case "pocox3":
            case "poco x3":
            case "pocofonex3":
            case "pocofone x3":
            case "pocophonex3":
            case "pocophone x3":
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720),
                        new Size(1440, 720),
                        new Size(1560, 720),
                        new Size(1024, 738),
                        new Size(1024, 768),
                        new Size(1280, 768),
                        new Size(1280, 960),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(2400, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2688, 1512)});
                // These four sizes go in through addSecondarySizes only, and group 21 is copied after
                // them. Group 1 later gets two of them, 2304x1728 and 2592x1940, by addSize.
                mainCamera.addSecondarySizes("0",
                        new Size[]{new Size(2304, 1728), new Size(2592, 1940), new Size(2592, 1944),
                                new Size(2608, 1960)});
                mainCamera.copyGroup("0", "21");
                // Group "1" repeats fourteen of the group "0" sizes, all except 2688x1512.
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(1280, 720),
                        new Size(1440, 720),
                        new Size(1560, 720),
                        new Size(1024, 738),
                        new Size(1024, 768),
                        new Size(1280, 768),
                        new Size(1280, 960),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(2400, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440)});
                addSize(2304, 1728, mainCamera, "1");
                addSize(2592, 1940, mainCamera, "1");
                activeCamera = activeCameraAlias = mainCamera;
                // 60 goes with 4000x3000, a size not added in this case.
                configureVideo(4000, 3000, maxSizeProfile, 60);
                break;
            case "renoir":
            case "m2101k9ag":
            case "m2101k9a":
            case "m2101k9g":
            case "m2101k9i":
            case "m2101k9r":
            case "m2101k9c":
            case "mi 11 youth":
                // The Mi 11 Youth labels fill "0" and "1", then copy "0" to "2" and "1" to "3".
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2592, 1940),
                        new Size(3840, 2160)});
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2592, 1940)});
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("1", "3");
                activeCamera = activeCameraAlias = mainCamera;
                // 240 goes with 7680x4320; no video holder is filled in this case.
                configureVideo(7680, 4320, maxSizeProfile, 240);
                break;
            case "m2102k1ac":
            case "m2102k1ag":
            case "m2011k2c":
            case "m2011k2g":
            case "m2102k1c":
            case "m2102k1g":
            case "mi11":
            case "mi11 ultra":
            case "mi11ultra":
            case "mi11pro":
            case "mi11 pro":
                // The Mi 11 labels put 16 sizes in all lists of "0" and seven larger ones through
                // addSecondarySizes only.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720),
                        new Size(1280, 960),
                        new Size(1080, 1080),
                        new Size(1440, 1080),
                        new Size(1600, 720),
                        new Size(1600, 1200),
                        new Size(1920, 960),
                        new Size(1920, 1080),
                        new Size(1920, 1440),
                        new Size(2400, 1080),
                        new Size(2592, 1940),
                        new Size(3200, 1440),
                        new Size(3264, 2160),
                        new Size(3840, 2160),
                        new Size(4000, 3000),
                        new Size(4080, 3072)});
                mainCamera.addSecondarySizes("0", new Size[]{
                        new Size(4208, 3120),
                        new Size(4344, 4344),
                        new Size(4512, 4512),
                        new Size(5792, 4344),
                        new Size(5760, 3240),
                        new Size(5184, 3880),
                        new Size(6016, 3384)});
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2160, 1080),
                        new Size(2340, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(2592, 1940)});
                // A second switch on the same label picks group "3": the Mi 11 Ultra labels get a
                // ten-size list, and the rest get a copy of "1".
                switch (deviceModel.toLowerCase(Locale.ROOT)) {
                    case "m2102k1ac":
                    case "m2102k1ag":
                    case "m2102k1c":
                    case "m2102k1g":
                    case "mi11 ultra":
                    case "mi11ultra":
                        mainCamera.addSizesToAll("3", new Size[]{
                                new Size(1440, 1080),
                                new Size(1920, 1080),
                                new Size(2400, 1080),
                                new Size(1600, 1200),
                                new Size(1920, 1440),
                                new Size(3200, 1440),
                                new Size(2592, 1940),
                                new Size(3840, 2160),
                                new Size(3264, 2448),
                                new Size(4000, 3000)});
                        break;
                    default:
                        mainCamera.copyGroup("1", "3");
                        break;
                }
                // The copies of "0" to "2" and "4" come after group "3" is settled.
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "4");
                activeCamera = activeCameraAlias = mainCamera;
                // Video group "0" gets ten large sizes in all lists, then 6016x4512 and 7680x4320
                // again through addSecondarySizes.
                activeVideoConfig.addSizesToAll("0", new Size[]{
                        new Size(4208, 3120),
                        new Size(4344, 4344),
                        new Size(4512, 4512),
                        new Size(5792, 4344),
                        new Size(5760, 3240),
                        new Size(5184, 3880),
                        new Size(5120, 2880),
                        new Size(6016, 3384),
                        new Size(6016, 4512),
                        new Size(7680, 4320)});
                activeVideoConfig.addSecondarySizes("0", new Size[]{new Size(6016, 4512), new Size(7680, 4320)});
                // The alias names mainCamera here, so 6016x4512 goes into mainCamera group "0",
                // and activeCamera then takes a copy that includes it.
                addSize(6016, 4512, activeCameraAlias, "0");
                activeCamera = activeCameraAlias.copy();
                // A third pass over the label: the Ultra labels copy video "0" to "2" and "3", and
                // the others add one size to "2".
                switch (deviceModel.toLowerCase(Locale.ROOT)) {
                    case "m2102k1ac":
                    case "m2102k1ag":
                    case "m2102k1c":
                    case "m2102k1g":
                    case "mi11 ultra":
                    case "mi11ultra":
                        activeVideoConfig.copyGroup("0", "2");
                        activeVideoConfig.copyGroup("0", "3");
                        break;
                    default:
                        addSize(4208, 3120, activeVideoConfig, "2");
                        break;
                }
                activeConfig = backConfig = activeVideoConfig;
                // 240 goes with 7680x4320.
                configureVideo(7680, 4320, maxSizeProfile, 240);
                break;
            // m2012k11ai adds twelve sizes and calls the profile with 60 and 4000x3000.
            case "m2012k11ai":
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720),
                        new Size(1600, 720),
                        new Size(1280, 960),
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1920, 1080),
                        new Size(2400, 1080),
                        new Size(1600, 1200),
                        new Size(1920, 1440),
                        new Size(3840, 2160),
                        new Size(4000, 2250),
                        new Size(4000, 3000)});
                activeCamera = activeCameraAlias = mainCamera;
                configureVideo(4000, 3000, maxSizeProfile, 60);
                break;
            case "2107113sg":
            case "2107113si":
            case "2107113sr":
                // The 2107113s labels use the same video setup as the Mi 11 case, but have no
                // group "3" and no label switches.
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720),
                        new Size(1280, 960),
                        new Size(1440, 1080),
                        new Size(1600, 720),
                        new Size(1600, 1200),
                        new Size(1920, 1080),
                        new Size(2400, 1080),
                        new Size(2304, 1296),
                        new Size(2304, 1728),
                        new Size(2592, 1458),
                        new Size(2592, 1944),
                        new Size(3280, 2464),
                        new Size(3840, 2160),
                        new Size(4000, 2252),
                        new Size(4000, 3000)});
                mainCamera.addSizesToAll("1", new Size[]{
                        new Size(2304, 1728),
                        new Size(2304, 1296),
                        new Size(1920, 1080),
                        new Size(1600, 1200),
                        new Size(1600, 720),
                        new Size(1440, 1080),
                        new Size(1280, 960),
                        new Size(1280, 720)});
                activeCamera = activeCameraAlias = mainCamera;
                activeVideoConfig.addSizesToAll("0", new Size[]{
                        new Size(4208, 3120),
                        new Size(4344, 4344),
                        new Size(4512, 4512),
                        new Size(5792, 4344),
                        new Size(5760, 3240),
                        new Size(5184, 3880),
                        new Size(5120, 2880),
                        new Size(6016, 3384),
                        new Size(6016, 4512),
                        new Size(7680, 4320)});
                activeVideoConfig.addSecondarySizes("0", new Size[]{new Size(6016, 4512), new Size(7680, 4320)});
                addSize(6016, 4512, activeCameraAlias, "0");
                activeCamera = activeCameraAlias.copy();
                activeConfig = backConfig = activeVideoConfig;
                configureVideo(7680, 4320, maxSizeProfile, 240);
                break;
            case "mi note 10 lite":
                // Mi Note 10 Lite adds one size and points the aliases at mainCamera.
                addSize(1920, 1080, mainCamera, "0");
                activeCameraAlias = activeCamera = mainCamera;
                break;
            case "mi note 10":
                // 1920x1080 goes into all four lists, 3008x1692 only into A and B. activeCamera is not
                // reassigned in this branch, so these calls write into whatever holder it referred
                // to on entry. activeCameraAlias is pointed at that same holder at the end.
                addSizeToAll(1920, 1080, mainCamera, "0");
                addSizeToAll(1920, 1080, activeCamera, "0");
                addSize(3008, 1692, activeCamera, "0");
                addSizeToAll(1920, 1080, mainCamera, "21");
                addSizeToAll(1920, 1080, activeCamera, "21");
                addSize(3008, 1692, activeCamera, "21");
                activeCameraAlias = activeCamera;
                break;
            default:
                break;
        }

        // The product chain runs after the Build.MODEL switch. mi11t limits group "0" to 3840x2160
        // and repoints the aliases.
        if (product.equalsIgnoreCase("xiaomimi11t")) {
            applyMaxSize(3840, 2160, mainCamera, "0");
            activeCamera = activeCameraAlias = mainCamera;
        } else if (product.equalsIgnoreCase("xiaomi12") ||
                product.equalsIgnoreCase("xiaomi12x")) {
            // xiaomi12x gets five large sizes, and xiaomi12 gets seven, including 7680x4320 and
            // 7680x3296. Both then get the same 23-size list.
            if (product.equalsIgnoreCase("xiaomi12x"))
                mainCamera.addSizesToAll("0", new Size[]{new Size(6016, 4512),
                        new Size(5792, 4344),
                        new Size(5760, 4320),
                        new Size(6016, 3384),
                        new Size(5760, 3240)});
            else
                mainCamera.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                        new Size(6016, 4512),
                        new Size(7680, 3296),
                        new Size(5792, 4344),
                        new Size(5760, 4320),
                        new Size(6016, 3384),
                        new Size(5760, 3240)});
            mainCamera.addSizesToAll("0", new Size[]{new Size(4096, 3072),
                    new Size(4080, 3072),
                    new Size(4080, 2296),
                    new Size(4080, 1836),
                    new Size(4096, 2304),
                    new Size(3072, 3072),
                    new Size(4096, 2160),
                    new Size(3840, 2160),
                    new Size(3264, 2448),
                    new Size(2880, 2160),
                    new Size(2448, 2448),
                    new Size(3200, 1800),
                    new Size(3200, 1440),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1920, 960),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1600, 720),
                    new Size(1280, 720),});
            // "0" is copied to "4" before "1", "2" and "3" get their own lists.
            mainCamera.copyGroup("0", "4");
            mainCamera.addSizesToAll("1", new Size[]{new Size(3264, 2448),
                    new Size(2880, 2160),
                    new Size(2448, 2448),
                    new Size(3200, 1800),
                    new Size(3200, 1440),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1920, 960),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1600, 720),
                    new Size(1280, 720),});
            mainCamera.addSizesToAll("2", new Size[]{new Size(4080, 3072),
                    new Size(4080, 2296),
                    new Size(4080, 1836),
                    new Size(3072, 3072),
                    new Size(3840, 2160),
                    new Size(3264, 2448),
                    new Size(2880, 2160),
                    new Size(2448, 2448),
                    new Size(3200, 1800),
                    new Size(3200, 1440),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1920, 960),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1600, 720),
                    new Size(1280, 720),});
            mainCamera.addSizesToAll("3", new Size[]{new Size(4080, 3072),
                    new Size(4080, 2296),
                    new Size(4080, 1836),
                    new Size(3072, 3072),
                    new Size(3840, 2160),
                    new Size(3264, 2448),
                    new Size(2880, 2160),
                    new Size(2448, 2448),
                    new Size(3200, 1800),
                    new Size(3200, 1440),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1920, 960),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1600, 720),
                    new Size(1280, 720),});

            activeCamera = activeCameraAlias = mainCamera;

            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            backConfig.copyGroup("0", "4");
            activeConfig = activeVideoConfig = backConfig;
            // xiaomi12 gets 60 with 7680x4320, and xiaomi12x gets 480 with the same size.
            if (product.equalsIgnoreCase("xiaomi12")) {
                configureVideo(7680, 4320, maxSizeProfile, 60);
            } else configureVideo(7680, 4320, maxSizeProfile, 480);
        } else if (product.equalsIgnoreCase("xiaomimi8")) {
            // mi8 adds eleven sizes, with no profile call.
            mainCamera.addSizesToAll("0", new Size[]{new Size(3840, 2160),
                    new Size(2880, 2156), new Size(2688, 1512), new Size(2592, 1940), new Size(2592, 1458),
                    new Size(2592, 1296), new Size(1920, 1440), new Size(1920, 1080), new Size(1600, 1200),
                    new Size(1280, 960), new Size(1280, 720)
            });
            activeCamera = activeCameraAlias = mainCamera;
        } else if (product.equalsIgnoreCase("xiaomi12lite")) {
            // 12 Lite fills four groups separately and calls the profile with 240 and 4000x3000.
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(2560, 1440),
                    new Size(2592, 1940),
                    new Size(1944, 1944),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(2160, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1200, 1200),
                    new Size(1600, 720),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1560, 720),
                    new Size(1440, 720),
                    new Size(1280, 720)
            });
            mainCamera.addSizesToAll("1", new Size[]{
                    new Size(2560, 1440),
                    new Size(2592, 1940),
                    new Size(1944, 1944),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(2160, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1200, 1200),
                    new Size(1600, 720),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1560, 720),
                    new Size(1440, 720),
                    new Size(1280, 720)
            });
            mainCamera.addSizesToAll("2", new Size[]{
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1200, 1200),
                    new Size(1280, 760),
                    new Size(1600, 720),
                    new Size(1560, 720),
                    new Size(1440, 720),
                    new Size(1280, 720)
            });
            mainCamera.addSizesToAll("3", new Size[]{
                    new Size(2592, 1944),
                    new Size(2592, 1940),
                    new Size(1944, 1944),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(2160, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1200, 1200),
                    new Size(1280, 760),
                    new Size(1600, 720),
                    new Size(1560, 720),
                    new Size(1440, 720),
                    new Size(1280, 720),
            });

            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(4000, 3000, maxSizeProfile, 240);

        } else if (product.equalsIgnoreCase("xiaomi12sultra")) {
            // For 12S Ultra, backConfig "0" is copied to "2" to "4", and mainCamera gets only an
            // "all" limit.
            backConfig.addSizesToAll("0", new Size[]{
                    new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)
            });
            backConfig.copyGroup("0", "2");
            backConfig.copyGroup("0", "3");
            backConfig.copyGroup("0", "4");
            activeVideoConfig = activeConfig = backConfig;

            applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            // highResConfig gets two sizes in "0", copied to "8", and both aux fields then name
            // it.
            addSize(1280, 720, highResConfig, "0");
            addSize(1920, 1080, highResConfig, "0");
            highResConfig.copyGroup("0", "8");
            auxCameraA = auxCameraB = highResConfig;
        } else if (product.equalsIgnoreCase("xiaomi12tpro")) {
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(6016, 3384),
                    new Size(5760, 3240),
                    new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072),
                    new Size(4096, 2160),
                    new Size(3840, 2160),
                    new Size(2592, 1944),
                    new Size(1952, 1952),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1280, 720)
            });

            // The inner assignment runs first, so 5792x4344 goes into the copy. The next line
            // copies activeCamera and adds 6016x4512 to that second copy.
            addSizeToAll(5792, 4344, activeCamera = mainCamera.copy(), "0");
            addSizeToAll(6016, 4512, activeCameraAlias = activeCamera.copy(), "0");

            backConfig.addSizesToAll("0", new Size[]{
                    new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240),
            });
            activeConfig = activeVideoConfig = backConfig;
            // 480 goes with 7680x4320.
            configureVideo(7680, 4320, maxSizeProfile, 480);

        } else if (product.equalsIgnoreCase("xiaomi12spro")) {
            // 12S Pro puts 22 sizes in "0" and copies them to "1" to "4"; the aliases are not
            // repointed.
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(4096, 2304),
                    new Size(3072, 3072),
                    new Size(4080, 2296),
                    new Size(4096, 2160),
                    new Size(3840, 2160),
                    new Size(4096, 1844),
                    new Size(4080, 1836),
                    new Size(2880, 2160),
                    new Size(2448, 2448),
                    new Size(3200, 1800),
                    new Size(3200, 1440),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1920, 960),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1600, 720),
                    new Size(1280, 720),
                    new Size(960, 720),
            });
            mainCamera.copyGroup("0", "1");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "4");
            // Group "4" gets 2448x2448 after its copy from "0".
            mainCamera.addSizesToAll("4", new Size[]{
                    new Size(2448, 2448)
            });
            // 480 goes with 7680x4320; no video holder is filled for this product.
            configureVideo(7680, 4320, maxSizeProfile, 480);

        } else if (product.equalsIgnoreCase("xiaomiredminote11")) {
            // 1920x1080 goes in by addSize before the list, and the four copies below are taken
            // after both.
            addSize(1920, 1080, mainCamera, "0");
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(1600, 1200),
                    new Size(1920, 864),
                    new Size(1440, 1080),
                    new Size(1600, 900),
                    new Size(1200, 1200),
                    new Size(1920, 960),
                    new Size(1080, 1080),
                    new Size(1600, 720),
                    new Size(1280, 720),
                    new Size(1024, 768)
            });
            mainCamera.copyGroup("0", "1");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "4");
            activeCameraAlias = activeCamera = mainCamera;

        } else if (product.equalsIgnoreCase("xiaomipocof4")) {
            // For Poco F4, backConfig "0" gets five sizes in all lists and three through
            // addSecondaryAndAltSizes. Group "1" gets only the secondary call and is copied to "2"
            // and "3".
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(3840, 2160),
                    new Size(3264, 2448),
                    new Size(2592, 1952),
                    new Size(2592, 1944),
                    new Size(1952, 1952),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1280, 720),
            });
            backConfig.addSizesToAll("0", new Size[]{
                    new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320)
            });
            backConfig.addSecondaryAndAltSizes("0", new Size[]{
                    new Size(6016, 3384),
                    new Size(5760, 3240),
                    new Size(6016, 2776)
            });
            mainCamera.addSizesToAll("1", new Size[]{
                    new Size(2592, 1952),
                    new Size(2592, 1944),
                    new Size(1952, 1952),
                    new Size(2560, 1440),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1280, 720)
            });
            backConfig.addSecondaryAndAltSizes("1", new Size[]{
                    new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240),
                    new Size(6016, 2776)
            });
            backConfig.copyGroup("1", "2");
            backConfig.copyGroup("1", "3");
            activeCameraAlias = activeCamera = mainCamera;
            activeVideoConfig = activeConfig = backConfig;
            // 240 goes with 7680x4320.
            configureVideo(7680, 4320, maxSizeProfile, 240);

        } else if (product.equalsIgnoreCase("xiaomipocox5pro")) {
            // Poco X5 Pro fills two groups and calls the profile with 240 and 3840x2160.
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(2304, 1728), new Size(2560, 1440), new Size(1944, 1944), new Size(2304, 1296),
                    new Size(1920, 1440), new Size(2400, 1080), new Size(2160, 1080), new Size(1920, 1080),
                    new Size(1600, 1200), new Size(1200, 1200), new Size(1600, 720), new Size(1440, 1080),
                    new Size(1280, 960), new Size(1560, 720), new Size(1440, 720), new Size(1280, 720)});
            mainCamera.addSizesToAll("1", new Size[]{
                    new Size(2304, 1728), new Size(2304, 1296), new Size(1920, 1440), new Size(2160, 1080),
                    new Size(1920, 1080), new Size(1600, 1200), new Size(1200, 1200), new Size(1600, 720),
                    new Size(1440, 1080), new Size(1280, 960), new Size(1560, 720), new Size(1440, 720),
                    new Size(1280, 720), new Size(2592, 1952)});
            activeCameraAlias = activeCamera = mainCamera;
            configureVideo(3840, 2160, maxSizeProfile, 240);

        } else if (product.equalsIgnoreCase("xiaomipocof5pro")) {
            // Poco F5 Pro adds six sizes, with no profile call.
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1600, 720),
                    new Size(1280, 720)});
            activeCameraAlias = activeCamera = mainCamera;

        } else if (product.equalsIgnoreCase("pocom4pro5g")) {
            // Poco M4 Pro 5G adds sixteen small sizes, with no profile call.
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(1280, 720),
                    new Size(1440, 720),
                    new Size(1520, 720),
                    new Size(1560, 720),
                    new Size(1600, 720),
                    new Size(1080, 1080),
                    new Size(1280, 960),
                    new Size(1440, 1080),
                    new Size(1440, 1088),
                    new Size(1600, 1200),
                    new Size(1920, 1080),
                    new Size(1920, 1088),
                    new Size(2340, 1080),
                    new Size(2400, 1080),
                    new Size(1920, 1440),
                    new Size(2560, 1440)});
            activeCamera = activeCameraAlias = mainCamera;

        } else if (product.equalsIgnoreCase("xiaomi11lite5gne")) {
            // 11 Lite 5G NE adds 19 sizes and calls the profile with 240 and 3840x2160.
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(3840, 2160),
                    new Size(3280, 2464),
                    new Size(3200, 1800),
                    new Size(2464, 2464),
                    new Size(2592, 1944),
                    new Size(2560, 1440),
                    new Size(2592, 1940),
                    new Size(1944, 1944),
                    new Size(1920, 1440),
                    new Size(2400, 1080),
                    new Size(2160, 1080),
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1600, 720),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1560, 720),
                    new Size(1440, 720),
                    new Size(1280, 720)});
            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(3840, 2160, maxSizeProfile, 240);

        } else if (product.equalsIgnoreCase("xiaomi13pro")) {
            // For 13 Pro, backConfig is copied to "4" and "7", and mainCamera gets an "all" limit.
            backConfig.addSizesToAll("0", new Size[]{
                    new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            backConfig.copyGroup("0", "4");
            backConfig.copyGroup("0", "7");
            activeConfig = activeVideoConfig = backConfig;
            applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(7680, 4320, maxSizeProfile, 480);
        } else if (product.equalsIgnoreCase("xiaomi13")) {
            // Xiaomi 13 sets group limits only: 4096x3072 on "0" and "7", 4000x3000 on "2" and
            // "4", and 3648x2736 on "3". The profile gets 60 with 4096x3072.
            applyMaxSize(4096, 3072, mainCamera, "0");
            applyMaxSize(4096, 3072, mainCamera, "7");
            applyMaxSize(3648, 2736, mainCamera, "3");
            applyMaxSize(4000, 3000, mainCamera, "2");
            applyMaxSize(4000, 3000, mainCamera, "4");
            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(4096, 3072, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("redmik70")) {
            // K70 follows the 13 Pro steps exactly.
            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            backConfig.copyGroup("0", "4");
            backConfig.copyGroup("0", "7");
            activeConfig = activeVideoConfig = backConfig;
            applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(7680, 4320, maxSizeProfile, 480);
        } else if (product.equalsIgnoreCase("xiaomi13ultra")) {
            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            // For 13 Ultra the copy targets depend on the API level: "5" and "8" below API 35, and
            // "2", "7" and "10" from 35 up.
            if (Build.VERSION.SDK_INT < 35) {
                backConfig.copyGroup("0", "5");
                backConfig.copyGroup("0", "8");
            } else {
                backConfig.copyGroup("0", "2");
                backConfig.copyGroup("0", "7");
                backConfig.copyGroup("0", "10");
            }
            activeConfig = activeVideoConfig = backConfig;
            applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(7680, 4320, maxSizeProfile, 480);
        } else if (product.equalsIgnoreCase("xiaomi13tpro")) {
            // 13T Pro writes to three config fields separately. They are distinct holders unless
            // the Build.MODEL switch above aliased them, in which case the three calls add to one
            // holder.
            activeVideoConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240),
                    new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072)});
            activeVideoConfig.copyGroup("0", "6");
            activeConfig.addSizesToAll("0", new Size[]{new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072)});
            backConfig.addSizesToAll("0", new Size[]{new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072)});
            applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            // The profile is set directly with applySlowMotionConfig here, taking 7680x4320, 60 and a
            // 4096x3072 size, rather than through configureVideo.
            maxSizeProfile.applySlowMotionConfig(new Size(7680, 4320), 60, new Size(4096, 3072));
        } else if (product.equalsIgnoreCase("xiaomi14tpro")) {
            activeVideoConfig.addSizesToAll("0", new Size[]{new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072)});
            activeVideoConfig.copyGroup("0", "6");
            activeConfig.addSizesToAll("0", new Size[]{new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072)});
            backConfig.addSizesToAll("0", new Size[]{new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072)});
            applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            maxSizeProfile.applySlowMotionConfig(new Size(7680, 4320), 60, new Size(4096, 3072));
        } else if (product.equalsIgnoreCase("xiaomi13t")) {
            // For 13T, a limit is set on "7" and then copied to "0". Video group "7" gets large
            // sizes and is copied to "0", and backConfig is not repointed.
            applyMaxSize(3840, 2160, mainCamera, "7");
            mainCamera.copyGroup("7", "0");
            activeCamera = activeCameraAlias = mainCamera;
            activeVideoConfig.addSizesToAll("7", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            activeVideoConfig.copyGroup("7", "0");
            activeConfig = activeVideoConfig;
            // 60 goes with 4096x3072.
            configureVideo(4096, 3072, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("xiaomi14ultra") ||
                product.equalsIgnoreCase("xiaomi14pro") ||
                product.equalsIgnoreCase("xiaomi14")) {
            // The 14 series copies backConfig "0" to "2" and "5", and the Ultra also to "3" and
            // "4".
            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            backConfig.copyGroup("0", "2");
            if (product.equalsIgnoreCase("xiaomi14ultra")) {
                backConfig.copyGroup("0", "3");
                backConfig.copyGroup("0", "4");
                backConfig.copyGroup("0", "5");
            } else backConfig.copyGroup("0", "5");
            activeConfig = activeVideoConfig = backConfig;
            applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(7680, 4320, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("redminote13pro")) {
            // Note 13 Pro sets limits only, with no alias repoint.
            applyMaxSize(1920, 1080, mainCamera, "0");
            applyMaxSize(1920, 1080, mainCamera, "1");
        } else if (product.equalsIgnoreCase("redminote13pro4g")) {
            // Note 13 Pro 4G puts two sizes in backConfig and points both config fields at it.
            backConfig.addSizesToAll("0", new Size[]{new Size(2560, 1440), new Size(1920, 1440)});
            activeConfig = activeVideoConfig = backConfig;
        } else if (product.equalsIgnoreCase("xiaomimixfold3")) {
            // For Mix Fold 3, backConfig is copied to "10", and mainCamera gets limits on "0",
            // "10", "3" and "4".
            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            backConfig.copyGroup("0", "10");
            activeConfig = activeVideoConfig = backConfig;

            applyMaxSize(4096, 3072, mainCamera, "0");
            applyMaxSize(4096, 3072, mainCamera, "10");
            applyMaxSize(1920, 1080, mainCamera, "3");
            applyMaxSize(1920, 1080, mainCamera, "4");
            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(7680, 4320, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("xiaomipocox7") ||
                product.equalsIgnoreCase("xiaomipocox7pro") ||
                product.equalsIgnoreCase("xiaomipocox6pro5g")) {
            // The Poco X7 family sets limits on "0", "1" and "4" and calls the profile with 60 and
            // 3840x2160.
            applyMaxSize(3840, 2160, mainCamera, "0");
            applyMaxSize(1728, 1728, mainCamera, "1");
            applyMaxSize(1600, 1200, mainCamera, "4");
            activeCamera = activeCameraAlias = mainCamera;
            configureVideo(3840, 2160, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("xiaomipocox65g")) {
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(1920, 1080),
            });
            // applySlowMotionConfig is called directly with 4096x3072, 60 and 1920x1080. activeCamera is not
            // reassigned for this product.
            maxSizeProfile.applySlowMotionConfig(new Size(4096, 3072), 60, new Size(1920, 1080));
        } else if (product.equalsIgnoreCase("xiaomiredminote14pro5g")) {
            // Note 14 Pro 5G sets a limit only.
            applyMaxSize(1920, 1080, mainCamera, "0");
            activeCamera = activeCameraAlias = mainCamera;
        }

        // This is a separate if rather than another else-if, so it is tested even after a product
        // branch above has run. xiaomi15tpro is its else.
        if (product.equalsIgnoreCase("xiaomi15ultra") ||
                product.equalsIgnoreCase("xiaomi15pro") ||
                product.equalsIgnoreCase("xiaomi15")) {
            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            backConfig.copyGroup("0", "2");
            if (product.equalsIgnoreCase("xiaomi15ultra")) {
                backConfig.copyGroup("0", "3");
                backConfig.copyGroup("0", "4");
                backConfig.copyGroup("0", "5");
            } else backConfig.copyGroup("0", "5");
            activeConfig = activeVideoConfig = backConfig;
            applyMaxSize(4096, 3072, mainCamera, "all");
            // Only the Ultra adds large sizes to mainCamera, after the "all" limit.
            if (product.equalsIgnoreCase("xiaomi15ultra")) {
                mainCamera.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                        new Size(6016, 4512),
                        new Size(7680, 3296),
                        new Size(5792, 4344),
                        new Size(5760, 4320),
                        new Size(6016, 3384),
                        new Size(5760, 3240)});
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "3");
                mainCamera.copyGroup("0", "4");
                mainCamera.copyGroup("0", "5");
            }
            // The aliases are repointed before configureVideo and again after it, with the same
            // values each time.
            activeCamera = activeCameraAlias = mainCamera;
            // 60 goes with 7680x4320.
            configureVideo(7680, 4320, maxSizeProfile, 60);
            activeCamera = activeCameraAlias = mainCamera;
        }
        else if (product.equalsIgnoreCase("xiaomi15tpro")) {
            // setLimitSize is called on mainCamera directly with "all", rather than through
            // applyMaxSize. activeCamera is not reassigned here.
            mainCamera.setLimitSize("all", new Size(3840, 2160));
            // 60 goes with 4096x3072.
            configureVideo(4096, 3072, maxSizeProfile, 60);
        }
    }
}
