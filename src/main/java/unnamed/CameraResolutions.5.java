package unnamed;

import android.os.Build;
import android.util.Size;

public abstract class CameraResolutions {

    /**
     * These holders must be assigned before applyDeviceProfile runs, since the branches
     * dereference them.
     */
    public static MultiHolder backConfig, mainCamera, activeConfig, activeVideoConfig, activeCameraAlias, activeCamera, extraTarget;

    /**
     * Starts at 4096x3072. applyConfig below changes this shared instance in place, so the change
     * persists for later readers.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static boolean configured = false;

    // Per-device size tables, first by build model, then by the given model key
    public static void applyDeviceProfile(String model) {
        Integer fps60 = 60;
        Integer fps240 = 240;
        // Case labels must stay lowercase because the build model is lowercased before matching.
        // Models with no label here fall through to the default and are left unchanged.
        switch (Build.MODEL.toLowerCase()) {
            case "motorola edge 20 pro":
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
                // The chained assignment points both activeCameraAlias and activeCamera at
                // mainCamera.
                activeCameraAlias = activeCamera = mainCamera;
                maxSizeProfile.applyConfig(fps60, new Size(4000, 3000), null, null, null, null);
                break;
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
                SizeConfigurator.applySize(1920, 1080, mainCamera, "0");
                activeCameraAlias = activeCamera = mainCamera;
                break;
            case "motorola edge plus":
                SizeConfigurator.applySize(7680, 4320, backConfig, "0");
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

        // This chain runs after the switch on every call, so a device can get settings from both.
        // Here the later applyConfig call wins. model must be non-null.
        if (model.equalsIgnoreCase("medge30pro") || model.equalsIgnoreCase("medge30ultra")) {
            SizeConfigurator.applySize(7680, 4320, backConfig, "0");
            activeConfig = activeVideoConfig = backConfig;
            maxSizeProfile.applyConfig(fps240, new Size(7680, 4320), null, null, null, null);
        } else if (model.equalsIgnoreCase("medge30")) {
            maxSizeProfile.applyConfig(fps240, new Size(4096, 3072), null, null,null, null);
        } else if (model.equalsIgnoreCase("motorolax40")) {
            SizeConfigurator.applySize(7680, 4320, backConfig, "0");
            activeConfig = activeVideoConfig = backConfig;
            maxSizeProfile.applyConfig(fps240, new Size(7680, 4320), null, null,null, null);
        } else if (model.equalsIgnoreCase("medge50ultra")) {
            SizeConfigurator.addSize(3840, 2160, mainCamera, "0");
            SizeConfigurator.addSize(3840, 2160, mainCamera, "2");
            // This uses whatever activeCameraAlias already holds, from the switch or an earlier
            // assignment. It is not necessarily mainCamera.
            SizeConfigurator.addSize(3840, 2160, activeCameraAlias, "0");
            SizeConfigurator.addSize(3840, 2160, activeCameraAlias, "2");
            SizeConfigurator.addSize(3840, 2160, activeCameraAlias, "3");
            SizeConfigurator.addSize(3840, 2160, activeCameraAlias, "5");
            // activeCamera is made to follow the alias that just received the 3840x2160 sizes.
            activeCamera = activeCameraAlias;
            maxSizeProfile.applyConfig(fps240, new Size(7680, 4320), null, null, null, null);
        } else if (model.equalsIgnoreCase("medge50pro")) {
            SizeConfigurator.addSize(1920, 1440, mainCamera, "0");
            // The assignment inside the argument makes activeCameraAlias mainCamera before this
            // add. The lines after it therefore also add to mainCamera.
            SizeConfigurator.addSize(3840, 2160, activeCameraAlias = mainCamera, "2");
            SizeConfigurator.addSize(3840, 2160, activeCameraAlias, "3");
            SizeConfigurator.addSize(3840, 2160, activeCameraAlias, "5");
            activeCamera = activeCameraAlias;
            maxSizeProfile.applyConfig(fps240, new Size(4096, 3072), null, null, null, null);
        }
    }
}
