package unnamed;

import android.os.Build;
import android.util.Size;

// Per-model camera size tables for several phone models, filling in the shared size holders
// and the maximum size profile.
public abstract class CameraResolutions {
    public static boolean configured = false;

    public static MultiHolder activeCamera;
    public static MultiHolder activeCameraAlias;
    public static MultiHolder mainCamera;
    public static MultiHolder auxiliaryHolder;
    /**
     * final fixes only the reference. The applyConfig calls in both methods act on this one shared
     * object.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static MultiHolder backConfig;

    public static MultiHolder activeVideoConfig;
    public static MultiHolder activeConfig;

    /**
     * model must be non-null because toLowerCase() is called on it. mainCamera must be set before
     * the call, as every case uses it. activeVideoConfig must also be set, as the lgg7, lgv35 and
     * lgv60 cases use it. Static fields start as null.
     */
    public static void applyOtherResolutions(String model) {
        // Matched without regard to case
        switch (model.toLowerCase()) {
            case "lgg7":
            case "lgv35":
                mainCamera.addSizes("0", new Size[]{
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
                // Runs after the additions, so group "2" is copied from group "0" with all nine
                // sizes already in it.
                mainCamera.copyGroup("0", "2");

                // activeCamera and activeCameraAlias refer to mainCamera itself, so a later change
                // made through either one also changes mainCamera.
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;

                activeVideoConfig.addSizesToAll("0", new Size[]{
                        new Size(4656, 3492)
                });
                activeVideoConfig.copyGroup("0", "2");

                // activeConfig and backConfig become the same object as activeVideoConfig, so a
                // later change made through any of the three shows in all of them. The Meizu cases
                // point the other way and take activeVideoConfig from backConfig.
                activeConfig = activeVideoConfig;
                backConfig = activeConfig;
            break;
            case "lgv60":
                mainCamera.addSizes("0", new Size[]{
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

                // lgv60 differs from lgg7 and lgv35 only in this list. The nine sizes added to
                // mainCamera are the same in all three.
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
                mainCamera.addSizes("0", new Size[]{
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
                // Group "3" is copied from group "0" in the same way as group "2", and both copies
                // come after all ten sizes are added.
                mainCamera.copyGroup("0", "3");

                // This case and the three cases after it do not touch activeConfig, backConfig or
                // activeVideoConfig, so those keep whatever they held before the call.
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
            break;
            case "lgvelvetg5":
                SizeTables.setMaxSize(3840, 2160, mainCamera, "0");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
            break;
            case "lgv40":
                mainCamera.addSizes("0", new Size[]{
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

                mainCamera.addSizes("2", new Size[]{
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

                // Group "3" gets only these two sizes, not a copy of group "0" as in lgv50.
                SizeTables.addSize(1920, 1080, mainCamera, "3");
                SizeTables.addSize(1280, 768, mainCamera, "3");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
            break;
            case "lgg8":
                mainCamera.addSizes("0", new Size[]{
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
                mainCamera.addSizes("2", new Size[]{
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

                // Tests Build.MODEL, the device's own model string, not the model argument. Group
                // "5" is filled only when that string contains "lm-g810ea", ignoring case.
                if(Build.MODEL.toLowerCase().contains("lm-g810ea")) mainCamera.copyGroup("0", "5");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
            break;
        }

        // This sits outside the switch, so it runs for every model, including one that matches no
        // case. The size tables stay unchanged for such a model, but the profile still changes.
        maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4160, 3120), null, null);
    }

    /**
     * model must be non-null. mainCamera and backConfig must be set before the call, as both cases
     * use them. A model that matches no case leaves every field and maxSizeProfile as they were.
     */
    public static void applyMeizuResolutions(String model) {
        switch (model.toLowerCase()) {
            case "meizu20":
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

                mainCamera.addExtraSizes("0", new Size[]{
                        new Size(5760, 4320),
                        new Size(5792, 4344),
                        new Size(7680, 3296),
                        new Size(6016, 4512),
                        new Size(7680, 4320)
                });

                // activeCamera takes the result of copy() rather than mainCamera itself, so the
                // two putSize calls below go to that object and not to mainCamera.
                activeCamera = mainCamera.copy();
                SizeTables.putSize(5760, 4320, activeCamera, "0");
                SizeTables.putSize(5792, 4344, activeCamera, "0");

                // Taken after the two putSize calls, so the alias is made from activeCamera once
                // 5760x4320 and 5792x4344 have been put into group "0".
                activeCameraAlias = activeCamera.copy();

                backConfig.addSizesToAll("0", new Size[]{
                        new Size(5760, 3240),
                        new Size(6016, 3384),
                        new Size(5760, 4320),
                        new Size(5792, 4344),
                        new Size(7680, 3296),
                        new Size(6016, 4512),
                        new Size(7680, 4320)
                });

                // activeConfig and activeVideoConfig both end up as backConfig, so a change
                // through any one of them shows in all three.
                activeConfig = backConfig;

                activeVideoConfig = activeConfig;

                // Only meizu20 reaches this call. meizu18pro leaves maxSizeProfile unchanged.
                maxSizeProfile.applyConfig(240, new Size(7680, 4320), null, null, null, null);
            break;
            case "meizu18pro":
                mainCamera.addSizes("0", new Size[]{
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

                // This touches group "0" of backConfig only. The later backConfig lists go to
                // group "3".
                SizeTables.addSize(7680, 4320, backConfig, "0");

                mainCamera.addSizes("3", new Size[]{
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

                mainCamera.copyGroup("3", "1");

                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;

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
                // Copies group "3" between its two additions, so group "2" gets only the nine
                // sizes listed above, while group "1", copied later, also gets the nine that
                // follow. Moving this line changes what group "2" holds.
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
                // Runs after both additions to group "3", so group "1" is copied with all eighteen
                // sizes from the two lists.
                backConfig.copyGroup("3", "1");

                activeConfig = backConfig;

                activeVideoConfig = activeConfig;
            break;
        }
    }
}
