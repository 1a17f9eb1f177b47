package unnamed;

import android.os.RemoteException;

/**
 * The type RemoteInterfaceProxy's remote calls go out under.
 */
public interface RemoteInterface {
    // Only RemoteServiceProxy2 sends this call; other proxies of the interface have nothing to send.
    default void rebindService() throws RemoteException {
    }
}
