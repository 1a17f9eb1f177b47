package unnamed;

import android.os.RemoteException;
import android.util.Log;

/**
 * A call on the measurement API, made when the task runs. A call that fails is cancelled, so a
 * caller waiting on its answer is still answered.
 */
public abstract class ClientTask implements Runnable {
    public final MeasurementClient client;
    public final boolean logFailure;
    // When the call was asked for, not when it runs.
    public final long timestamp = System.currentTimeMillis();

    public ClientTask(MeasurementClient client, boolean logFailure) {
        this.client = client;
        this.logFailure = logFailure;
    }

    public abstract void execute() throws RemoteException;

    public void cancel() {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (RemoteException | RuntimeException e) {
            if (this.logFailure) {
                Log.w("AM", "Measurement call failed", e);
            }
            cancel();
        }
    }
}
