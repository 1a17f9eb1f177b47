/*
 * Wraps one of two measurement API calls as a client task, and which constructor ran sets the
 * kind. Kind 0 fetches conditional user properties into a bundle receiver, and kind 1 reports the
 * current screen from screen activity info. execute reads the client's api when it runs and checks
 * that it is present. cancel answers a kind 0 receiver with a null bundle.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class AsyncCall extends ClientTask {
    public final Object callback;
    public final int kind;
    public final String name;
    public final String origin;
    public final MeasurementClient service;

    @Override
    public final void execute() throws RemoteException {
        // Any kind other than 0 takes the screen path, so callback must hold a ScreenActivityInfo
        // there, as the second constructor ensures.
        switch (this.kind) {
            case 0: {
                MeasurementApi api = this.service.api;
                ArgChecks.checkNotNull(api);
                api.getConditionalUserProperties(this.name, this.origin, (BundleReceiverStub) this.callback);
                return;
            }
            default: {
                MeasurementApi api = this.service.api;
                ArgChecks.checkNotNull(api);
                api.setCurrentScreenByScionActivityInfo((ScreenActivityInfo) this.callback, this.name, this.origin, this.timestamp);
                return;
            }
        }
    }

    @Override
    public void cancel() {
        // Only kind 0 has a receiver waiting on a result; cancelling a screen report does nothing.
        switch (this.kind) {
            case 0:
                ((BundleReceiverStub) this.callback).onBundleReceived(null);
                return;
            default:
                return;
        }
    }

    public AsyncCall(MeasurementClient client, String name, String origin, BundleReceiverStub receiver) {
        super(client, true);
        this.kind = 0;
        this.name = name;
        this.origin = origin;
        this.callback = receiver;
        this.service = client;
    }

    public AsyncCall(MeasurementClient client, ScreenActivityInfo screenInfo, String name, String origin) {
        super(client, true);
        this.kind = 1;
        this.callback = screenInfo;
        this.name = name;
        this.origin = origin;
        Objects.requireNonNull(client);
        this.service = client;
    }
}
