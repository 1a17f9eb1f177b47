/*
 * Binder interface with one remote call that passes a list and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteListService extends IInterface {
    void setList(List list) throws RemoteException;
}
