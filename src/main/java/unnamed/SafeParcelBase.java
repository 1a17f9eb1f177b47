package unnamed;

import android.os.Parcel;

/**
 * Base of a binder stub that answers one remote interface: the descriptor is attached here, and
 * each call that passes the interface check reaches onTransact.
 */
public abstract class SafeParcelBase extends BinderStub {
    public SafeParcelBase(String descriptor) {
        super(descriptor);
    }

    // False marks the code as unknown to this interface.
    public abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    public final boolean handleOtherTransact(int code, Parcel data, Parcel reply) {
        return onTransact(code, data, reply);
    }
}
