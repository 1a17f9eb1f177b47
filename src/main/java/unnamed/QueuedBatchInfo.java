package unnamed;

/**
 * Status of an upload-queue batch reported back by the client (status 1 uploaded, 3 backoff).
 */
public final class QueuedBatchInfo {
    public long rowId;
    public long signalRowId;
    public int status;
}
