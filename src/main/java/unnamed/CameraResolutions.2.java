package unnamed;
import android.util.Size;

/**
 * Per-device size tables kept in shared static holders. The configure methods act on whatever
 * objects these fields hold when called, so a holder used by the taken branch must be assigned
 * first or the call throws NullPointerException.
 */
public abstract class CameraResolutions {
    public static MultiHolder activeVideoConfig;
    public static MultiHolder activeConfig;
    public static MultiHolder backConfig;
    public static MultiHolder activeCamera;
    public static MultiHolder activeCameraAlias;
    public static MultiHolder mainCamera;
    /**
     * The field is final, but applyConfig changes this one VideoConfig in place. It starts at
     * 4096x3072; the 8K branches raise the size to 7680x4320, and the others re-apply 4096x3072.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static boolean configured = false;

    /**
     * Codes are matched case-insensitively, and a null code throws NullPointerException. A code
     * matching no branch changes nothing. Only the Pixel 7/8 and 9 branches repoint activeCamera
     * and call applyConfig; the Pixel 4 branch only extends mainCamera.
     */
    public static void configureGooglePixel(String deviceCode){
        // Used only by the Pixel 7/8 and 9 branches, as the rate given with 4096x3072.
        Integer fps = 60;
        if (deviceCode.equalsIgnoreCase("googlepixel4") || deviceCode.equalsIgnoreCase("googlepixel4a")){
            mainCamera.addSizesToCAndD("0", new Size[]{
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
            // Groups 0, 1 and 3 are filled for every model in this branch; group 1 gets only the
            // two smallest sizes.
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

            // Only the Pro models get a group 4; the other models in this branch get no group 4
            // entries here.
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

            // From here activeCamera and activeCameraAlias refer to the same object, so later
            // changes made through either are seen through both.
            activeCamera = activeCameraAlias;
            maxSizeProfile.applyConfig(fps, new Size(4096, 3072), null, null, null, null);
        } else if (deviceCode.equalsIgnoreCase("googlepixel9") ||
                deviceCode.equalsIgnoreCase("googlepixel9pro") ||
                deviceCode.equalsIgnoreCase("googlepixel9profold") ||
                deviceCode.equalsIgnoreCase("googlepixel9proxl")) {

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

            // Same rule as the 7/8 branch: the base Pixel 9 gets no group 4 entries.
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
     * A null code throws NullPointerException, and an unmatched code changes nothing. The rate of
     * 240 is the only rate for the first two models, but for the Pro models it is passed as the
     * second rate, after 30.
     */
    public static void configureHonorDevice(String deviceCode){
        Integer fps = 240;
        if(deviceCode.equalsIgnoreCase("honormagic4ultimate")){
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
            // Chained assignment runs right to left, so all three fields end up naming mainCamera.
            activeCameraAlias = activeCamera = mainCamera;
            maxSizeProfile.applyConfig(fps, new Size(4096, 3072), null, null, null, null);
        } else if (deviceCode.equalsIgnoreCase("honor70")){
            // On honor70 only group 4 is listed directly; group 0 gets its sizes through the copy
            // below.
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
            // The copy must follow the fill of group 4, or group 0 would start without these
            // sizes.
            mainCamera.copyGroup("4", "0");
            activeCameraAlias = activeCamera = mainCamera;
            maxSizeProfile.applyConfig(fps, new Size(4096, 3072), null, null, null, null);
        } else if (
                deviceCode.equalsIgnoreCase("honormagic5pro") ||
                deviceCode.equalsIgnoreCase("honormagic6pro") ||
                deviceCode.equalsIgnoreCase("honormagic7pro")
        ){
            // Groups 0, 1, 2, 5 and 6 each get a single size. Group 4 gets one size through
            // configureSize and then seven more through addSizeToGroup.
            SizeConfigurator.configureSize(4096, 3072, mainCamera, "0");
            SizeConfigurator.configureSize(4064, 3048, mainCamera, "1");
            SizeConfigurator.configureSize(4096, 3072, mainCamera, "2");
            SizeConfigurator.configureSize(4032, 3024, mainCamera, "4");
            SizeConfigurator.addSizeToGroup(4096, 3072, mainCamera, "4");
            SizeConfigurator.addSizeToGroup(4096, 2304, mainCamera, "4");
            SizeConfigurator.addSizeToGroup(4096, 1872, mainCamera, "4");
            SizeConfigurator.addSizeToGroup(4096, 1760, mainCamera, "4");
            SizeConfigurator.addSizeToGroup(4032, 3024, mainCamera, "4");
            SizeConfigurator.addSizeToGroup(4032, 1840, mainCamera, "4");
            SizeConfigurator.addSizeToGroup(3840, 2160, mainCamera, "4");
            SizeConfigurator.configureSize(4064, 3048, mainCamera, "5");
            SizeConfigurator.configureSize(4096, 3072, mainCamera, "6");
            activeCameraAlias = activeCamera = mainCamera;

            // The 8K-range sizes go only to backConfig. mainCamera keeps the 4096x3072-class sizes
            // set above.
            backConfig.addSizesToAll("0", new Size[]{
                    new Size(7680, 4320),
                    new Size(7680, 3296),
                    new Size(5760, 4320),
                    new Size(6016, 3384),
                    new Size(5760, 3240),
                    new Size(6016, 2776),
            });
            // These copies run after group 0 is filled, so groups 2, 4, 6 and 7 start from its six
            // sizes.
            backConfig.copyGroup("0", "2");
            backConfig.copyGroup("0", "4");
            backConfig.copyGroup("0", "6");
            backConfig.copyGroup("0", "7");

            // These are the same seven sizes added to mainCamera group 4 above. Here they join the
            // sizes copied into group 4.
            SizeConfigurator.addSizeToGroup(4096, 3072, backConfig, "4");
            SizeConfigurator.addSizeToGroup(4096, 2304, backConfig, "4");
            SizeConfigurator.addSizeToGroup(4096, 1872, backConfig, "4");
            SizeConfigurator.addSizeToGroup(4096, 1760, backConfig, "4");
            SizeConfigurator.addSizeToGroup(4032, 3024, backConfig, "4");
            SizeConfigurator.addSizeToGroup(4032, 1840, backConfig, "4");
            SizeConfigurator.addSizeToGroup(3840, 2160, backConfig, "4");
            // In this branch the photo and video configs both use backConfig, while activeCamera
            // and activeCameraAlias stay on mainCamera.
            activeConfig = activeVideoConfig = backConfig;
            // This is the only call here that fills the second rate and size pair: 30 with
            // 7680x4320 first, then 240 with 4096x3072. The other branches leave the later
            // arguments null.
            maxSizeProfile.applyConfig(30, new Size(7680, 4320), fps, new Size(4096, 3072), null, null);
        }
    }
    public static void configureAsusDevice(String deviceCode){
        // The code is lower-cased before matching, so every case label must be lower case. A null
        // code throws NullPointerException, and an unmatched code leaves all fields unchanged.
        switch (deviceCode.toLowerCase()){
            case "asusrogfon6":{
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
                // Only activeVideoConfig is repointed for this model. activeConfig keeps whatever
                // it held before.
                activeVideoConfig = backConfig;
                maxSizeProfile.applyConfig(30, new Size(7680, 4320), null, null, null, null);
                break;
            }
            // This empty label falls through, so zenfone9 and zenfone10 share the block. The check
            // below is their only difference.
            case "asuszenfone9":
            case "asuszenfone10":{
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
                // addSizesToCAndD, while zenfone9 uses addSizesToAll.
                if(deviceCode.equalsIgnoreCase("asuszenfone10")){
                    backConfig.addSizesToCAndD("0", new Size[]{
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
                // This copy runs after either branch above, so group 3 starts from group 0's sizes
                // on both models.
                backConfig.copyGroup("0", "3");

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


                // Both pairs are set together, so each alias names the same holder as its partner.
                activeCamera = activeCameraAlias = mainCamera;
                activeConfig = activeVideoConfig = backConfig;
                maxSizeProfile.applyConfig(30, new Size(7680, 4320), null, null, null, null);
                break;
            }
            // This label falls through, so zenfone8flip and zenfone8 share the block.
            case "asuszenfone8flip":
            case "asuszenfone8":{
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
                // Groups 1, 6 and 7 take group 0's fifteen sizes, so group 0 must be filled first.
                mainCamera.copyGroup("0", "1");
                mainCamera.copyGroup("0", "6");
                mainCamera.copyGroup("0", "7");
                // backConfig group 0 holds only 7680x4320 before it is copied into groups 1, 6 and
                // 7.
                SizeConfigurator.addSizeToGroup(7680, 4320, backConfig, "0");
                backConfig.copyGroup("0", "1");
                backConfig.copyGroup("0", "6");
                backConfig.copyGroup("0", "7");

                // Group 1 already holds the 7680x4320 entry copied above, so it ends with that
                // size plus these fifteen.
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
                activeConfig = activeVideoConfig = backConfig;
                // Group 2 is filled before it is copied to group 4, so group 4 gets these five
                // sizes.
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
                // Group 11 takes group 10's 24 sizes, so this copy must stay after the fill.
                mainCamera.copyGroup("10", "11");
                activeCamera = activeCameraAlias = mainCamera;
                maxSizeProfile.applyConfig(30, new Size(7680, 4320), null, null, null, null);
                break;
            }

        }
    }
}
