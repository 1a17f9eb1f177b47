package unnamed;
import android.util.Size;

public abstract class CameraResolutions {
    public static MultiHolder activeCamera;
    public static MultiHolder activeCameraAlias;
    public static MultiHolder mainCamera;
    public static MultiHolder auxCameraB;
    public static MultiHolder activeVideoConfig;
    public static MultiHolder activeConfig;
    public static MultiHolder backConfig;
    /**
     * One shared final instance, so each configureModel call reconfigures this same object.
     * Branches that never call applyConfig, such as vivov21, leave it as constructed with
     * 4096x3072 or as an earlier call left it.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static boolean configured = false;

    // Registers the supported output sizes per camera id for the given device model.
    public static void configureModel(String modelname) {
        // modelname must not be null, since equalsIgnoreCase is called on it. Matching ignores
        // case but needs the whole name, so "VIVOX90" selects the vivox90 branch while
        // "vivox90pro" matches nothing. A name with no branch changes no state. Every branch
        // except the two early returns needs mainCamera already assigned, and vivoxfold3pro also
        // needs backConfig.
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
            // This comes after the "0" list is added, so group "0" already holds that list when it
            // is copied to "2".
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
            // vivox80 gets ids "3" and "5", and vivox70 gets id "4" instead. Both models share ids
            // "0", "1" and "2".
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

            // Both fields refer to the same mainCamera object, so a change made through one is
            // visible through the other.
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
            // Only the first value/size pair is given and the other four arguments are null.
            // 4080x3060 is the largest size registered for id "0" in this branch.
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
            // Ids "2", "3", "5" and "6" all take the "0" list, so these copies must stay after it
            // is added.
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
            // Id "6" was copied from "0" above, before these three 4608-wide sizes are added. Its
            // list ends up as the "0" list plus these three sizes.
            mainCamera.addSizesToAll("6", new Size[]{
                    new Size(4608, 3456),
                    new Size(4608, 2592),
                    new Size(4608, 2080)
            });
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
            // 4608x3456 is the largest "6" entry and is larger than any "0" entry, whose largest
            // is 4096x3072.
            maxSizeProfile.applyConfig(480, new Size(4608, 3456), null, null, null, null);
        } else if (modelname.equalsIgnoreCase("vivox100ultra")) {
            SizeConfigurator.configure(4096, 3072, mainCamera, "0");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "4");
            mainCamera.copyGroup("0", "5");
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
            // Three value/size pairs: 30 with 7680x4320, 60 with 4096x3072 and 120 with 3840x2160.
            // The same arguments recur in the other branches that use SizeConfigurator.
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4096, 3072), 120, new Size(3840, 2160));
        } else if (modelname.equalsIgnoreCase("vivox200ultra")) {
            // Same steps and arguments as the vivox100ultra branch.
            SizeConfigurator.configure(4096, 3072, mainCamera, "0");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "4");
            mainCamera.copyGroup("0", "5");
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4096, 3072), 120, new Size(3840, 2160));
        } else if (modelname.equalsIgnoreCase("vivov21")) {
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
            // On this model id "1" receives the same list as id "0".
            mainCamera.copyGroup("0", "1");
            activeCamera = mainCamera;
            activeCameraAlias = mainCamera;
        } else if (modelname.equalsIgnoreCase("vivox100spro")) {
            // Returns before touching any field, leaving the holders, aliases and maxSizeProfile
            // as they were. This is the same outcome as an unknown model name.
            return;
        } else if (modelname.equalsIgnoreCase("vivox100pro")) {
            return;
        } else if (modelname.equalsIgnoreCase("vivoxfold3pro")) {
            SizeConfigurator.configure(4096, 2304, mainCamera, "0");
            mainCamera.copyGroup("0", "2");
            mainCamera.copyGroup("0", "3");
            mainCamera.copyGroup("0", "5");
            activeCamera = mainCamera;
            // These sizes go into backConfig, not mainCamera, and both activeVideoConfig and
            // activeConfig are pointed at it. activeCameraAlias is not set in this branch, so it
            // keeps its previous value.
            backConfig.addSizesToCAndD("0", new Size[]{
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
            SizeConfigurator.configure(4096, 2304, mainCamera, "0");
            SizeConfigurator.configure(4096, 2304, mainCamera, "4");
            // Only activeCamera is set in this branch, so activeCameraAlias keeps its previous
            // value. Ids "0" and "4" are each configured directly rather than copied.
            activeCamera = mainCamera;
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), 60, new Size(4096, 3072), 120, new Size(3840, 2160));
        }
    }

}
