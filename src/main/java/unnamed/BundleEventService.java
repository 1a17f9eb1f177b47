/*
 * Binder interface with two remote calls: logging an event with a timestamp, a parameter Bundle,
 * an event code and a destination, and reading a version number; both can fail with
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleEventService extends IInterface {

   void logEvent(long timestamp, Bundle eventParams, String eventCode, String destination) 
   		throws RemoteException;

   int getVersion() throws RemoteException;
}
