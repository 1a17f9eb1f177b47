package unnamed;

public final class MathUtil {
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // Sum of two angles in degrees, kept within 0..359.
    public static int addRotation(int angle, int offset) {
        return Math.floorMod(angle + offset, 360);
    }
}
