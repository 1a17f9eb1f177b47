package unnamed;

import org.json.JSONObject;

/**
 * Shared app helpers. An instance holds one VUI aspect_ratio_idc; extendedSar is the one for
 * idc 255, after which the sample aspect ratio is coded explicitly.
 */
public final class AppHelper implements SettingsTransformBase {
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

    /**
     * The default settings, whatever the JSON holds: they expire an hour from now.
     */
    @Override
    public AppSettings parseSettings(SettingsParser clock, JSONObject json) {
        return new AppSettings(clock.currentTime() + 3600 * 1000L, new SessionSettings(8), new FeatureFlags(true, false, false), 10.0, 1.2, 60);
    }
}
