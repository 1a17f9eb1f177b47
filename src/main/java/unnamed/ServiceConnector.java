package unnamed;

/**
 * The connection to the measurement service; told when the connection fails.
 */
public final class ServiceConnector {
    public MeasurementServiceClient service;
}
