package unnamed;

/**
 * Backoff of one upload destination after failed client uploads: the wait doubles with each
 * retry, up to an hour.
 */
public final class BackoffState {
    public final UploadController controller;
    public int retryCount = 1;
    public long nextRetryTime;

    public BackoffState(UploadController controller) {
        this.controller = controller;
        this.nextRetryTime = computeNextRetryTime();
    }

    public final long computeNextRetryTime() {
        return System.currentTimeMillis() + Math.min(3600000L, 1000L << Math.min(this.retryCount, 12));
    }
}
