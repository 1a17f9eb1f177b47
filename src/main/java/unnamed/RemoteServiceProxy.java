/*
 * Binder proxy for ServiceInterface that only forwards the binder, interface name and id to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxyBase implements ServiceInterface {
    public RemoteServiceProxy(IBinder impl, String interfaceName, int interfaceId) {
        super(impl, interfaceName, interfaceId);
    }
}
