package unnamed;

import android.os.Build;
import android.util.Size;

/**
 * Holds only static state and one static entry point, and the abstract modifier keeps it from
 * being instantiated. Every holder below is shared process-wide, so configureCameraSizes mutates
 * global state instead of returning a result.
 */
public abstract class CameraResolutions {
    /**
     * One shared profile instance. The reference is final but its contents are not, and every
     * configureVideo or configure call in this class writes into this same object. The default
     * 4096x3072 is a 4:3 frame (4096 / 4 = 1024, 1024 * 3 = 3072).
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    /**
     * Precondition for configureCameraSizes: mainCamera, activeCamera, activeCameraAlias,
     * activeConfig, backConfig, activeVideoConfig and highResConfig must already be assigned.
     * Branches dereference them without a null check, and a static reference field starts out
     * null.
     */
    public static MultiHolder mainCamera;
    public static MultiHolder activeCamera;
    /**
     * Many branches point activeCamera and activeCameraAlias at the same holder as mainCamera.
     * After such an assignment, a later addition through any one of the three names is visible
     * through all of them.
     */
    public static MultiHolder activeCameraAlias;
    public static MultiHolder activeConfig;
    public static MultiHolder backConfig;
    public static MultiHolder activeVideoConfig;

    public static MultiHolder fallbackCamera;

    public static MultiHolder auxCameraA;
    public static MultiHolder auxCameraB;
    public static MultiHolder highResConfig;
    public static MultiHolder fallbackSelector;
    public static TaggedHolder cameraConfig;
    public static boolean configured = false;
    public static boolean dualCameraEnabled = false;

    // Registers the size tables per device, first by Build.MODEL and then by product name.
    public static void configureCameraSizes(String product) {
        // Two stages run in order: a switch on the lowercased Build.MODEL, then checks on product.
        // A device can match both, and the product stage runs last, so its alias assignments
        // replace those of the model stage. product must not be null. equalsIgnoreCase is called
        // on it every time after the switch, so a null product throws only after the model stage
        // has already changed the holders.
        String deviceModel = Build.MODEL;
        // Matching is against the lowercased model, so every case label must be written in
        // lowercase or it can never match. A model with no label reaches default and is left to
        // the product stage.
        switch (deviceModel.toLowerCase()) {
            case "jasmine":
            case "daisy_sprout":
            case "m1805d1sg":
            case "m1805d2sg":
            case "daisy":
            case "jasmine_sprout":
                SizeConfigurator.appendSize(1920, 1080, mainCamera, "0");
                break;
            case "xrn7pro":
            case "lavender":
            case "redmi note 8":
            case "redmi note 8t":
            case "hmnote7pro":
            case "violet":
            case "redmi note 7 pro":
            case "redmi 8":
                SizeConfigurator.appendSize(1920, 1080, mainCamera, "0");
                SizeConfigurator.appendSize(1440, 1080, mainCamera, "0");
                SizeConfigurator.appendSize(1600, 1200, mainCamera, "0");
                // Once these two assignments run, mainCamera, activeCamera and activeCameraAlias
                // name one holder. Each of the next three calls therefore acts on group "0" of
                // that single holder.
                activeCameraAlias = mainCamera;
                activeCamera = mainCamera;
                mainCamera.addSize("0", new Size(2688, 1512));
                activeCamera.addSize("0", new Size(2688, 1512));
                SizeConfigurator.appendSize(2688, 1512, activeCameraAlias, "0");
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
                // Called while group 0 holds only the ten sizes above. The two 4624-wide sizes are
                // added to group 0 after this copy, not before it.
                mainCamera.copyGroup("0", "2");
                mainCamera.addSizesToAll("0", new Size[]{new Size(4624, 2600), new Size(4624, 3472)});
                activeCamera = activeCameraAlias = mainCamera;
                // 4624x3472 is the largest size registered for these models. The fourth argument
                // varies by device in this method: 60, 120, 240 or 480.
                SizeConfigurator.configureVideo(4624, 3472, maxSizeProfile, 60);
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
                // Apart from this model, the only other place in this method that fills
                // highResConfig is the xiaomi12sultra product block.
                highResConfig.addSizeToC("0", new Size(3840, 2160));
                SizeConfigurator.configureVideo(6016, 4512, maxSizeProfile, 120);
                break;
            case "m2007j1sc":
            case "m2007j1sg":
            case "mi10 ultra":
            case "mi10ultra":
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
                // Groups 2 and 3 are copied from group 0 first, and then only group 3 gets the
                // three extra large sizes. Group 4 is copied from group 0 last, so those three
                // sizes reach neither group 2 nor group 4 through group 0.
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "3");
                mainCamera.addSizesToAll("3", new Size[]{new Size(4096, 2160), new Size(4032, 3024), new Size(5184, 3880)});
                mainCamera.copyGroup("0", "4");
                activeCamera = activeCameraAlias = mainCamera;
                SizeConfigurator.configureVideo(5184, 3880, maxSizeProfile, 240);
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
                mainCamera.addSizesToAll("0",
                        new Size[]{new Size(1920, 1080), new Size(2688, 1512), new Size(3840, 2160), new Size(4000, 2250)});
                // Inside the model branch, product narrows further: only the product xiaomimi9, in
                // any case, gets the 4000x3000 entry in group 0. The copy into group 21 comes
                // after, so the entry is in place before that copy is taken.
                if (product.equalsIgnoreCase("xiaomimi9")) {
                    SizeConfigurator.appendSize(4000, 3000, mainCamera, "0");
                }
                mainCamera.copyGroup("0", "21");
                // activeCameraAlias is whatever holder it referred to on entry, because this
                // branch fills it on its own instead of aliasing it to mainCamera. It must not be
                // null. If it is the same holder as mainCamera, these additions land on mainCamera
                // as well.
                activeCameraAlias.addSizesToAll("0",
                        new Size[]{new Size(1920, 1080), new Size(2688, 1512), new Size(3840, 2160), new Size(4000, 2250)});
                activeCameraAlias.addSizesToC("0", new Size[]{new Size(4000, 3000), new Size(5120, 2880)});
                activeCameraAlias.copyGroup("0", "21");
                // activeCamera becomes the result of copy() on the alias. That copy is taken only
                // after the alias has received its group 0 and group 21 entries.
                activeCamera = activeCameraAlias.copy();
                SizeConfigurator.appendSize(5120, 2880, activeVideoConfig, "0");
                activeVideoConfig.copyGroup("0", "20");
                activeVideoConfig.copyGroup("0", "21");
                // Direction matters: activeVideoConfig, filled above, becomes the holder behind
                // all three names. The K40 Pro branch runs the other way and makes backConfig the
                // source.
                activeConfig = backConfig = activeVideoConfig;
                SizeConfigurator.configureVideo(5120, 2880, maxSizeProfile, 240);
                break;
            case "m2012k11c":
            case "m2012k11g":
            case "redmi k40 pro":
            case "k40pro":
            case "m2012k11ac":
            case "m2012k11ae":
            case "m2012k11ag":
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
                // backConfig is the source here, so whatever activeConfig and activeVideoConfig
                // referred to before is dropped for these models.
                activeConfig = activeVideoConfig = backConfig;
                SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 60);
                break;
            case "redmi note 5":
            case "whyred":
            case "redmi note 5 pro":
            case "hmn5":
            case "hmn5p":
            case "redmi 5":
                // Only addSizeToA is used here, and no alias is reassigned.
                mainCamera.addSizeToA("0", new Size(1920, 1080));
                break;
            case "redmi note 7":
            case "hm7":
            case "rn7":
            case "hmnote7":
            // The braces give this case its own scope, which lets the local array sizes be
            // declared again in the later Mi A3 case without a name clash.
            case "redmi 7": {
                Size[] sizes = {
                        new Size(1280, 720),
                        new Size(1440, 720),
                        new Size(1280, 768),
                        new Size(1280, 960),
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1600, 1200)};
                // The same array is passed to A and to B. B then gets one more call, for
                // 2688x1512, that A does not.
                mainCamera.addSizesToA("0", sizes);
                mainCamera.addSizesToB("0", sizes);
                mainCamera.addSizeToB("0", new Size(2688, 1512));
                activeCamera = activeCameraAlias = mainCamera;
                break;
            }
            case "redmi note 9":
            case "redmi note 9 pro":
                mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 1080), new Size(2688, 1512)});
                activeCamera = activeCameraAlias = mainCamera;
                break;
            case "redmi note 10":
            case "m2101k6c":
            case "m2101k6g":
            case "m2101k6i":
            case "redmi note 10 pro":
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
                SizeConfigurator.configureVideo(4000, 3000, maxSizeProfile, 60);
                break;
            case "laurel":
            case "mi a3":
            case "laurel_sprout":
            case "m1906f9sh": {
                Size[] sizes = {new Size(1280, 720), new Size(1280, 760), new Size(1280, 960), new Size(1440, 1080),
                        new Size(1920, 1080)};
                mainCamera.addSizesToA("0", sizes);
                mainCamera.addSizesToB("0", sizes);
                mainCamera.copyGroup("0", "21");
                activeCamera = activeCameraAlias = mainCamera;
                break;
            }
            case "poco f3 pro":
            case "poco f3":
            case "pocophone f3 pro":
            case "pocophone f3":
                mainCamera.addSizesToAll("0",
                        new Size[]{new Size(1920, 1080), new Size(1920, 1440), new Size(3840, 2160),
                                new Size(4000, 2250), new Size(4000, 3000)});
                activeCamera = activeCameraAlias = mainCamera;
                SizeConfigurator.configureVideo(4000, 3000, maxSizeProfile, 60);
                break;
            case "mi 10t":
            case "mi10 t":
            case "mi10":
            case "mi 10":
            case "mi10t":
                // The square sizes go through addSizesToC before the shared list. Group 3 below
                // receives the same thirteen-size list passed explicitly, and these two squares
                // are not in it.
                mainCamera.addSizesToC("0", new Size[]{new Size(4512, 4512), new Size(4344, 4344)});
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
                (activeCamera = mainCamera.copy()).addSizesToC("0", new Size[]{new Size(6016, 4512), new Size(6016, 3384)});
                activeCameraAlias = activeCamera.copy();
                SizeConfigurator.configureVideo(6016, 4512, maxSizeProfile, 120);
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
                // These four sizes go in through addSizesToC only, and group 21 is copied after
                // them. Group 1 later gets two of them, 2304x1728 and 2592x1940, by appendSize.
                mainCamera.addSizesToC("0",
                        new Size[]{new Size(2304, 1728), new Size(2592, 1940), new Size(2592, 1944),
                                new Size(2608, 1960)});
                mainCamera.copyGroup("0", "21");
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
                SizeConfigurator.appendSize(2304, 1728, mainCamera, "1");
                SizeConfigurator.appendSize(2592, 1940, mainCamera, "1");
                activeCamera = activeCameraAlias = mainCamera;
                SizeConfigurator.configureVideo(4000, 3000, maxSizeProfile, 60);
                break;
            case "renoir":
            case "m2101k9ag":
            case "m2101k9a":
            case "m2101k9g":
            case "m2101k9i":
            case "m2101k9r":
            case "m2101k9\u0441":
            case "mi 11 youth":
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
                // Group 2 mirrors group 0 and group 3 mirrors group 1, and both copies come after
                // their source lists are filled.
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("1", "3");
                activeCamera = activeCameraAlias = mainCamera;
                SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 240);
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
                // Added to group 0 through C only, before groups 2 and 4 are copied from group 0
                // further down.
                mainCamera.addSizesToC("0", new Size[]{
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
                // A second switch on the same lowercased model picks out a subset of this case's
                // labels. This subset must match the one in the later inner switch, which splits
                // the video groups the same way.
                switch (deviceModel.toLowerCase()) {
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
                        // Models outside the subset get group 3 as a copy of group 1 instead of an
                        // explicit list.
                        mainCamera.copyGroup("1", "3");
                        break;
                }
                // These copies come after all group-0 additions in this branch, including the
                // sizes added through C only.
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "4");
                activeCamera = activeCameraAlias = mainCamera;
                // activeVideoConfig is filled here and becomes activeConfig and backConfig at the
                // end of the branch.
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
                activeVideoConfig.addSizesToC("0", new Size[]{new Size(6016, 4512), new Size(7680, 4320)});
                // Appended through activeCameraAlias, which the assignment above made the same
                // holder as mainCamera. activeCamera is then replaced by copy() of it, taken after
                // this append.
                SizeConfigurator.appendSize(6016, 4512, activeCameraAlias, "0");
                activeCamera = activeCameraAlias.copy();
                switch (deviceModel.toLowerCase()) {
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
                        // Models outside the subset get a single 4208x3120 entry in video group 2
                        // instead of copies of group 0.
                        SizeConfigurator.appendSize(4208, 3120, activeVideoConfig, "2");
                        break;
                }
                activeConfig = backConfig = activeVideoConfig;
                SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 240);
                break;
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
                SizeConfigurator.configureVideo(4000, 3000, maxSizeProfile, 60);
                break;
            case "2107113sg":
            case "2107113si":
            case "2107113sr":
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
                activeVideoConfig.addSizesToC("0", new Size[]{new Size(6016, 4512), new Size(7680, 4320)});
                // Same order as the Mi 11 branch: the append goes into the aliased holder first,
                // and the copy for activeCamera is taken afterwards.
                SizeConfigurator.appendSize(6016, 4512, activeCameraAlias, "0");
                activeCamera = activeCameraAlias.copy();
                activeConfig = backConfig = activeVideoConfig;
                SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 240);
                break;
            case "mi note 10 lite":
                SizeConfigurator.appendSize(1920, 1080, mainCamera, "0");
                activeCameraAlias = activeCamera = mainCamera;
                break;
            case "mi note 10":
                // insertSize is used here instead of appendSize for 1920x1080. activeCamera is not
                // reassigned in this branch, so these calls write into whatever holder it referred
                // to on entry. activeCameraAlias is pointed at that same holder at the end.
                SizeConfigurator.insertSize(1920, 1080, mainCamera, "0");
                SizeConfigurator.insertSize(1920, 1080, activeCamera, "0");
                SizeConfigurator.appendSize(3008, 1692, activeCamera, "0");
                SizeConfigurator.insertSize(1920, 1080, mainCamera, "21");
                SizeConfigurator.insertSize(1920, 1080, activeCamera, "21");
                SizeConfigurator.appendSize(3008, 1692, activeCamera, "21");
                activeCameraAlias = activeCamera;
                break;
            default:
                break;
        }

        // These product checks form one else-if chain, so at most one of these blocks runs. The
        // chain runs after the model switch and can overwrite what it set.
        if (product.equalsIgnoreCase("xiaomimi11t")) {
            SizeConfigurator.applyMaxSize(3840, 2160, mainCamera, "0");
            activeCamera = activeCameraAlias = mainCamera;
        } else if (product.equalsIgnoreCase("xiaomi12") ||
                product.equalsIgnoreCase("xiaomi12x")) {
            // In this block xiaomi12x gets five large sizes, and xiaomi12 gets seven, including
            // 7680x4320 and 7680x3296. The longer list that follows is common to both.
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
            // Copied after both group-0 additions. Groups 1 to 3 get their own explicit lists
            // instead.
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
            // Both products pass the same first three arguments. Only the fourth differs: 60 for
            // xiaomi12 and 480 for xiaomi12x.
            if (product.equalsIgnoreCase("xiaomi12")) {
                SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 60);
            } else SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 480);
        } else if (product.equalsIgnoreCase("xiaomimi8")) {
            mainCamera.addSizesToAll("0", new Size[]{new Size(3840, 2160),
                    new Size(2880, 2156), new Size(2688, 1512), new Size(2592, 1940), new Size(2592, 1458),
                    new Size(2592, 1296), new Size(1920, 1440), new Size(1920, 1080), new Size(1600, 1200),
                    new Size(1280, 960), new Size(1280, 720)
            });
            activeCamera = activeCameraAlias = mainCamera;
        } else if (product.equalsIgnoreCase("xiaomi12lite")) {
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
            SizeConfigurator.configureVideo(4000, 3000, maxSizeProfile, 240);

        } else if (product.equalsIgnoreCase("xiaomi12sultra")) {
            backConfig.addSizesToAll("0", new Size[]{
                    new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)
            });
            // Groups 2, 3 and 4 are copied only after group 0 has been filled.
            backConfig.copyGroup("0", "2");
            backConfig.copyGroup("0", "3");
            backConfig.copyGroup("0", "4");
            activeVideoConfig = activeConfig = backConfig;

            // "all" is passed where most other calls pass a group id.
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            // highResConfig is filled in group 0 and copied to group 8. auxCameraA and auxCameraB
            // are then pointed at it, and this is the only place in this method that assigns them.
            SizeConfigurator.appendSize(1280, 720, highResConfig, "0");
            SizeConfigurator.appendSize(1920, 1080, highResConfig, "0");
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

            // activeCamera is copied from mainCamera and gets 5792x4344. activeCameraAlias is then
            // copied from activeCamera after that insert, and only the alias's copy receives
            // 6016x4512.
            SizeConfigurator.insertSize(5792, 4344, activeCamera = mainCamera.copy(), "0");
            SizeConfigurator.insertSize(6016, 4512, activeCameraAlias = activeCamera.copy(), "0");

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
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 480);

        } else if (product.equalsIgnoreCase("xiaomi12spro")) {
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
            // Groups 1 to 4 are copied from group 0 once its list is complete, and group 4 then
            // gets one more call for 2448x2448. activeCamera and activeCameraAlias are not
            // reassigned for this product.
            mainCamera.copyGroup("0", "1");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "4");
            mainCamera.addSizesToAll("4", new Size[]{
                    new Size(2448, 2448)
            });
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 480);

        } else if (product.equalsIgnoreCase("xiaomiredminote11")) {
            // 1920x1080 goes in by appendSize before the list, and the four copies below are taken
            // after both.
            SizeConfigurator.appendSize(1920, 1080, mainCamera, "0");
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
            // The three wide sizes go to C and D only, not through addSizesToAll. Group 1 below
            // gets its full list through C and D as well.
            backConfig.addSizesToCAndD("0", new Size[]{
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
            backConfig.addSizesToCAndD("1", new Size[]{
                    new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240),
                    new Size(6016, 2776)
            });
            // Groups 2 and 3 are copied from group 1, not from group 0, so they follow the C-and-D
            // list.
            backConfig.copyGroup("1", "2");
            backConfig.copyGroup("1", "3");
            activeCameraAlias = activeCamera = mainCamera;
            activeVideoConfig = activeConfig = backConfig;
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 240);

        } else if (product.equalsIgnoreCase("xiaomipocox5pro")) {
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
            SizeConfigurator.configureVideo(3840, 2160, maxSizeProfile, 240);

        } else if (product.equalsIgnoreCase("xiaomipocof5pro")) {
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(1920, 1080),
                    new Size(1600, 1200),
                    new Size(1440, 1080),
                    new Size(1280, 960),
                    new Size(1600, 720),
                    new Size(1280, 720)});
            activeCameraAlias = activeCamera = mainCamera;

        } else if (product.equalsIgnoreCase("pocom4pro5g")) {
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
            SizeConfigurator.configureVideo(3840, 2160, maxSizeProfile, 240);

        } else if (product.equalsIgnoreCase("xiaomi13pro")) {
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
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 480);
        } else if (product.equalsIgnoreCase("xiaomi13")) {
            // Each group gets its own cap: 4096x3072 for groups 0 and 7, 3648x2736 for group 3,
            // and 4000x3000 for groups 2 and 4. All are 4:3, for example 3648 / 4 = 912 and 912 *
            // 3 = 2736.
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "0");
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "7");
            SizeConfigurator.applyMaxSize(3648, 2736, mainCamera, "3");
            SizeConfigurator.applyMaxSize(4000, 3000, mainCamera, "2");
            SizeConfigurator.applyMaxSize(4000, 3000, mainCamera, "4");
            activeCamera = activeCameraAlias = mainCamera;
            SizeConfigurator.configureVideo(4096, 3072, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("redmik70")) {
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
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 480);
        } else if (product.equalsIgnoreCase("xiaomi13ultra")) {
            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            // Below API level 35 the copied groups are 5 and 8. At API level 35 and above they are
            // 2, 7 and 10.
            if (Build.VERSION.SDK_INT < 35) {
                backConfig.copyGroup("0", "5");
                backConfig.copyGroup("0", "8");
            } else {
                backConfig.copyGroup("0", "2");
                backConfig.copyGroup("0", "7");
                backConfig.copyGroup("0", "10");
            }
            activeConfig = activeVideoConfig = backConfig;
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 480);
        } else if (product.equalsIgnoreCase("xiaomi13tpro")) {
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
            // This branch never reassigns activeConfig or backConfig. These calls write into the
            // holders they referred to on entry, as left by setup or by the model stage.
            activeConfig.addSizesToAll("0", new Size[]{new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072)});
            backConfig.addSizesToAll("0", new Size[]{new Size(4096, 3072),
                    new Size(4096, 2304),
                    new Size(3072, 3072)});
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            // The profile is set directly with configure here, taking 7680x4320, 60 and a
            // 4096x3072 size, rather than through configureVideo.
            maxSizeProfile.configure(new Size(7680, 4320), 60, new Size(4096, 3072));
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
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            maxSizeProfile.configure(new Size(7680, 4320), 60, new Size(4096, 3072));
        } else if (product.equalsIgnoreCase("xiaomi13t")) {
            // Order: the cap is applied to group 7 first, and group 0 is then derived from group
            // 7, so group 0 is copied after the cap call.
            SizeConfigurator.applyMaxSize(3840, 2160, mainCamera, "7");
            mainCamera.copyGroup("7", "0");
            activeCamera = activeCameraAlias = mainCamera;
            // Video sizes are filled in group 7 and copied to group 0, mirroring the camera side.
            // backConfig is not reassigned for this product.
            activeVideoConfig.addSizesToAll("7", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            activeVideoConfig.copyGroup("7", "0");
            activeConfig = activeVideoConfig;
            SizeConfigurator.configureVideo(4096, 3072, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("xiaomi14ultra") ||
                product.equalsIgnoreCase("xiaomi14pro") ||
                product.equalsIgnoreCase("xiaomi14")) {
            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            backConfig.copyGroup("0", "2");
            // xiaomi14ultra gets copies into groups 3, 4 and 5. xiaomi14pro and xiaomi14 get only
            // group 5. All three also get group 2.
            if (product.equalsIgnoreCase("xiaomi14ultra")) {
                backConfig.copyGroup("0", "3");
                backConfig.copyGroup("0", "4");
                backConfig.copyGroup("0", "5");
            } else backConfig.copyGroup("0", "5");
            activeConfig = activeVideoConfig = backConfig;
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "all");
            activeCamera = activeCameraAlias = mainCamera;
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("redminote13pro")) {
            // Only group caps are applied here, and the holders are not reassigned.
            SizeConfigurator.applyMaxSize(1920, 1080, mainCamera, "0");
            SizeConfigurator.applyMaxSize(1920, 1080, mainCamera, "1");
        } else if (product.equalsIgnoreCase("redminote13pro4g")) {
            backConfig.addSizesToAll("0", new Size[]{new Size(2560, 1440), new Size(1920, 1440)});
            activeConfig = activeVideoConfig = backConfig;
        } else if (product.equalsIgnoreCase("xiaomimixfold3")) {
            backConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320),
                    new Size(6016, 4512),
                    new Size(7680, 3296),
                    new Size(5792, 4344),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240)});
            backConfig.copyGroup("0", "10");
            activeConfig = activeVideoConfig = backConfig;

            // Caps differ per group: 4096x3072 for groups 0 and 10, and 1920x1080 for groups 3 and
            // 4.
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "0");
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "10");
            SizeConfigurator.applyMaxSize(1920, 1080, mainCamera, "3");
            SizeConfigurator.applyMaxSize(1920, 1080, mainCamera, "4");
            activeCamera = activeCameraAlias = mainCamera;
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("xiaomipocox7") ||
                product.equalsIgnoreCase("xiaomipocox7pro") ||
                product.equalsIgnoreCase("xiaomipocox6pro5g")) {
            // Caps differ per group: 3840x2160 for group 0, 1728x1728 for group 1, and 1600x1200
            // for group 4.
            SizeConfigurator.applyMaxSize(3840, 2160, mainCamera, "0");
            SizeConfigurator.applyMaxSize(1728, 1728, mainCamera, "1");
            SizeConfigurator.applyMaxSize(1600, 1200, mainCamera, "4");
            activeCamera = activeCameraAlias = mainCamera;
            SizeConfigurator.configureVideo(3840, 2160, maxSizeProfile, 60);
        } else if (product.equalsIgnoreCase("xiaomipocox65g")) {
            mainCamera.addSizesToAll("0", new Size[]{
                    new Size(1920, 1080),
            });
            // configure is called directly with 4096x3072, 60 and 1920x1080. activeCamera is not
            // reassigned for this product.
            maxSizeProfile.configure(new Size(4096, 3072), 60, new Size(1920, 1080));
        } else if (product.equalsIgnoreCase("xiaomiredminote14pro5g")) {
            SizeConfigurator.applyMaxSize(1920, 1080, mainCamera, "0");
            activeCamera = activeCameraAlias = mainCamera;
        }

        // This is a separate if, not part of the chain above, so it is evaluated for every
        // product. None of the chain's product names appear here, so for a given product at most
        // one block across both runs.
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
            // xiaomi15ultra gets copies into groups 3, 4 and 5. xiaomi15pro and xiaomi15 get only
            // group 5. All three also get group 2.
            if (product.equalsIgnoreCase("xiaomi15ultra")) {
                backConfig.copyGroup("0", "3");
                backConfig.copyGroup("0", "4");
                backConfig.copyGroup("0", "5");
            } else backConfig.copyGroup("0", "5");
            activeConfig = activeVideoConfig = backConfig;
            // applyMaxSize runs before the 15 Ultra additions below. Those large sizes are
            // therefore added after the cap call, and groups 2 to 5 are copied from group 0 after
            // them.
            SizeConfigurator.applyMaxSize(4096, 3072, mainCamera, "all");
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
            activeCamera = activeCameraAlias = mainCamera;
            SizeConfigurator.configureVideo(7680, 4320, maxSizeProfile, 60);
            activeCamera = activeCameraAlias = mainCamera;
        }
        else if (product.equalsIgnoreCase("xiaomi15tpro")) {
            // setMaxSize is called on mainCamera directly with "all", rather than through
            // SizeConfigurator.applyMaxSize. activeCamera is not reassigned here.
            mainCamera.setMaxSize("all", new Size(3840, 2160));
            SizeConfigurator.configureVideo(4096, 3072, maxSizeProfile, 60);
        }
    }
}
