/*
 * A one-shot outcome holder guarded by lock: the first of setResult, setException or markCanceled
 * marks it complete. setResult and setException throw if the task already finished, while
 * markCanceled just returns false. The caller that finishes it then runs notifyListeners. That
 * method snapshots and clears the waiting listeners under the lock and calls them outside it, so
 * each listener is told once and can read this object without waiting on a held lock. Readers take
 * the same lock, and getResult throws unless the task succeeded.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The outcome of an asynchronous task: a result, an exception or a cancel, set once.
 */
public final class Event {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    // TaskCompleteListeners waiting for the outcome; each is told once.
    public final ArrayList listeners = new ArrayList();

    public final void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    // A task that already finished stays as it was.
    public final boolean markCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }

    // Once finished, hands the outcome to the waiting listeners, outside the lock.
    public final void notifyListeners() {
        ArrayList waiting;
        synchronized (lock) {
            // An unfinished task keeps its listeners waiting, and an empty list needs no snapshot.
            if (!complete || listeners.isEmpty()) {
                return;
            }
            waiting = new ArrayList(listeners);
            listeners.clear();
        }
        for (Object listener : waiting) {
            ((TaskCompleteListener) listener).onComplete(this);
        }
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // Success means finished, not canceled and without an exception. A null result still
            // counts as success.
            return complete && !canceled && exception == null;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            // Reading before completion throws. A cancel throws CancellationException, and a
            // failure is wrapped in IllegalStateException with the original exception as its
            // cause.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }
}
