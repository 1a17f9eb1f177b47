package unnamed;

import android.os.Build;
import android.util.Size;

public abstract class CameraResolutions {
    /**
     * final fixes only the reference. applyConfig calls in configureForDevice2 still act on this
     * one shared instance.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static boolean configured = false;
    /**
     * These fields are public, static and start as null. Device setup reassigns several of them to
     * share one object.
     */
    public static MultiHolder activeVideoConfig, activeConfig, backConfig, activeCameraAlias, activeCamera, mainCamera, fallbackSelector;

    // Registers extra camera sizes for specific device models, then for specific device names.
    public static void configureForDevice2(String model) {
        // Build.MODEL is lowercased with the default locale and compared to lowercase labels, so
        // any new label must be all lowercase or it can never match. This switch ignores the model
        // parameter.
        switch (Build.MODEL.toLowerCase()) {
            case "cph2025":
            case "cph2023":
                // mainCamera and backConfig start as null. They must be assigned before this
                // method runs, or the first call on them throws NullPointerException.
                mainCamera.addSizesToAll("0", new android.util.Size[]{new android.util.Size(1920, 1080),
                                new android.util.Size(2160, 1080),
                                new android.util.Size(3264, 1836),
                                new android.util.Size(3840, 2160)});
                // The chained assignment makes activeCameraAlias and activeCamera the same object
                // as mainCamera, not copies. A later change through any one of them is seen
                // through all three.
                activeCameraAlias = activeCamera = mainCamera;
                break;

            case "opg03":
            case "cph2173":
            case "peem00":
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
                // The size passed matches both the largest size in the list above and the size
                // maxSizeProfile is built with, 4096x3072.
                maxSizeProfile.applyConfig(60, new android.util.Size(4096, 3072), null, null, null, null);
                break;

            case "cph2305":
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
                // backConfig gets only the five largest sizes, which are the same five that close
                // mainCamera's list above.
                backConfig.addSizesToAll("0", new android.util.Size[]{
                        new android.util.Size(5760, 3240),
                        new android.util.Size(6016, 3384),
                        new android.util.Size(5760, 4320),
                        new android.util.Size(7680, 3296),
                        new android.util.Size(7680, 4320)});
                activeCameraAlias = activeCamera = mainCamera;
                activeVideoConfig = activeConfig = backConfig;
                // The size passed matches the largest size added above, 7680x4320.
                maxSizeProfile.applyConfig(240, new android.util.Size(7680, 4320), null, null, null, null);
                break;

            case "cph2159":
                mainCamera.addSizesToAll("0", new android.util.Size[]{
                        new android.util.Size(1024, 768),
                        new android.util.Size(1280, 720),
                        new android.util.Size(1600, 720),
                        new android.util.Size(1140, 1080),
                        new android.util.Size(1600, 1200),
                        new android.util.Size(1920, 1080),
                        new android.util.Size(1920, 1440)});
                ResourceFormatter.addSize(2304, 1728, mainCamera, "0");
                ResourceFormatter.addSize(3264, 1472, mainCamera, "0");
                // activeCamera is assigned inside the argument list. Lines 148 and 149 depend on
                // this call having run first. Moving it after them would leave those calls using
                // whatever activeCamera held before.
                ResourceFormatter.addSizeAndCopy(2592, 1944, activeCamera = mainCamera, "0");
                ResourceFormatter.addSizeAndCopy(2448, 2448, activeCamera, "0");
                ResourceFormatter.addSizeAndCopy(3264, 1840, activeCamera, "0");
                // This is set only after activeCamera was reassigned at line 147, so it ends up
                // referring to mainCamera.
                activeCameraAlias = activeCamera;
                break;

            // Unlisted models get no extra sizes and leave every field unchanged. The model-string
            // checks below still run.
            default:
                break;
        }

        // The parameter is checked separately from Build.MODEL, so a device can match both the
        // switch and one of these branches. This chain always runs after the switch, so its calls
        // come later than any made there. A null model throws NullPointerException here.
        if (model.equalsIgnoreCase("oppofindx6pro")) {
            ResourceFormatter.addLargeSize(4096, 3072, mainCamera, "0");
            mainCamera.addSizesToAll("0", new android.util.Size[]{new android.util.Size(5760, 3240),
                    new android.util.Size(6016, 3384),
                    new android.util.Size(5760, 4320),
                    new android.util.Size(7680, 3296),
                    new android.util.Size(7680, 4320)});
            // This runs after the additions to "0", so whatever it takes from "0" already includes
            // them. The same order holds for backConfig at line 170.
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
            ResourceFormatter.addLargeSize(4096, 3072, mainCamera, "0");
            activeCameraAlias = activeCamera = mainCamera;
            backConfig.addSizesToAll("0", new android.util.Size[]{new android.util.Size(5760, 3240),
                    new android.util.Size(6016, 3384),
                    new android.util.Size(5760, 4320),
                    new android.util.Size(7680, 3296),
                    new android.util.Size(7680, 4320)});
            activeVideoConfig = activeConfig = backConfig;
            maxSizeProfile.applyConfig(240, new android.util.Size(7680, 4320), null, null, null, null);
        } else if (model.equalsIgnoreCase("oppofindx8ultra")) {
            ResourceFormatter.addLargeSize(4096, 3072, mainCamera, "0");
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

}
