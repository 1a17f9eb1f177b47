package unnamed;

import android.os.RemoteException;

/**
 * Sends the app's metadata (consent included) to the bound measurement service. Without metadata
 * it is built when the task runs; with no bound service the update is dropped and logged.
 */
public final class MetadataUpdateTask implements Runnable {
    public final MeasurementServiceClient client;
    public final AppInfoParcel metadata;

    public MetadataUpdateTask(MeasurementServiceClient client, int kind) {
        this(client, null, kind);
    }

    // Kind 1, the update after a consent change, is the only kind its callers use.
    public MetadataUpdateTask(MeasurementServiceClient client, AppInfoParcel metadata, int kind) {
        this.client = client;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        LogSafe logSafe = ((AppMeasurementRuntime) this.client.runtime).logger;
        MeasurementService service = this.client.service;
        if (service == null) {
            AppMeasurementRuntime.ensureInitialized(logSafe);
            logSafe.error.log("Failed to send app metadata to service");
            return;
        }
        try {
            service.updateMetadata(this.metadata != null ? this.metadata : this.client.buildMetadata(false));
            this.client.onServiceUsed();
        } catch (RemoteException e) {
            AppMeasurementRuntime.ensureInitialized(logSafe);
            logSafe.error.logArg(e, "Failed to send app metadata to service");
        }
    }
}
