package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * The measurement scheduler: a worker thread (m) and a network thread (n) of the runtime k, each
 * holding one of t's two permits while it runs; s guards both.
 */
public final class MeasurementScheduler {
    public Object k;
    public SchedulerWorkerThread m;
    public SchedulerWorkerThread n;
    public final Object s = new Object();
    public final Semaphore t = new Semaphore(2);

    public final void checkThread() {
        if (Thread.currentThread() != this.m) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
    public final LinkedBlockingQueue workerQueue = new LinkedBlockingQueue();

    // Queues task for the worker thread, starting one when none runs.
    public final void execute(Runnable task) {
        synchronized (this.s) {
            this.workerQueue.add(new SchedulerTask(Executors.callable(task), false));
            if (this.m == null) {
                this.m = new SchedulerWorkerThread(this, "Measurement Worker", this.workerQueue);
                this.m.start();
            } else {
                synchronized (this.m.lock) {
                    this.m.lock.notifyAll();
                }
            }
        }
    }
}
