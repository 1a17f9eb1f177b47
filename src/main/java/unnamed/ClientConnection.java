package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The connection to one bound remote service: calls queued until it binds, callbacks waiting for
 * a reply, and the thread replies are handled on.
 */
public final class ClientConnection {
    public final String tag;
    public final Marker2 logger;
    public final AtomicReference boundService = new AtomicReference();
    public final ArrayList pendingCalls = new ArrayList();
    // Guarded by lock; a reply takes its callback out (BinderStub).
    public final HashSet callbacks = new HashSet();
    public final Object lock = new Object();
    public Handler handler;

    public ClientConnection(String tag, Marker2 logger) {
        this.tag = tag;
        this.logger = logger;
    }

    public final synchronized Handler getHandler() {
        if (this.handler == null) {
            HandlerThread thread = new HandlerThread(this.tag);
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
        return this.handler;
    }

    // After the binder died no reply comes back, so whoever still waits for one hears it now.
    public final void cleanUp() {
        for (Object callback : this.callbacks) {
            ((EventCallback) callback).onError(new RemoteException(String.valueOf(this.tag).concat(" : Binder has died.")));
        }
        this.callbacks.clear();
    }
}
