package unnamed;

import java.util.ArrayList;

/**
 * A value that may arrive later (or a cached file); callbacks added before it arrives are told
 * when it is set.
 */
public final class ContentHolderCallback {
    public Object file;
    public Object value;
    public final ArrayList callbacks = new ArrayList();

    public synchronized void addCallback(Callback2 callback) {
        if (value != null) {
            callback.onAvailable(value);
        } else {
            callbacks.add(callback);
        }
    }

    public void set(Object value) {
        ArrayList pending;
        synchronized (this) {
            this.value = value;
            pending = new ArrayList(callbacks);
            callbacks.clear();
        }
        for (Object callback : pending) {
            ((Callback2) callback).onAvailable(value);
        }
    }

    public synchronized Object get() {
        return value;
    }
}
