package unnamed;

/**
 * The app side of the measurement API; api is null until the API is loaded.
 */
public final class MeasurementClient {
    public MeasurementApi api;
}
