package unnamed;

/**
 * Connects the measurement service client again after a delayed retry (DispatchRunnable 24).
 */
public final class ReconnectTask implements Runnable {
    public final MeasurementServiceClient client;

    public ReconnectTask(MeasurementServiceClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.reconnect();
    }
}
