/*
 * Reacts to the death of a remote binder. If the connection no longer holds a bound service, every
 * queued call with a callback gets its own RemoteException, the queue is emptied, and the
 * connection is cleaned up under its lock. Otherwise only an error is reported.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final ClientConnection registry;

    public BinderDeathListener(ClientConnection managerImpl) {
        this.registry = managerImpl;
    }

    @Override
    public final void binderDied() {
        ClientConnection registry = this.registry;
        Marker2 logger = registry.logger;
        logger.log("reportBinderDeath");
        // The failure path runs only when boundService is null.
        if (registry.boundService.get() == null) {
            registry.logger.log("%s : Binder has died.", registry.tag);
            ArrayList list = registry.pendingCalls;
            int j = list.size();
            for (int i = 0; i < j; i++) {
                PendingCall pendingCall = (PendingCall) list.get(i);
                String str = String.valueOf(registry.tag);
                // A new exception is built for each call, with the message "<tag> : Binder has
                // died.".
                RemoteException remoteException = new RemoteException(str.concat(" : Binder has died."));
                EventCallback callback = pendingCall.callback;
                // Calls queued without a callback are dropped with no notice.
                if (callback != null) {
                    callback.onError(remoteException);
                }
            }
            // The queue is cleared only after the loop, so each queued call is seen exactly once.
            registry.pendingCalls.clear();
            // cleanUp runs while holding the connection's lock, which guards it against concurrent
            // access to that state.
            synchronized (registry.lock) {
                registry.cleanUp();
                return;
            }
        }
        ErrorLogger.reportError();
    }
}
