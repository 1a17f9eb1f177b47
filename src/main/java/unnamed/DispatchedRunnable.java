package unnamed;

/**
 * A due task on its owner's executor (ExecutorDispatchTask): kind 0 a one-shot task, kinds 1 and 2
 * one run of a repeating one. A failure is rethrown to the executor.
 */
public final class DispatchedRunnable implements Runnable {
    public final Runnable callback;
    public final Callback3 task;
    public final int kind;

    public DispatchedRunnable(Runnable callback, Callback3 task, int kind) {
        this.callback = callback;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.run();
    }
}
