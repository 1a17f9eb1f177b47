package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Receives the measurement service's answer as a Bundle (null when there is none).
 */
public interface BundleListener {
    void onBundleReceived(Bundle bundle) throws RemoteException;
}
