package unnamed;

/**
 * The completing side of a task: a remote reply, a binder death or a state change settles it.
 * onError, onEvent and complete leave a task that already finished as it was; setResult insists
 * on being first.
 */
public final class EventCallback {
    public final Event task = new Event();

    public final void onError(Exception e) {
        synchronized (this.task.lock) {
            if (!this.task.complete) {
                this.task.setException(e);
            }
        }
    }

    public final void onEvent(Object result) {
        complete(result);
    }

    public final void complete(Object result) {
        synchronized (this.task.lock) {
            if (!this.task.complete) {
                this.task.setResult(result);
            }
        }
    }

    public final void setResult(Object result) {
        this.task.setResult(result);
    }
}
