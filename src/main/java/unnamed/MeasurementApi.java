package unnamed;

import android.os.RemoteException;

/**
 * The measurement API as a remote service offers it.
 */
public interface MeasurementApi {
    void getConditionalUserProperties(String name, String origin, BundleReceiverStub receiver) throws RemoteException;

    void setCurrentScreenByScionActivityInfo(ScreenActivityInfo screen, String name, String origin, long timestamp) throws RemoteException;
}
