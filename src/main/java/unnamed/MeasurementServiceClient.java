package unnamed;

import android.content.ComponentName;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Client side of the measurement service connection; service is null while unbound.
 */
public abstract class MeasurementServiceClient {
    public Object runtime;
    public MeasurementService service;

    public abstract void onServiceUsed();

    // Retries of a failed connection run here, created on first use.
    public ScheduledExecutorService retryExecutor;

    public abstract void checkThread();

    public abstract void checkInitialized();

    public abstract boolean isReady();

    public abstract boolean isConnectedToService();

    public abstract AppInfoParcel buildMetadata(boolean full);

    public abstract void runOnService(Runnable task);

    public abstract void reconnect();

    // The service named by the component went away.
    public abstract void startService(ComponentName name);
}
