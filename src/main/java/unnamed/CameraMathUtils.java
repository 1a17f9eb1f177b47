package unnamed;

public final class CameraMathUtils {
    // Starts block with receiver; its result completes completion.
    public static void launchCoroutine(Object receiver, Continuation completion, FlowCollector block) {
        ContinuationIntercepts.intercept(ContinuationIntercepts.wrapCoroutine(receiver, completion, block)).resumeWith(UnitValue.INSTANCE);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // Screen density pixels, rounded to whole pixels.
    public static int dpToPx(float dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }
}
