package unnamed;

/**
 * Client side of the measurement service connection; service is null while unbound.
 */
public abstract class MeasurementServiceClient {
    public Object runtime;
    public MeasurementService service;

    public abstract void onServiceUsed();
}
