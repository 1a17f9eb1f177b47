/*
 * A Runnable that, when run, wraps its callback and task in a DispatchedRunnable and submits it to
 * the owner's executor.
 */
package unnamed;

public final class ExecutorDispatchTask implements Runnable {
    public final Runnable callback;
    public final int mode;
    public final ExecutorOwner owner;
    public final Callback3 task;

    public ExecutorDispatchTask(ExecutorOwner owner, Runnable callback, Callback3 task, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
        this.task = task;

    }

    @Override
    public final void run() {
        // The mode maps onto the DispatchedRunnable mode with 1 and 2 swapped: 0 stays 0, 1
        // becomes 2, and any other value becomes 1.
        switch (this.mode) {
            case 0:
                this.owner.executor.execute(new DispatchedRunnable(this.callback, this.task, 0));
                return;
            case 1:
                this.owner.executor.execute(new DispatchedRunnable(this.callback, this.task, 2));
                return;
            default:
                this.owner.executor.execute(new DispatchedRunnable(this.callback, this.task, 1));
                return;
        }
    }
}
