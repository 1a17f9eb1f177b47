package unnamed;

/**
 * The measurement worker thread.
 */
public abstract class WorkerScheduler {
    public abstract void assertOnWorkerThread();

    // Runs the task later on the worker thread.
    public abstract void post(Runnable task);
}
