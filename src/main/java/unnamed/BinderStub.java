/*
 * Dispatches incoming Binder transactions to one of several decoders, chosen by the variant field
 * fixed at construction. Variants 0, 1 and 2 cast this object to EventBus, ServiceCallback or
 * ReviewStub and decode that type's parcels. Any other variant, including the 3 set by the
 * descriptor constructor, passes the call to handleOtherTransact, which subclasses override. In
 * every variant, codes above 16777215 are first offered to Binder's own onTransact, and lower
 * codes must carry the matching interface token before any argument is read.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class BinderStub extends Binder implements IInterface {
    /**
     * Selects the onTransact branch. A subclass must use the variant that matches its own type,
     * because branches 0 to 2 cast this to a fixed class and throw ClassCastException otherwise.
     */
    public final int variant;

    /**
     * Registers this object under the descriptor, so queryLocalInterface for that descriptor
     * returns it. Variant 3 routes every call to handleOtherTransact.
     */
    public BinderStub(final String descriptor) {
        super();
        this.variant = 3;
        attachInterface((IInterface) this, descriptor);
    }

    /**
     * Attaches no descriptor here; the variant alone picks one of the built-in decoders in
     * onTransact.
     */
    public BinderStub(final int variant) {
        super();
        this.variant = variant;
    }

    /**
     * Fallback for variants outside 0 to 2; returning false tells the caller the code was not
     * handled. Overrides must read data and write reply themselves.
     */
    public boolean handleOtherTransact(final int code, final Parcel data, final Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Starts true so that the early exits after super.onTransact can return it directly.
        boolean handled = true;
        switch (this.variant) {
            case 0: {
                // Codes above 16777215 skip the interface check. If Binder's own handler declines
                // them, they still reach the code checks below, and in variants 0 to 2 those
                // checks return false for them.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                }
                else {
                    // Throws SecurityException when the caller's interface token differs, so no
                    // argument is read from a foreign parcel.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                final EventBus eventBus = (EventBus) this;
                // Codes 3, 4, 6, 7 and 9 only read and validate their arguments, then drop them
                // and write an empty successful reply. Any other code, such as 1, 2 or 5, returns
                // false without writing a reply.
                switch (code) {
                    case 3: {
                        final Frame frame = (Frame) ParcelHelper.readParcelable(data, Frame.CREATOR);
                        final ServiceOptions options = (ServiceOptions) ParcelHelper.readParcelable(data, ServiceOptions.CREATOR);
                        ParcelHelper.checkEnd(data);
                        break;
                    }
                    case 4: {
                        final Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        break;
                    }
                    case 6: {
                        final Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        break;
                    }
                    case 7: {
                        final Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        final GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readParcelable(data,
                                GoogleSignInAccount.CREATOR);
                        ParcelHelper.checkEnd(data);
                        break;
                    }
                    case 8: {
                        final ServiceResponse response = (ServiceResponse) ParcelHelper.readParcelable(data, ServiceResponse.CREATOR);
                        ParcelHelper.checkEnd(data);
                        // Code 8 is the only case that acts on its argument: the response is
                        // posted to eventBus.handler rather than processed on the calling Binder
                        // thread, with 8 passed along as the code.
                        final ResponseDispatch dispatch = new ResponseDispatch(eventBus, response, 8, false);
                        eventBus.handler.post(dispatch);
                        break;
                    }
                    case 9: {
                        final ServiceEvent event = (ServiceEvent) ParcelHelper.readParcelable(data, ServiceEvent.CREATOR);
                        ParcelHelper.checkEnd(data);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                // Reached only by the handled cases; it writes a success header even though none
                // of them writes a result value.
                reply.writeNoException();
                return handled;
            }
            case 1: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                }
                else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                final ServiceCallback serviceCallback = (ServiceCallback) this;
                // Only code 1 is handled, and it carries a single int and nothing else.
                if (code == 1) {
                    final int value = data.readInt();
                    final int defaultValue = ParcelUtils.defaultValue;
                    final int dataAvail = data.dataAvail();
                    // Any bytes left after the int mean the parcel is malformed. It is rejected
                    // with BadParcelableException before holder is touched; for example, 4 extra
                    // bytes report an unread size of 4.
                    if (dataAvail > 0) {
                        throw new BadParcelableException(SizeConfigurator.indexMessage(dataAvail,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    final CompleterFinalizer holder = serviceCallback.holder;
                    final Integer boxedValue = value;
                    // Set before the completion attempt, whether or not a completer is still
                    // attached.
                    holder.cancelOnGc = true;
                    final FutureCompleter state = holder.completer;
                    // completer is set to null after a successful completion below, so a repeated
                    // code 1 call drops its value.
                    if (state != null) {
                        final ResolvableFuture key = state.future;
                        // The future is completed and the holder's references are cleared only
                        // when casValue returns true for an expected value of null. If it returns
                        // false, holder keeps all its fields.
                        if (AtomicHolder.atomicHelper.casValue(key, null, boxedValue)) {
                            AtomicHolder.complete(key);
                            holder.tag = null;
                            holder.completer = null;
                            holder.future = null;
                        }
                    }
                }
                else {
                    handled = false;
                }
                // Unlike variant 0, no writeNoException call is made, so the reply parcel is left
                // empty.
                return handled;
            }
            case 2: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                }
                else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                final ReviewStub reviewStub = (ReviewStub) this;
                if (code == 2) {
                    final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    final int defaultValue = ParcelUtils.defaultValue;
                    // A leading int of 0 means no Bundle was sent and gives null; any nonzero
                    // value means a Bundle follows.
                    final BaseBundle bundle = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                    final int dataAvail = data.dataAvail();
                    if (dataAvail > 0) {
                        throw new BadParcelableException(SizeConfigurator.indexMessage(dataAvail,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    // While the service still has a connection, this callback is removed from it
                    // under the connection's lock, and a ResultTask built with 0 is posted to the
                    // connection's handler. Both happen before the result is delivered.
                    final ClientConnection connection = reviewStub.service.connection;
                    if (connection != null) {
                        final EventCallback callback = reviewStub.callback;
                        synchronized (connection.lock) {
                            connection.callbacks.remove(callback);
                        }
                        final ResultTask task = new ResultTask(0, connection);
                        connection.getHandler().post(task);
                    }
                    reviewStub.logger.log("onGetLaunchReviewFlowInfo");
                    // ReviewInfo is built from the bundle's confirmation_intent and
                    // is_review_no_op entries and then handed to the same callback.
                    final PendingIntent pendingIntent = (PendingIntent) bundle.get("confirmation_intent");
                    final boolean reviewNoOp = bundle.getBoolean("is_review_no_op");
                    final ReviewInfo reviewInfo = new ReviewInfo(pendingIntent, reviewNoOp);
                    reviewStub.callback.setResult(reviewInfo);
                }
                else {
                    handled = false;
                }
                return handled;
            }
            default: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                }
                else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                // Descriptor-built stubs and any variant other than 0 to 2 end up here; the
                // override's return value becomes the handled result.
                handled = this.handleOtherTransact(code, data, reply);
                return handled;
            }
        }
    }
}
