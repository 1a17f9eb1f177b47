package unnamed;

/**
 * One row of the upload queue; destination is the upload uri's server.
 */
public final class MeasurementBatch {
    public String destination;
}
