package unnamed;

/**
 * Display orientation of the frame overlay: rotation and layer index follow the display rotation,
 * zOrder is 2 in portrait and 0 otherwise (set by CameraSettingsController2.applyOrientation).
 */
public final class FrameStats {
    public int rotation;
    public int layerIndex;
    public int zOrder;
}
