package unnamed;

import android.os.IBinder;

/**
 * Calls the install referrer service through its binder.
 */
public final class InstallReferrerServiceProxy extends BinderProxy implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder binder) {
        super(binder);
    }
}
