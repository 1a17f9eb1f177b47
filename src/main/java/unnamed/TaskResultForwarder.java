/*
 * Bridges task callbacks. Success, failure and cancellation are written straight into taskSource.
 * Completion is handed to executor as a TaskRunnable for kind 0 or a DelayedTask for any other
 * kind, each given this forwarder and the finished task. On the calling thread, completion only
 * schedules that work.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskResultForwarder implements TaskCompleteListener, SuccessListener, FailureListener, CanceledListener {
    public final Executor executor;
    public final TaskContinuation continuation;
    public final Event taskSource;
    public final int kind;

    public TaskResultForwarder(final Executor executor, final TaskContinuation continuation, final Event taskSource, final int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(final Event task) {
        switch (kind) {
            case 0: {
                final TaskRunnable runnable = new TaskRunnable(this, task, 10, false);
                this.executor.execute(runnable);
                return;
            }
            default: {
                final DelayedTask delayed = new DelayedTask(this, task, 11, false);
                this.executor.execute(delayed);
                return;
            }
        }
    }

    @Override
    public void onCanceled() {
        // Each outcome maps to one setter: cancel to markCanceled, success to setResult, failure
        // to setException.
        this.taskSource.markCanceled();
    }

    @Override
    public void onSuccess(final Object result) {
        this.taskSource.setResult(result);
    }

    @Override
    public void onFailure(final Exception ex) {
        this.taskSource.setException(ex);
    }
}
