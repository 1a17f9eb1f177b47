package unnamed;

/**
 * Reports the install referrer to the measurement runtime.
 */
public final class ReferrerReporter {
    public AppMeasurementRuntime measurement;
}
