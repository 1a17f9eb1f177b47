package unnamed;

/**
 * The measurement worker thread.
 */
public abstract class WorkerScheduler {
    public abstract void assertOnWorkerThread();
}
