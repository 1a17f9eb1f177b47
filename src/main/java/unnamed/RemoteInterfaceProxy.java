package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
  Proxies calls to RemoteInterface over an IBinder
 */
public final class RemoteInterfaceProxy implements RemoteInterface, IInterface {
    public final IBinder remote;

    public RemoteInterfaceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Always recycles data, so callers must not reuse it. The reply is returned for the caller to
     * recycle. On a RuntimeException, including one rethrown by readException, or a RemoteException,
     * the reply is recycled before the rethrow.
     */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }
}
