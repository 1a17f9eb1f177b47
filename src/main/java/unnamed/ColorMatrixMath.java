package unnamed;

import android.hardware.camera2.params.RggbChannelVector;

/**
 * Colour temperature to white-balance gains, for the Kelvin picker (SettingsPickerListener): the
 * light's RGB at that temperature, then the gains that make it grey.
 */
public final class ColorMatrixMath {
    // The temperature as the approximation below covers it (1000 K to 40000 K).
    public static int rescaleValue(Integer kelvin) {
        return Math.max(1000, Math.min(40000, kelvin));
    }

    // RGB (0..1) of a black body at kelvin, by the usual curve fit of the Planckian locus.
    public static float[] temperatureToVector(int kelvin) {
        double t = kelvin / 100.0;
        double r = t <= 66 ? 255 : 329.698727446 * Math.pow(t - 60, -0.1332047592);
        double g = t <= 66 ? 99.4708025861 * Math.log(t) - 161.1195681661 : 288.1221695283 * Math.pow(t - 60, -0.0755148492);
        double b = t >= 66 ? 255 : t <= 19 ? 0 : 138.5177312231 * Math.log(t - 10) - 305.0447927307;
        return new float[]{unit(r), unit(g), unit(b)};
    }

    // Gains over green that bring that light to grey.
    public static RggbChannelVector toRggbVector(float[] rgb) {
        return new RggbChannelVector(rgb[1] / rgb[0], 1.0f, 1.0f, rgb[1] / rgb[2]);
    }

    // A channel never reaches 0, so the gains stay finite.
    private static float unit(double value) {
        return (float) Math.max(1.0, Math.min(255.0, value)) / 255.0f;
    }
}
