package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * asBinder returns the IBinder this was built with, unchanged.
 */
public class BinderProxy implements BinderInterface, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // A call's arguments start with the remote interface's own token.
    public final Parcel obtainData() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.binder.getInterfaceDescriptor());
        return data;
    }

    // Returns the reply, which the caller recycles; the arguments are recycled here.
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
