/*
 * Binder proxy whose one call, rebindService, obtains a request parcel from the base class and
 * sends it through invoke without writing any arguments.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy2 extends BinderProxyBase implements RemoteInterface {
   public RemoteServiceProxy2(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }

   @Override
   public final void rebindService() throws RemoteException {
      Parcel request = this.obtainParcel();
      this.invoke(request);
   }
}
