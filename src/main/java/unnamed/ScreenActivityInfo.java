package unnamed;

/**
 * The activity a current-screen call names; MeasurementApi passes it on as it is.
 */
public final class ScreenActivityInfo {
}
