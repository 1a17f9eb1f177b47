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

    // Crash reports stay on the device: the error and its key/value details go to the log.
    public static void reportError(Throwable error, android.util.Pair... extras) {
        android.util.Log.e("AppHelper", java.util.Arrays.toString(extras), error);
    }

    // The system UI flags MainActivity uses below API 30: immersive hides both bars, else only
    // the status bar is hidden.
    public static void setImmersiveMode(android.app.Activity activity, boolean immersive) {
        activity.getWindow().getDecorView().setSystemUiVisibility(immersive ? 5894 : 1284);
    }

    // An unknown version gets the defaults SettingsParser falls back to, kept for an hour.
    @Override
    public AppSettings parseSettings(SettingsParser clock, JSONObject json) {
        return new AppSettings(clock.currentTime() + 3600 * 1000L, new SessionSettings(8),
                new FeatureFlags(true, false, false), 10.0, 1.2, 60);
    }

    // A builder's message: "Missing required properties:" and then the missing names.
    public static String formatMissing(String prefix, StringBuilder missing) {
        return prefix + missing;
    }
}
