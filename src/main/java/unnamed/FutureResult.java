package unnamed;

/**
 * A value a measurement service call hands back to its caller (AnalyticsCallable mode 1).
 */
public final class FutureResult {
    public final Object value;

    public FutureResult(Object value) {
        this.value = value;
    }
}
