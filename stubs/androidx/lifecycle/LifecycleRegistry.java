package androidx.lifecycle;

import android.os.Looper;

import unnamed.LifecycleEvent;
import unnamed.LifecycleState;

/**
 * Stand-in for androidx.lifecycle.LifecycleRegistry: the served artifact lacks the members the app
 * calls under these names (c the current state, c(String) the main-thread check, e(state) the
 * move, d(event) handling an event).
 */
public class LifecycleRegistry extends a {
    public LifecycleState c = LifecycleState.INITIALIZED;

    public LifecycleRegistry(Object owner) {
    }

    public final void c(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public final void e(LifecycleState state) {
        if (this.c == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        this.c = state;
    }

    @Override
    public final void d(LifecycleEvent event) {
        c("handleLifecycleEvent");
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                e(LifecycleState.CREATED);
                return;
            case ON_START:
            case ON_PAUSE:
                e(LifecycleState.STARTED);
                return;
            case ON_RESUME:
                e(LifecycleState.RESUMED);
                return;
            default:
                e(LifecycleState.DESTROYED);
        }
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        d(event);
    }

    public final java.util.ArrayList observers = new java.util.ArrayList();

    public final void addObserver(Object observer) {
        c("addObserver");
        observers.add(observer);
    }
}
