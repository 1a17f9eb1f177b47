/*
 * Wraps five native checks in static methods that call the library only if it loaded in the static
 * initializer, and otherwise return fixed results: 1L from each long-returning method and true
 * from isTokenValid. An UnsatisfiedLinkError at call time gets the same result, so callers always
 * receive a value and can tell a fallback from a native answer only through isNativeLoaded.
 */
package lv.brivirio.mcpro24fps;

/**
 * Optional native integrity checker.
 * Silent fallback to default behavior if native lib not loaded.
 */
public abstract class NativeGuard {

    // === Native API ===
    private static native long nInitSession();
    private static native boolean nIsTokenValid(long token);

    private static native long nValidateRenderConfig(long token, int width, int height, int bitrate);
    private static native long nValidateRecordingStart(int fps, int width, int height, int colorSpace, long timestamp);
    private static native long nValidateFrame(long timestamp, int codec);

    // === Native load state ===
    public static final boolean isNativeLoaded;

    static {
        boolean loaded;
        try {
            // A load failure is caught here so class initialization still completes and the
            // wrappers below switch to their fallbacks.
            System.loadLibrary("native-guard-lib");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
        // Assigned through a local so the final field is set exactly once on both paths.
        isNativeLoaded = loaded;
    }

    // === Fallback defaults ===
    public static long initSession() {
        if (!isNativeLoaded) return 1L;
        // Catching here covers a library that loaded but lacks this symbol.
        try {
            return nInitSession();
        } catch (UnsatisfiedLinkError e) {
            return 1L;
        }
    }

    public static boolean isTokenValid(long token) {
        if (!isNativeLoaded) return true; // assume valid in fallback mode
        try {
            return nIsTokenValid(token);
        } catch (UnsatisfiedLinkError e) {
            return true;
        }
    }

    public static long validateRenderConfig(long token, int width, int height, int bitrate) {
        if (!isNativeLoaded) return 1L;
        try {
            return nValidateRenderConfig(token, width, height, bitrate);
        } catch (UnsatisfiedLinkError e) {
            return 1L;
        }
    }

    public static long validateRecordingStart(int fps, int width, int height, int colorSpace, long timestamp) {
        if (!isNativeLoaded) return 1L;
        try {
            return nValidateRecordingStart(fps, width, height, colorSpace, timestamp);
        } catch (UnsatisfiedLinkError e) {
            return 1L;
        }
    }

    public static long validateFrame(long timestamp, int codec) {
        if (!isNativeLoaded) return 1L;
        try {
            return nValidateFrame(timestamp, codec);
        } catch (UnsatisfiedLinkError e) {
            return 1L;
        }
    }
}
