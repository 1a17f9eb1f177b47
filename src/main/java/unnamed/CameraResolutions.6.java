package unnamed;

import android.os.Build;
import android.util.Size;

/**
 * Holds only static state. configureForDevice passes sizes into shared MultiHolder objects and
 * repoints the active fields, so its effects last for the process, and a repeat call passes the
 * same sizes to the same holders again.
 */
public abstract class CameraResolutions {

    /**
     * These fields must be assigned before configureForDevice runs. mainCamera, backConfig and
     * nightSizes are dereferenced without a null check, and the active fields only copy references
     * from them.
     */
    public static MultiHolder activeConfig;
    public static MultiHolder activeVideoConfig;
    public static MultiHolder backConfig;
    public static MultiHolder activeCamera;
    public static MultiHolder activeCameraAlias;
    public static MultiHolder mainCamera;
    public static MultiHolder highResConfig;
    public static MultiHolder nightSizes;
    /**
     * The reference is final, but the object is passed to setMaxResolution and setMaxSizesPerFps
     * on the matching paths. The starting size, 4096x3072, is 12,582,912 pixels.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static boolean configured = false;
    public static boolean dualCameraEnabled = false;

    // Adds extra picture sizes per camera id ("0", "1", ...), first by Build.MODEL,
    // then by the device name passed in.
    public static void configureForDevice(String name) {
        // The model is lower-cased because a String switch compares with equals and every case
        // label is lower case. "oneplus 8t" keeps its space.
        String model = Build.MODEL.toLowerCase();
        // videoConfig refers to the same object as maxSizeProfile, not a copy. The
        // setMaxResolution calls inside the switch and the direct maxSizeProfile calls further
        // down therefore all go to one shared profile.
        VideoConfig videoConfig = maxSizeProfile;
        switch (model) {
            case "oneplus 8t":
            case "kb2000":
            case "kb2001":
            case "kb2003":
            case "kb2005":
            case "kb2007":
                // This branch assigns no active camera or video config; only sizes and the maximum
                // resolution change.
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
                // Sizes from 3840x2160 upward go through addSizes, not addSizesToAll. The two
                // lists share no entry.
                mainCamera.addSizes("0",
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
                // The last argument differs by device. It is 60 here, 120 for the le21xx, mt211x
                // and ne221x models, and 480 for oneplus12 and oneplus13.
                SizeConfigurator.setMaxResolution(4000, 3000, videoConfig, 60);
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
                // Sizes from 3200x2400 upward go through addSizes. 3840x2160 stays in the
                // addSizesToAll list above.
                mainCamera.addSizes("0", new Size[]{
                                new Size(3200, 2400),
                                new Size(2448, 2448),
                                new Size(3264, 2448),
                                new Size(2976, 2976),
                                new Size(3000, 3000),
                                new Size(4000, 3000),
                        });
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
                // Camera "2" gets only three sizes, all 1080 high: 16:9, 4:3 and 1:1.
                mainCamera.addSizes("2",
                        new Size[]{
                                new Size(1920, 1080),
                                new Size(1440, 1080),
                                new Size(1080, 1080),
                        });
                // This branch points activeCamera at mainCamera but leaves activeVideoConfig and
                // activeConfig unchanged.
                activeCamera = mainCamera;
                // The alias refers to the same object as activeCamera, not a copy.
                activeCameraAlias = activeCamera;
                SizeConfigurator.setMaxResolution(4000, 3000, videoConfig, 60);
                break;
            case "in2010":
            case "in2011":
            case "in2013":
            case "in2015":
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
                // After these two lines activeVideoConfig and activeConfig both refer to
                // backConfig.
                activeVideoConfig = backConfig;
                activeConfig = activeVideoConfig;
                SizeConfigurator.setMaxResolution(4000, 3000, videoConfig, 60);
                break;
            case "in2020":
            case "in2023":
            case "in2025":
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
                // above lacks. 7680x4320 is also the limit passed to setMaxResolution below.
                backConfig.addSizesToAll("0", new Size[]{
                                new Size(7680, 4320),
                                new Size(7680, 3296),
                                new Size(5760, 4320),
                                new Size(6016, 3384),
                                new Size(5760, 3240),
                                new Size(6016, 2776),
                });
                // These copies run after the group "0" additions. Moving them above would change
                // what group "0" holds at copy time.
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
                // This copy runs after the group "2" additions. Placing it earlier would change
                // what group "2" holds when it is copied to "3".
                mainCamera.copyGroup("2", "3");
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
                activeVideoConfig = backConfig;
                activeConfig = activeVideoConfig;
                // 7680x4320 matches the largest size added to backConfig in this branch.
                SizeConfigurator.setMaxResolution(7680, 4320, videoConfig, 60);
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
                // This is called after the group "0" additions. 6016x3384 is wider than every size
                // in that list, whose largest is 4000x3000.
                SizeConfigurator.setGroupSize(6016,3384,mainCamera,"0");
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
                // For le21xx models the device name is also read inside the switch. A null name
                // throws NullPointerException here, before the checks below are reached.
                if (name.equalsIgnoreCase("oneplus9pro") || name.equalsIgnoreCase("oneplus9")) {
                    backConfig.addSizesToAll("0",new Size[] {
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                            new Size(6016, 3384),
                            new Size(5760, 4320),
                            new Size(5760, 3240),
                    });
                    // Only group "2" is copied here. The in202x branch copies to "1", "2" and "3".
                    backConfig.copyGroup("0", "2");
                    mainCamera.addSizesToAll("0",new Size[] {
                            new Size(6016, 3384),
                            new Size(5760, 3240),
                    });
                    // The same pair added to group "0" just above, so groups "0" and "2" gain the
                    // same two sizes for these names.
                    mainCamera.addSizesToAll("2",new Size[] {
                            new Size(6016, 3384),
                            new Size(5760, 3240),
                    });
                }
                // This runs for every le21xx model. Without a name match nothing was added to
                // backConfig in this call, yet it still becomes the active video config.
                activeVideoConfig = backConfig;
                activeConfig = activeVideoConfig;
                activeCamera = mainCamera;
                activeCameraAlias = activeCamera;
                SizeConfigurator.setMaxResolution(7680, 4320, videoConfig, 120);
                break;
            case "mt2110":
            case "mt2111":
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
                // 4096x2304 and 3072x3072, both 9,437,184 pixels. It goes through addSizes, not
                // addSizesToAll.
                nightSizes.addSizes("0", new Size[]{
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
                // Only backConfig group "0" is extended. No copyGroup follows, unlike the in202x
                // branch.
                backConfig.addSizesToAll("0",new Size[]{
                                new Size(7680, 4320),
                                new Size(7680, 3296),
                                new Size(6016, 3384),
                                new Size(5760, 4320),
                        });
                activeVideoConfig = backConfig;
                activeConfig = activeVideoConfig;
                SizeConfigurator.setMaxResolution(7680, 4320, videoConfig, 120);
                break;
            case "ne2210":
            case "ne2211":
            case "ne2213":
            case "ne2215":
            case "ne2217":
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
                // 4000x3008 is the largest size in the list above, at 12,032,000 pixels.
                SizeConfigurator.setMaxResolution(4000, 3008, videoConfig, 120);
                break;
            // This case sets no active camera, no config and no maximum resolution, so those keep
            // whatever values they had before the call.
            case "oneplusnordce":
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
            // Models not listed change nothing here and go straight to the name checks.
            default:
                break;
        }
        // This check runs after the model switch whatever the model was, so a device that matches
        // a model case and a name here gets both sets of calls. name must not be null, because
        // this line dereferences it on every call. The early return skips the remaining name
        // checks for this device.
        if (name.equalsIgnoreCase("oneplus115g")) {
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
            mainCamera.addSizes("0", new Size[]{
                    new Size(6016, 3384),
                    new Size(5760, 3240),
            });
            // This copy runs after both group "0" calls, so it is taken once group "0" has had
            // both lists added.
            mainCamera.copyGroup("0", "2");
            activeCamera = mainCamera;
            activeCameraAlias = activeCamera;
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
            // setMaxResolution, so these pairs are the only limits it sets.
            maxSizeProfile.setMaxSizesPerFps(integer, size33, integer1, size34, integer2, size35);
            return;
        }
        // Makes the same calls as the oneplus13 block below, with the size list written out again
        // for each group.
        if (name.equalsIgnoreCase("oneplus12")) {
            // Groups "0", "1", "3", "4" and "5" are set. Group "2" is not touched by this block.
            SizeConfigurator.setGroupResolution(4096, 3072, mainCamera,"0");
            SizeConfigurator.setGroupResolution(3280, 2464, mainCamera,"1");
            SizeConfigurator.setGroupResolution(4000, 3000, mainCamera,"3");
            SizeConfigurator.setGroupResolution(4096, 3072, mainCamera,"4");
            SizeConfigurator.setGroupResolution(4096, 3072, mainCamera,"5");

            // Group "5" gets a resolution above but none of these large sizes.
            mainCamera.addSizesToCAndD("0", new Size[]{
                            new Size(5760, 3240),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                    }
            );
            mainCamera.addSizesToCAndD("1",new Size[]{
                            new Size(5760, 3240),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                    }
            );
            mainCamera.addSizesToCAndD("3",new Size[]{
                            new Size(5760, 3240),
                            new Size(5760, 4320),
                            new Size(6016, 4512),
                            new Size(5792, 4344),
                            new Size(7680, 4320),
                            new Size(7680, 3296),
                    }
            );
            mainCamera.addSizesToCAndD("4",new Size[]{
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
            // maxSizeProfile is the same object the switch passes as videoConfig.
            SizeConfigurator.setMaxResolution(7680, 4320, maxSizeProfile, 480);
            return;
        }
        // This differs from the oneplus12 block in three ways. There is no group "4", the large
        // sizes go to backConfig rather than mainCamera, and the last argument to setMaxResolution
        // is 60, not 480.
        if (name.equalsIgnoreCase("oneplus12r5g")) {
            SizeConfigurator.setGroupResolution(4096, 3072, mainCamera,"0");
            SizeConfigurator.setGroupResolution(3280, 2464, mainCamera,"1");
            SizeConfigurator.setGroupResolution(4000, 3000, mainCamera,"3");
            SizeConfigurator.setGroupResolution(4096, 3072, mainCamera,"5");
            activeCamera = mainCamera;
            activeCameraAlias = activeCamera;

            backConfig.addSizesToCAndD("0", new Size[]{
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
            SizeConfigurator.setMaxResolution(7680, 4320, maxSizeProfile, 60);
            return;
        }
        // All three names get identical settings. This is the method's last statement, so no
        // return is needed.
        if (name.equalsIgnoreCase("oneplus13") || name.equalsIgnoreCase("oneplus13r") || name.equalsIgnoreCase("oneplus13t")) {
            // One array is passed to all four groups, so editing it changes what each group
            // receives. The 7:3 label is approximate, since 7680 / 3296 is about 2.33.
            Size[] largeSizes = {
                new Size(5760, 3240),    // 16:9
                new Size(5760, 4320),    // 4:3
                new Size(6016, 4512),    // 4:3
                new Size(5792, 4344),    // 4:3
                new Size(7680, 4320),    // 16:9
                new Size(7680, 3296)     // 7:3
            };

            SizeConfigurator.setGroupResolution(4096, 3072, mainCamera,"0");
            SizeConfigurator.setGroupResolution(3280, 2464, mainCamera,"1");
            SizeConfigurator.setGroupResolution(4000, 3000, mainCamera,"3");
            SizeConfigurator.setGroupResolution(4096, 3072, mainCamera,"4");
            SizeConfigurator.setGroupResolution(4096, 3072, mainCamera,"5");

            mainCamera.addSizesToCAndD("0", largeSizes);
            mainCamera.addSizesToCAndD("1", largeSizes);
            mainCamera.addSizesToCAndD("3", largeSizes);
            mainCamera.addSizesToCAndD("4", largeSizes);

            activeCamera = mainCamera;
            activeCameraAlias = activeCamera;
            SizeConfigurator.setMaxResolution(7680, 4320, maxSizeProfile, 480);
        }
    }
}
