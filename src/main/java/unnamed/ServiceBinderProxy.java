/*
 * Client-side binder proxy with four remote calls. Each fills a parcel from obtainParcel with a
 * callback binder and a name, then either an int version or a flag and a long timeout. It sends
 * the parcel with its own transaction code (2, 4, 8 or 7), and wraps the returned strong binder
 * with ContentCallback.asInterface. The write order must match what the remote side reads for that
 * code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceBinderProxy extends BinderProxyBase {
   public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }

   public final ContentResult getService(ContentCallback callback, String name, int version) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeBinder(data, callback);
      data.writeString(name);
      data.writeInt(version);
      // transact returns the reply parcel; the request parcel is not recycled here.
      Parcel reply = this.transact(data, 2);
      ContentResult result = ContentCallback.asInterface(reply.readStrongBinder());
      // The reply is recycled only after the binder has been read from it, so it must not be
      // touched after this line.
      reply.recycle();
      return result;
   }

   public final ContentResult getServiceByName(ContentCallback callback, String name, int version) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeBinder(data, callback);
      data.writeString(name);
      data.writeInt(version);
      Parcel reply = this.transact(data, 4);
      ContentResult result = ContentCallback.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   public final ContentResult getServiceWithCallback(ContentCallback callback, String name, int version, ContentCallback extraCallback) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeBinder(data, callback);
      data.writeString(name);
      data.writeInt(version);
      // extraCallback goes last, so the order sent is callback, name, version, extraCallback.
      ParcelHelper.writeBinder(data, extraCallback);
      Parcel reply = this.transact(data, 8);
      ContentResult result = ContentCallback.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   public final ContentResult getServiceWithTimeout(ContentCallback callback, String name, boolean enabled, long timeout) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeBinder(data, callback);
      data.writeString(name);
      // The boolean is written as the int 1 or 0, followed by the timeout as a long.
      data.writeInt(enabled ? 1 : 0);
      data.writeLong(timeout);
      Parcel reply = this.transact(data, 7);
      ContentResult result = ContentCallback.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
