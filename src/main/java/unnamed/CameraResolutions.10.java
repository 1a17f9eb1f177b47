package unnamed;

import android.os.Build;
import android.util.Size;

import java.util.ArrayList;

public abstract class CameraResolutions {
    public static MultiHolder activeVideoConfig;
    public static MultiHolder backConfig;
    public static MultiHolder activeConfig;
    public static MultiHolder activeCamera;
    public static MultiHolder activeCameraAlias;
    public static MultiHolder mainCamera;
    public static MultiHolder previewConfig;
    public static MultiHolder nightSizes;
    public static MultiHolder highResConfig;
    public static MultiHolder auxCameraA;
    public static TaggedHolder cameraConfig;
    /**
     * Final only fixes the reference. applyConfig calls below change this shared profile, and the
     * last call made for a key decides its state.
     */
    public static final VideoConfig maxSizeProfile = new VideoConfig(new Size(4096, 3072));
    public static boolean configured = false;

    // Adds the per-model camera and video sizes for the given Sony device key.
    public static void configureSonyResolutions(final String s) {
        Integer highFrameRate = 120;
        if (s.equalsIgnoreCase("sonyfromxzp")) {
            CameraResolutions.activeVideoConfig.addSizeToCAndD("0", new Size(2880, 1620));
            CameraResolutions.activeVideoConfig.addSizeToCAndD("0", new Size(3040, 1710));
            // Chained assignment makes all three names refer to one object, so later changes
            // through any of them show through the others.
            CameraResolutions.backConfig = CameraResolutions.activeConfig = CameraResolutions.activeVideoConfig;
            return;
        }
        if (s.equalsIgnoreCase("sonyfromxz2")) {
            Integer frameRate = 24;
            Size size = new Size(3264, 2448);
            CameraResolutions.maxSizeProfile.applyConfig(frameRate, size, null, null, null, null);
            return;
        }
        if (s.equalsIgnoreCase("sonyfromx1")) {
            CameraResolutions.mainCamera.addSizeToAAndC("0", new Size(1920, 1080));
            CameraResolutions.mainCamera.addSizeToC("0", new Size(2560, 1440));
            // Kept after the group "0" additions above; moving it earlier changes what group "0"
            // holds when it runs.
            CameraResolutions.mainCamera.copyGroup("0", "3");
            CameraResolutions.mainCamera.copyGroup("0", "4");
            CameraResolutions.activeVideoConfig.addSizeToCAndD("0", new Size(2880, 1620));
            CameraResolutions.activeVideoConfig.addSizeToCAndD("0", new Size(3040, 1710));
            CameraResolutions.backConfig = CameraResolutions.activeConfig = CameraResolutions.activeVideoConfig;
            return;
        }
        if (s.equalsIgnoreCase("sonyfromx12")) {
            CameraResolutions.mainCamera.addSizeToAAndC("0", new Size(1680, 720));
            CameraResolutions.mainCamera.addSizesToAll("0", new Size[] { new Size(1920, 1080), new Size(2520, 1080), new Size(3840, 1644) });
            CameraResolutions.mainCamera.addSizeToCAndD("0", new Size(2560, 1440));
            SizeConfigurator.applyGroupSizes(3840, 2160, CameraResolutions.mainCamera, "0");
            int sdkInt = Build.VERSION.SDK_INT;
            // sdkInt is read once so both API 30 checks in this branch agree.
            if (sdkInt >= 30) {
                CameraResolutions.highResConfig.addSizes("0", new Size[] { new Size(1280, 720), new Size(1680, 720), new Size(2520, 1080), new Size(3840, 1644), new Size(3840, 2160) });
            }
            CameraResolutions.mainCamera.addSizeToAAndC("2", new Size(1680, 720));
            CameraResolutions.mainCamera.addSizeToCAndD("2", new Size(2560, 1440));
            SizeConfigurator.applyPreviewSizes(3840, 2160, CameraResolutions.mainCamera, "2");
            Integer frameRate = 60;
            Size size = new Size(3840, 2160);
            VideoConfig profile = CameraResolutions.maxSizeProfile;
            profile.applyConfig(frameRate, size, null, null, null, null);
            // Below API 30, execution leaves this branch and reaches the end of the method, so
            // only the 60 fps config applies. On 30 and above, the 120 fps call runs second and
            // has the last word.
            if (sdkInt >= 30) {
                SizeConfigurator.applyPreviewSizes(1920, 1080, CameraResolutions.mainCamera, "3");
                CameraResolutions.mainCamera.copyGroup("3", "4");
                profile.applyConfig(highFrameRate, new Size(3840, 2160), null, null, null, null);
                return;
            }
        }
        else if (!s.equalsIgnoreCase("sonyfromx52") && !s.equalsIgnoreCase("sonyfromx13")
                && !s.equalsIgnoreCase("sonyfromx53") && !s.equalsIgnoreCase("sonyproi")) {
            if (s.equalsIgnoreCase("sonyfromx14") || s.equalsIgnoreCase("sonyfromx54")) {
                Size[] sizes = new Size[] { new Size(3840, 2160), new Size(4032, 1728), new Size(3840, 1644), new Size(2160, 2160), new Size(2520, 1080), new Size(1920, 1440), new Size(1920, 1080), new Size(1680, 720), new Size(1080, 1080), new Size(1280, 720), new Size(1080, 720), new Size(960, 720), new Size(720, 720) };
                CameraResolutions.activeCameraAlias.addSizesToB("0", sizes);
                CameraResolutions.activeCameraAlias.addSizesToD("0", sizes);
                Size[] frontSizes = { new Size(1920, 1080) };
                CameraResolutions.activeCameraAlias.addSizesToB("2", frontSizes);
                CameraResolutions.activeCameraAlias.addSizesToD("2", frontSizes);
                CameraResolutions.activeCameraAlias.copyGroup("0", "3");
                CameraResolutions.activeCameraAlias.copyGroup("0", "4");
                // Taken only after both groups and their copies are filled, so it reflects the
                // finished alias.
                CameraResolutions.activeCamera = CameraResolutions.activeCameraAlias.copy();
                CameraResolutions.maxSizeProfile.applyConfig(highFrameRate, new Size(4096, 3072), null, null, null, null);
                return;
            }
            if (s.equalsIgnoreCase("sonyfromx15") || s.equalsIgnoreCase("sonyfromx55")) {
                CameraResolutions.activeCameraAlias.addSizesToAll("0", new Size[] { new Size(3840, 2160), new Size(3840, 1644), new Size(2520, 1080), new Size(1920, 1440), new Size(1920, 1080), new Size(1632, 1088), new Size(1440, 1080), new Size(1280, 720), new Size(1080, 720), new Size(960, 720), new Size(720, 720) });
                CameraResolutions.activeCamera = CameraResolutions.activeCameraAlias.copy();
                CameraResolutions.maxSizeProfile.applyConfig(highFrameRate, new Size(3840, 2160), null, null, null, null);
                return;
            }
            if (s.equalsIgnoreCase("sonyfromx16") || s.equalsIgnoreCase("sonyfromx56")) {
                CameraResolutions.highResConfig.addSizes("0", new Size[] { new Size(1280, 720), new Size(1680, 720), new Size(1920, 1080), new Size(2520, 1080), new Size(3840, 1644), new Size(3840, 2160) });
                SizeConfigurator.applyCaptureSizes(4096, 3072, CameraResolutions.mainCamera, "0");
                CameraResolutions.mainCamera.copyGroup("0", "2");
                // activeCameraAlias is built from mainCamera, and activeCamera from
                // activeCameraAlias, after group "2" has been copied from "0".
                CameraResolutions.activeCamera = (CameraResolutions.activeCameraAlias = CameraResolutions.mainCamera.copy()).copy();
                CameraResolutions.maxSizeProfile.applyConfig(highFrameRate, new Size(4096, 3072), null, null, null, null);
                return;
            }
        }
        else {
            CameraResolutions.mainCamera.addSizeToAAndC("0", new Size(1680, 720));
            CameraResolutions.mainCamera.addSizesToAll("0", new Size[] { new Size(1920, 1080), new Size(2520, 1080), new Size(3840, 1644) });
            CameraResolutions.mainCamera.addSizeToCAndD("0", new Size(2560, 1440));
            SizeConfigurator.applyGroupSizes(3840, 2160, CameraResolutions.mainCamera, "0");
            CameraResolutions.highResConfig.addSizes("0", new Size[] { new Size(1280, 720), new Size(1680, 720), new Size(1920, 1080), new Size(2520, 1080), new Size(3840, 1644), new Size(3840, 2160) });
            CameraResolutions.highResConfig.copyGroup("0", "2");
            CameraResolutions.mainCamera.addSizeToAAndC("2", new Size(1680, 720));
            CameraResolutions.mainCamera.addSizeToCAndD("2", new Size(2560, 1440));
            SizeConfigurator.applyPreviewSizes(3840, 2160, CameraResolutions.mainCamera, "2");
            SizeConfigurator.applyPreviewSizes(1920, 1080, CameraResolutions.mainCamera, "3");
            CameraResolutions.mainCamera.copyGroup("3", "4");
            (CameraResolutions.activeCameraAlias = CameraResolutions.mainCamera.copy()).clearSizes("0");
            CameraResolutions.activeCameraAlias.clearSizes("2");
            CameraResolutions.activeCamera = CameraResolutions.activeCameraAlias.copy();
            VideoConfig profile = CameraResolutions.maxSizeProfile;
            profile.applyConfig(highFrameRate, new Size(3840, 2160), null, null, null, null);
            Size fullHd = new Size(1920, 1080);
            ArrayList extraSizes = profile.bitrateOptions;
            // The contains check stops 1920x1080 from being added twice when this runs again. Size
            // equality compares width and height.
            if (!extraSizes.contains(fullHd)) {
                extraSizes.add(fullHd);
            }
        }
    }
}
