package unnamed;

import android.os.Build;
import android.util.Size;

public abstract class CameraResolutions {

    public static MultiHolder backConfig;
    public static MultiHolder frontConfig;
    public static MultiHolder activeVideoConfig;
    public static MultiHolder activeConfig;

    public static MultiHolder activeCamera;
    public static MultiHolder activeCameraAlias;

    /**
     * The field is final, but configure calls change the object in place. Branches that make no
     * configure call, such as samsunga14 and samsunga53, leave it in whatever state earlier calls
     * left it.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));

    /**
     * lowLatency is read when choosing sizes, so it must be set before configureForModel is
     * called.
     */
    public static boolean lowLatency = false;

    public static boolean configured = false;


    public static MultiHolder mainCamera;
    public static MultiHolder previewConfig;



    public static boolean dualCameraEnabled = false;
    public static float focalThreshold;

    // Registers the supported sizes and frame-rate profiles for the current device model
    public static void configureForModel(String device) {
        String modelName = Build.MODEL;
        if (modelName.toLowerCase().contains("sm-n77")) {
            mainCamera.addSizes("0", new Size[]{new Size(4032, 2268), new Size(4032, 1816), new Size(3024, 3024), new Size(3840, 2160), new Size(2400, 1080), new Size(1920, 1440), new Size(1920, 1080), new Size(1920, 864), new Size(1440, 1080), new Size(1280, 720), new Size(1088, 1088)});
            // Group "0" is filled first so the copy to "52" can carry its sizes.
            mainCamera.copyGroup("0", "52");
            mainCamera.addSizes("1", new Size[]{new Size(3264, 1836), new Size(2400, 1080), new Size(1920, 1080), new Size(1920, 864), new Size(1280, 720)});
            mainCamera.addSizes("3", new Size[]{new Size(2640, 1488), new Size(2640, 1188), new Size(1968, 1968), new Size(2400, 1080), new Size(1920, 1440)});
            maxSizeProfile.configure(60, new Size(4032, 3024), null, null, null, null);

        } else if (modelName.toLowerCase().contains("sm-n97") || modelName.toLowerCase().contains("sm-g97")) {
            if (lowLatency) {
                mainCamera.addSizeToAAndC("0", new Size(1920, 1080));
                mainCamera.addSizeToC("0", new Size(2560, 1440));
                maxSizeProfile.configure(120, new Size(4608, 3456), null, null, null, null);
            } else {
                mainCamera.addSizes("0", new Size[]{new Size(1920, 1080), new Size(2288, 1080), new Size(1088, 1088), new Size(2048, 1152), new Size(2560, 1440), new Size(3264, 1836), new Size(2160, 2160), new Size(2880, 2160), new Size(3840, 2160), new Size(3264, 2448)});
                // SizeConfigurator.addSize takes width, height, holder and group id. The holder's
                // own addSizes method takes the group id first.
                SizeConfigurator.addSize(1920, 1080, mainCamera, "1");
                SizeConfigurator.addSize(2560, 1440, mainCamera, "1");
                // maxSizeProfile is set here only if configured is already true. This method never
                // sets that flag.
                if (configured) {
                    maxSizeProfile.configure(30, new Size(4608, 3456), null, null, 120, new Size(4608, 3456));
                }
            }
        }
        else if (modelName.toLowerCase().contains("sm-g98") || modelName.toLowerCase().contains("scg01") || modelName.toLowerCase().contains("sc-51a") || modelName.toLowerCase().contains("sm-n98") || modelName.toLowerCase().contains("sm-g78") || modelName.toLowerCase().contains("sm-gm78")) {
            if (lowLatency) {
                if (modelName.toLowerCase().contains("sm-g98") || modelName.toLowerCase().contains("scg01") || modelName.toLowerCase().contains("sc-51a") || modelName.toLowerCase().contains("sm-n98")) {
                    mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 1080), new Size(3840, 2160)});
                    mainCamera.addSizeToCAndD("0", new Size(2560, 1440));
                }

                // In low-latency mode, group "52" gets 7680x4320 through addSizeToAAndB. The
                // non-low-latency path adds it with SizeConfigurator.addSize instead.
                SizeConfigurator.addSize(7680, 3296, activeVideoConfig, "52");
                activeVideoConfig.addSizeToAAndB("52", new Size(7680, 4320));
                maxSizeProfile.configure(120, new Size(7680, 4320), null, null, null, null);

                if (modelName.toLowerCase().contains("sm-g78") || modelName.toLowerCase().contains("sm-gm78")) {
                    mainCamera.addSizesToAll("1", new Size[]{new Size(3264, 2448), new Size(3264, 1836), new Size(2448, 2448), new Size(3264, 1468), new Size(1920, 1440), new Size(2400, 1080), new Size(1920, 1080), new Size(1920, 864), new Size(1920, 824), new Size(1440, 1080), new Size(1088, 1088), new Size(1280, 720), new Size(960, 720)});
                    mainCamera.addSizesToAll("3", new Size[]{new Size(2640, 1980), new Size(2640, 1488), new Size(1968, 1968), new Size(2640, 1188), new Size(1920, 1440), new Size(2400, 1080), new Size(1920, 1080), new Size(1920, 864), new Size(1920, 824), new Size(1440, 1080), new Size(1088, 1088), new Size(1280, 720), new Size(960, 720)});
                    // This runs after the 120 fps, 7680x4320 call above, so on these models it is
                    // the last configure call: 30 fps at 4032x3024.
                    maxSizeProfile.configure(30, new Size(4032, 3024), null, null, null, null);
                }
            } else {
                mainCamera.addSizesToAll("0", new Size[]{new Size(1280, 720), new Size(1440, 1080), new Size(1920, 1080), new Size(1088, 1088)});
                mainCamera.addSizeToAAndB("0", new Size(3840, 2160));
                if (modelName.toLowerCase().contains("sm-g78") || modelName.toLowerCase().contains("sm-gm78")) {

                }
                if (modelName.toLowerCase().contains("sm-n98")) {
                    mainCamera.addSizes("0", new Size[]{new Size(4000, 3000), new Size(2992, 2992), new Size(4000, 2252), new Size(4000, 1868)});
                    mainCamera.addSizesToAll("0", new Size[]{new Size(2320, 1080), new Size(1920,896)});
                }

                if (modelName.toLowerCase().contains("sm-g98") || modelName.toLowerCase().contains("scg01") || modelName.toLowerCase().contains("sc-51a")) {
                    // focalThreshold keeps its default of 0.0f if nothing set it, and 0.0 <= 3.1
                    // passes. So an unset threshold adds these extra sizes on any API level below
                    // 31.
                    if (Build.VERSION.SDK_INT < 31 && focalThreshold <= 3.1F) {
                        mainCamera.addSizes("0", new Size[]{new Size(4032, 3024), new Size(3024, 3024), new Size(4032, 2268), new Size(3840, 2106), new Size(1088, 1088)});
                        mainCamera.addSizesToAll("0", new Size[]{new Size(2400, 1080), new Size(1920, 1080), new Size(1440, 1080), new Size(1280, 720), new Size(960, 720)});
                    }
                    // These two calls sit outside the API-level check, so they always run for
                    // these models.
                    mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 864), new Size(2400, 1080)});
                    mainCamera.addSizes("0", new Size[]{new Size(4032, 2268), new Size(4032, 1816)});
                }

                if (modelName.toLowerCase().contains("sm-g988b")) {
                    mainCamera.addSizes("2", new Size[]{new Size(4000, 2252), new Size(3840, 2160), new Size(4000, 1800), new Size(2400, 1080), new Size(1920, 1080), new Size(1280, 720)});
                }

                SizeConfigurator.addSize(1920, 1080, mainCamera, "1");
                SizeConfigurator.addSize(2560, 1440, mainCamera, "1");

                // Both fields now refer to the same mainCamera object. Later additions made
                // through either field are seen through the other.
                activeCameraAlias = mainCamera;
                activeCamera = activeCameraAlias;

                SizeConfigurator.addSize(7680, 3296, activeVideoConfig, "52");
                SizeConfigurator.addSize(7680, 4320, activeVideoConfig, "52");


                // As on the other non-low-latency path, the profile is left as it was unless
                // configured is true.
                if (CameraResolutions.configured) {
                    maxSizeProfile.configure(60, new Size(7680, 4320), null, null, null, null);
                }

            }
        }

        else if (modelName.toLowerCase().contains("sm-f91")) {
            maxSizeProfile.configure(30, new Size(4000, 3000), null, null, null, null);
        }

        else if (modelName.toLowerCase().contains("sm-f92")) {
            maxSizeProfile.configure(30, new Size(4000, 3000), null, null, null, null);
        }

        else if (modelName.toLowerCase().contains("sm-g99")) {
            if (modelName.toLowerCase().contains("sm-g998")) {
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

            SizeConfigurator.addSize(7680, 3296, activeVideoConfig, "52");
            activeVideoConfig.addSizeToAAndB("52", new Size(7680, 4320));

            maxSizeProfile.configure(60, new Size(7680, 4320), null, null, null, null);
        }

        else if (modelName.toLowerCase().contains("sm-n99")) {
            mainCamera.addSizesToAll("0", new Size[]{new Size(1280, 720), new Size(1920, 864), new Size(1440, 1080), new Size(1920, 1080), new Size(2400, 1080), new Size(3840, 2160)});
            SizeConfigurator.addSize(1088, 1088, mainCamera, "0");
            SizeConfigurator.addSize(4000, 2252, mainCamera, "0");
            SizeConfigurator.addSize(2992, 2992, mainCamera, "0");
            SizeConfigurator.addSize(4000, 3000, mainCamera, "0");
            mainCamera.copyGroup("0", "2");

            activeCameraAlias = mainCamera;
            activeCamera = activeCameraAlias;

            SizeConfigurator.addSize(7680, 3296, activeVideoConfig, "52");
            activeVideoConfig.addSizeToAAndB("52", new Size(7680, 4320));

            maxSizeProfile.configure(60, new Size(7680, 4320), null, null, null, null);
        }

        else if (modelName.toLowerCase().contains("sm-s90") || modelName.toLowerCase().contains("sm-f93") || modelName.toLowerCase().contains("sm-f721") || modelName.toLowerCase().contains("sm-g721")) {
            if (dualCameraEnabled) {
                // With dual camera enabled, this branch only sets the profile, at 50 fps with a
                // 1920x1080 fallback. Without it, the profile is 60 fps with a 4000x3000 fallback.
                maxSizeProfile.configureWithFallback(new Size(7680, 4320), 50, new Size(1920, 1080));
            } else {
                SizeConfigurator.addSizeToGroup(4000, 3000, mainCamera, "0");
                mainCamera.copyGroup("0", "5");
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");

                activeCameraAlias = mainCamera;
                activeCamera = mainCamera;

                SizeConfigurator.addSizeToAlias(7680, 4320, activeVideoConfig, "0");
                activeVideoConfig.copyGroup("0", "2");
                activeVideoConfig.copyGroup("0", "5");
                activeVideoConfig.copyGroup("0", "6");
                activeVideoConfig.copyGroup("0", "7");

                maxSizeProfile.configureWithFallback(new Size(7680, 4320), 60, new Size(4000, 3000));
            }
            // This runs on both the dual and single camera paths, so groups "6" and "7" of
            // activeVideoConfig always get 3840x2160.
            SizeConfigurator.addSizeToAlias(3840, 2160, activeVideoConfig, "6");
            SizeConfigurator.addSizeToAlias(3840, 2160, activeVideoConfig, "7");

            // activeConfig and backConfig become the same object as activeVideoConfig, so the two
            // groups-"6"/"7" additions just above also show up through both.
            activeConfig = activeVideoConfig;
            backConfig = activeConfig;
        } else if (modelName.toLowerCase().contains("sm-s91") || modelName.toLowerCase().contains("sm-s71") || modelName.toLowerCase().contains("sm-f94") || modelName.toLowerCase().contains("sm-f731") || modelName.toLowerCase().contains("sm-g731") || modelName.toLowerCase().contains("sm-s92") || modelName.toLowerCase().contains("sm-f95") || modelName.toLowerCase().contains("sm-f741") || modelName.toLowerCase().contains("sm-g741")) {
            if (dualCameraEnabled) {
                if (modelName.toLowerCase().contains("sm-s91") || modelName.toLowerCase().contains("sm-s92")) {
                    // activeCameraAlias is not assigned in this path. It uses whatever holder was
                    // set earlier, and it throws if none was set. On the other models in this
                    // branch, the dual-camera path adds no sizes.
                    SizeConfigurator.addSizeToGroup(3840, 2160, activeCameraAlias, "0");
                    // The copies run only after group "0" has been filled, so the other groups can
                    // receive the size just added.
                    activeCameraAlias.copyGroup("0", "5");
                    activeCameraAlias.copyGroup("0", "2");
                    activeCameraAlias.copyGroup("0", "6");
                    activeCameraAlias.copyGroup("0", "7");
                    activeCamera = activeCameraAlias;
                }
            } else {

                SizeConfigurator.addSizeToGroup(4000, 3000, mainCamera, "0");
                mainCamera.copyGroup("0", "5");
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");

                activeCameraAlias = mainCamera;
                activeCamera = activeCameraAlias;

                SizeConfigurator.addSizeToAlias(7680, 4320, activeVideoConfig, "0");
                activeVideoConfig.copyGroup("0", "2");
                activeVideoConfig.copyGroup("0", "5");
                activeVideoConfig.copyGroup("0", "6");
                activeVideoConfig.copyGroup("0", "7");
            }
            SizeConfigurator.addSizeToAlias(3840, 2160, activeVideoConfig, "6");
            SizeConfigurator.addSizeToAlias(3840, 2160, activeVideoConfig, "7");

            activeConfig = activeVideoConfig;
            backConfig = activeConfig;

            // Unlike the branch above, this profile is the same whether or not dual camera is
            // enabled.
            maxSizeProfile.configureWithFallback(new Size(7680, 4320), 60, new Size(4000, 3000));
        } else if (device.equalsIgnoreCase("samsungs25")) {
            if (dualCameraEnabled) {
                SizeConfigurator.addSizeToGroup(3840, 2160, activeCameraAlias, "0");
                activeCameraAlias.copyGroup("0", "5");
                activeCameraAlias.copyGroup("0", "2");
                activeCameraAlias.copyGroup("0", "6");
                activeCameraAlias.copyGroup("0", "7");
                activeCamera = activeCameraAlias;
            } else {
                SizeConfigurator.addSizeToGroup(4080, 3060, mainCamera, "0");
                mainCamera.copyGroup("0", "5");
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");

                activeCameraAlias = mainCamera;
                activeCamera = mainCamera;

                SizeConfigurator.addSizeToAlias(4080, 3060, activeVideoConfig, "0");
                activeVideoConfig.copyGroup("0", "2");
                activeVideoConfig.copyGroup("0", "5");
                activeVideoConfig.copyGroup("0", "6");
                activeVideoConfig.copyGroup("0", "7");
            }
            SizeConfigurator.addSizeToAlias(3840, 2160, activeVideoConfig, "6");
            SizeConfigurator.addSizeToAlias(3840, 2160, activeVideoConfig, "7");

            activeConfig = activeVideoConfig;
            backConfig = activeConfig;

            maxSizeProfile.configure(120, new Size(4000, 3000), null, null, null, null);
        } else if (device.equalsIgnoreCase("samsungs26")) {
            if (dualCameraEnabled) {
                SizeConfigurator.addSizeToGroup(3840, 2160, activeCameraAlias, "0");
                activeCameraAlias.copyGroup("0", "5");
                activeCameraAlias.copyGroup("0", "2");
                activeCameraAlias.copyGroup("0", "6");
                activeCameraAlias.copyGroup("0", "7");
                activeCamera = activeCameraAlias;
            } else {
                SizeConfigurator.addSizeToGroup(4080, 3060, mainCamera, "0");
                mainCamera.copyGroup("0", "5");
                mainCamera.copyGroup("0", "2");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");

                activeCameraAlias = mainCamera;
                activeCamera = mainCamera;

                SizeConfigurator.addSizeToAlias(4080, 3060, activeVideoConfig, "0");
                // Only samsungs26 adds these large video sizes, and only when dual camera is off.
                activeVideoConfig.addSizesToAll("0", new Size[]{new Size(7680, 4320), new Size(6016, 4512), new Size(7680, 3296), new Size(5792, 4344), new Size(5760, 4320), new Size (6016, 3384), new Size(5760, 3240), new Size(6016, 2776)});
                activeVideoConfig.copyGroup("0", "2");
                activeVideoConfig.copyGroup("0", "5");
                activeVideoConfig.copyGroup("0", "6");
                activeVideoConfig.copyGroup("0", "7");
            }
            SizeConfigurator.addSizeToAlias(3840, 2160, activeVideoConfig, "6");
            SizeConfigurator.addSizeToAlias(3840, 2160, activeVideoConfig, "7");

            activeConfig = activeVideoConfig;
            backConfig = activeConfig;

            // This sets three rate/size pairs: 30 fps at 7680x4320, 60 fps at 4080x3060 and 120
            // fps at 3840x2160. Most other calls pass null for the last two pairs.
            maxSizeProfile.configure(30, new Size(7680, 4320), 60, new Size(4080, 3060), 120, new Size(3840, 2160));
        } else if (device.equalsIgnoreCase("samsunga14")) {
            SizeConfigurator.addSizeToGroup(2400, 1080, mainCamera, "0");
        } else if (device.equalsIgnoreCase("samsunga52g")) {
            maxSizeProfile.configure(30, new Size(4032, 3024), null, null, null, null);
        } else if(device.equalsIgnoreCase("samsunga52s")) {
            maxSizeProfile.configure(30, new Size(3840, 2160), null, null, null, null);
            SizeConfigurator.addSizeToGroup(1920, 1080, mainCamera, "0");
        } else if (device.equalsIgnoreCase("samsunga72g")) {
            maxSizeProfile.configure(30, new Size(4032, 3024), null, null, null, null);
        } else if (device.equalsIgnoreCase("samsunga53")) {
            SizeConfigurator.addSizeToGroup(2400, 1080, mainCamera, "0");
        } else if (device.equalsIgnoreCase("samsunga73")) {
            maxSizeProfile.configure(30, new Size(4000, 2252), null, null, null, null);
        } else if (device.equalsIgnoreCase("samsunga54")) {
            maxSizeProfile.configure(30, new Size(3840, 2160), null, null, null, null);
        } else if (device.equalsIgnoreCase("samsunga82")) {
            maxSizeProfile.configure(30, new Size(3840, 2160), null, null, null, null);
        }
    }

}
