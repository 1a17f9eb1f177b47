/*
 * Concrete binder proxy that only forwards a binder, interface token and service version to its
 * base.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClientProxy extends BinderProxyBase {


    public BinderClientProxy(IBinder binder, String interfaceToken, int serviceVersion) {
        super(binder, interfaceToken, serviceVersion);
    }
}
