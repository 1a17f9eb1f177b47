/*
 * Moves a lifecycle state to the target of each event it is handed, and only on the main thread.
 */
package androidx.lifecycle;

import android.os.Looper;

import unnamed.LifecycleEvent;
import unnamed.LifecycleState;

/**
 * Stand-in for androidx.lifecycle.LifecycleRegistry: the bundled code reads the current state
 * straight from currentState, and runs the main-thread check (checkMainThread) and the move to a
 * state (moveToState) itself, which the served artifact keeps private.
 */
public class LifecycleRegistry extends Lifecycle {
    public LifecycleState currentState = LifecycleState.INITIALIZED;

    public LifecycleRegistry(Object owner) {
    }

    public final void checkMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public final void moveToState(LifecycleState state) {
        if (this.currentState == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        this.currentState = state;
    }

    @Override
    public final void handleLifecycleEvent(LifecycleEvent event) {
        checkMainThread("handleLifecycleEvent");
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                moveToState(LifecycleState.CREATED);
                return;
            case ON_START:
            case ON_PAUSE:
                moveToState(LifecycleState.STARTED);
                return;
            case ON_RESUME:
                moveToState(LifecycleState.RESUMED);
                return;
            default:
                moveToState(LifecycleState.DESTROYED);
        }
    }

    public final java.util.ArrayList observers = new java.util.ArrayList();

    /**
     * Unlike the library, an added observer is only stored here: it is never brought up to the
     * current state or told of later moves.
     */
    public final void addObserver(Object observer) {
        checkMainThread("addObserver");
        observers.add(observer);
    }
}
