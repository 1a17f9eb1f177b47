package unnamed;

/**
 * Schedules the next batch upload. No upload service runs here, so the delay is only kept.
 */
public final class UploadScheduler {
    public final UploadController controller;
    public long delayMillis;

    public UploadScheduler(UploadController controller) {
        this.controller = controller;
        controller.expectedComponents++;
    }

    public final void open() {
        this.controller.initializedComponents++;
    }

    public final void schedule(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
