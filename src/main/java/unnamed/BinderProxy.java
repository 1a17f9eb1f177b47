package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asBinder returns the IBinder this was built with, unchanged.
 */
public final class BinderProxy implements BinderInterface, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
