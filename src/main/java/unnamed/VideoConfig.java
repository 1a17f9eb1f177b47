/*
 * Holds the frame rate and resolution for normal, slow-motion and timelapse recording. applyConfig
 * fills in missing slow-motion values from the normal ones and missing timelapse values from the
 * slow-motion ones, so a call with only the normal values sets all three modes alike.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;

public final class VideoConfig {
    public int frameRate;
    public Size resolution;
    public final ArrayList sizeOptions;
    public int slowMotionFrameRate;
    public Size slowMotionResolution;
    public final ArrayList frameRateOptions = new ArrayList();
    public final ArrayList bitrateOptions = new ArrayList();
    /**
     * These initial timelapse values never survive construction, because the constructor's
     * applyConfig call replaces them, just as it replaces the slow-motion defaults.
     */
    public int timelapseFrameRate = 480;
    public Size timelapseResolution = new Size(3840, 2160);

    public VideoConfig(Size size) {
        ArrayList arrayList = new ArrayList();
        this.sizeOptions = arrayList;
        this.frameRate = 30;
        Size size2 = new Size(3840, 2160);
        this.resolution = size2;
        this.slowMotionFrameRate = 60;
        this.slowMotionResolution = new Size(3840, 2160);
        // After this call all three modes are 30 fps at the given size.
        applyConfig(30, size, null, null, null, null);
    }

    public final void applySlowMotionConfig(Size resolution, Integer slowMoFps, Size slowMoResolution) {
        // The normal rate is fixed at 30, and timelapse copies the slow-motion values. Example:
        // 1920x1080, 120 and 1280x720 give normal 30 at 1920x1080, and slow motion and timelapse
        // 120 at 1280x720.
        applyConfig(30, resolution, slowMoFps, slowMoResolution, null, null);
    }

    public final void applyConfig(Integer frameRate, Size resolution, Integer slowMoFps, Size slowMoResolution, Integer timelapseFrameRate, Size timelapseResolution) {
        int intValue = frameRate.intValue();
        this.frameRate = intValue;
        this.resolution = resolution;
        if (slowMoFps != null) {
            this.slowMotionFrameRate = slowMoFps.intValue();
            // The slow-motion resolution is taken as given whenever a rate is supplied, even if
            // the resolution is null.
            this.slowMotionResolution = slowMoResolution;
        } else {
            this.slowMotionFrameRate = intValue;
            this.slowMotionResolution = this.resolution;
        }
        if (timelapseFrameRate != null) {
            this.timelapseFrameRate = timelapseFrameRate.intValue();
            this.timelapseResolution = timelapseResolution;
            return;
        }
        // Falls back to slow motion, which may itself have copied the normal values above.
        this.timelapseFrameRate = this.slowMotionFrameRate;
        this.timelapseResolution = this.slowMotionResolution;
    }
}
