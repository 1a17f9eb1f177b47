package unnamed;

import android.os.Build;
import android.util.Size;

/**
 * This class holds camera configuration as static mutable state shared by every caller. Nothing
 * here creates the holders; they must be supplied from outside.
 */
public abstract class CameraResolutions {
    /**
     * This has no initial value. configureDeviceSizes points it at backConfig for only some
     * models.
     */
    public static MultiHolder activeVideoConfig;
    public static MultiHolder activeConfig;
    public static MultiHolder backConfig;
    public static MultiHolder activeCamera;
    public static MultiHolder activeCameraAlias;
    public static MultiHolder mainCamera;
    public static MultiHolder fallbackCamera;
    /**
     * The reference is final but its contents are not. Each configure call replaces the settings,
     * so the last call made wins. It starts at 4096x3072 for models that never call configure.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static boolean configured = false;

    // Registers the capture sizes known to work on specific device models.
    public static void configureDeviceSizes(String deviceName) {
        // The switch compares the lowercased model, so "RMX2001" and "rmx2001" reach the same
        // case. A model not listed takes the default and gets no sizes here. mainCamera and
        // backConfig must be assigned before this runs, because the listed cases call methods on
        // them.
        String model = Build.MODEL;
        switch (model.toLowerCase()) {
            case "rmx2001":
                mainCamera.putSizes("0", new Size[]{new Size(1920, 1080), new Size(1280, 720)});
                // Both fields now refer to the same holder object as mainCamera, so sizes added
                // through any one of them are seen through the others.
                activeCamera = activeCameraAlias = mainCamera;
                break;
            case "rmx2170":
                mainCamera.addSizesToAll("0", new Size[]{
                        new Size(1280, 720), new Size(1600, 720), new Size(1024, 768),
                        new Size(1280, 960), new Size(1080, 1080), new Size(1440, 1080),
                        new Size(1920, 1080), new Size(2160, 1080), new Size(2400, 1080),
                        new Size(1200, 1200), new Size(1600, 1200), new Size(1920, 1440),
                        new Size(3264, 1472), new Size(2304, 1728), new Size(2592, 1944)});
                break;
            case "rmx2202":
            case "rmx3366":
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
                // rmx2202 and rmx3366 share this case and get an identical size list and maximum.
                maxSizeProfile.configure(240, new Size(4096, 3072), null, null, null, null);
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
                maxSizeProfile.configure(240, new Size(4096, 3072), null, null, null, null);
                // This is reached only for rmx3551 among the three models that share this case.
                if (model.toLowerCase().equalsIgnoreCase("rmx3551")) {
                    backConfig.addSizesToAll("0",
                            new Size[]{new Size(5760, 3240), new Size(6016, 3384), new Size(5760, 4320),
                            new Size(7680, 3296), new Size(7680, 4320)});
                    // From here on, both fields share the backConfig holder object.
                    activeConfig = activeVideoConfig = backConfig;
                    // This overrides the 4096x3072 configure call a few lines above. rmx3551
                    // therefore ends with a 7680x4320 maximum, while rmx3301 and rmx3312 keep
                    // 4096x3072.
                    maxSizeProfile.configure(240, new Size(7680, 4320), null, null, null, null);
                }
                activeCamera = activeCameraAlias = mainCamera;
                break;
            case "rmx3363":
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
                SizeUtils.addSize(5760, 3240, backConfig, "0");
                SizeUtils.addSize(7680, 4320, backConfig, "0");
                // Unlike the rmx3551 path, this case makes no configure call. The maximum stays at
                // whatever earlier code left, which is 4096x3072 if nothing else has changed it.
                activeConfig = activeVideoConfig = backConfig;
                break;
            case "rmx3700":
                SizeUtils.applySizeForKey(3840, 2160, mainCamera, "0");
                maxSizeProfile.configure(240, new Size(3840, 2160), null, null, null, null);
                break;
            case "rmx3706":
                SizeUtils.applySizeForKey(4096, 3072, mainCamera, "0");
                maxSizeProfile.configure(240, new Size(7680, 4320), null, null, null, null);
                break;
            case "rmx3709":
                // Unlike the neighbouring cases, this one uses the "all" key rather than "0".
                SizeUtils.applySizeForKey(4096, 3072, mainCamera, "all");
                backConfig.addSizesToAll("0",
                        new Size[]{new Size(5760, 3240), new Size(6016, 3384), new Size(5760, 4320),
                        new Size(7680, 3296), new Size(7680, 4320)});
                maxSizeProfile.configure(240, new Size(7680, 4320), null, null, null, null);
                break;
            case "rmx2063l1":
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
        // on top of any per-model ones, and its configure call replaces whatever maximum the
        // switch set. deviceName must be non-null, since equalsIgnoreCase is called on it.
        if (deviceName.equalsIgnoreCase("realmegt7pro")) {
            SizeUtils.applySizeForKey(4096, 3072, mainCamera, "all");
            backConfig.addSizesToAll("0",
                    new Size[]{new Size(5760, 3240), new Size(6016, 3384), new Size(5760, 4320), new Size(7680, 3296),
                    new Size(7680, 4320)});
            maxSizeProfile.configure(240, new Size(7680, 4320), null, null, null, null);
        }
    }
}
