package unnamed;

/**
 * Shared app helpers. An instance holds one VUI aspect_ratio_idc; extendedSar is the one for
 * idc 255, after which the sample aspect ratio is coded explicitly.
 */
public final class AppHelper {
    public static final AppHelper extendedSar = new AppHelper(255);

    // Key under which a view model's own key is handed to its factory.
    public static final Object MODEL_KEY = new Object();

    public final int aspectRatioIdc;

    public AppHelper(int aspectRatioIdc) {
        this.aspectRatioIdc = aspectRatioIdc;
    }

    // Kind 19: the settings transform for an unknown settings version.
    public AppHelper(int kind, byte unused) {
        this(kind);
    }
}
