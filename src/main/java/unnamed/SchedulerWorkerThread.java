/*
 * A worker thread that runs SchedulerTasks from its queue after taking a permit from scheduler.t.
 * When the queue is empty, it waits on lock for up to 30000 ms, then rechecks the queue while
 * holding scheduler.s. If the queue is still empty, it calls finish(). finish() returns the
 * permit, wakes waiters on scheduler.s, and clears whichever of scheduler.m or scheduler.n refers
 * to this thread.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Drains SchedulerTasks only after taking a permit from scheduler.t. It stops once the queue stays
 * empty through a wait of up to 30000 ms.
 */
public final class SchedulerWorkerThread extends Thread {

    public final MeasurementScheduler scheduler;
    /**
     * Read and written only while holding scheduler.s, so finish() releases the permit at most
     * once per thread.
     */
    public boolean finished;
    public final BlockingQueue queue;
    /**
     * The idle wait in run() blocks on this monitor, and a notify on it ends the wait early.
     */
    public final Object lock;

    public SchedulerWorkerThread(MeasurementScheduler measurementScheduler, String threadName, BlockingQueue blockingQueue) {
        super();
        this.scheduler = measurementScheduler;
        this.finished = false;
        Preconditions.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        setName(threadName);
    }

    public final void finish() {
        MeasurementScheduler measurementScheduler = this.scheduler;
        Object obj = measurementScheduler.s;
        // The same monitor run() holds for its last empty check, so that check and the finish are
        // atomic with respect to other code that locks scheduler.s.
        synchronized (obj) {
            if (!this.finished) {
                measurementScheduler.t.release();
                measurementScheduler.s.notifyAll();
                MeasurementScheduler measurementScheduler2 = this.scheduler;
                SchedulerWorkerThread workerThread = measurementScheduler2.m;
                // If the thread is in neither slot, the error is logged but the permit is still
                // released and finished is still set.
                if (this == workerThread) {
                    measurementScheduler2.m = null;
                } else {
                    SchedulerWorkerThread networkThread = measurementScheduler2.n;
                    if (this == networkThread) {
                        measurementScheduler2.n = null;
                    } else {
                        LogSafe log = ((AppMeasurementRuntime) measurementScheduler2.k).logger;
                        AppMeasurementRuntime.ensureInitialized(log);
                        log.error.log("Current scheduler thread is neither worker nor network");
                    }
                }
                this.finished = true;
            }
        }
    }

    @Override
    public final void run() {
        int i;
        boolean acquired = false;
        // An interrupt here is only logged, and the loop keeps trying until a permit is obtained.
        while (!acquired) {
            try {
                this.scheduler.t.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                LogSafe log = ((AppMeasurementRuntime) this.scheduler.k).logger;
                AppMeasurementRuntime.ensureInitialized(log);
                log.warn.logArg(e, String.valueOf(getName()).concat(" was interrupted"));
            }
        }
        try {
            // Tasks with keepsPriority run at this starting priority. Others run at 10, which is
            // THREAD_PRIORITY_BACKGROUND.
            int priority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                BlockingQueue queue = this.queue;
                SchedulerTask scheduledTask = (SchedulerTask) queue.poll();
                if (scheduledTask != null) {
                    // Tasks whose keepsPriority is false are run at priority 10.
                    if (true != scheduledTask.keepsPriority) {
                        i = 10;
                    } else {
                        i = priority;
                    }
                    // setThreadPriority with one argument changes the calling thread, which is
                    // this worker.
                    android.os.Process.setThreadPriority(i);
                    scheduledTask.run();
                } else {
                    Object obj = this.lock;
                    synchronized (obj) {
                        // Rechecking under the lock skips the wait when a task arrived between
                        // poll() and taking the lock.
                        if (queue.peek() == null) {
                            this.scheduler.getClass();
                            try {
                                // The wait ends after 30000 ms, on notify, or on interrupt. All
                                // three lead to the final empty check below.
                                obj.wait(30000L);
                            } catch (InterruptedException e2) {
                                LogSafe log2 = ((AppMeasurementRuntime) this.scheduler.k).logger;
                                AppMeasurementRuntime.ensureInitialized(log2);
                                log2.warn.logArg(e2, String.valueOf(getName()).concat(" was interrupted"));
                            }
                        }
                    }
                    MeasurementScheduler measurementScheduler = this.scheduler;
                    Object obj2 = measurementScheduler.s;
                    synchronized (obj2) {
                        if (this.queue.peek() == null) {
                            // This finish() marks the thread finished, so the call in the finally
                            // block that follows does nothing.
                            finish();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs when a task throws, so the permit is returned and the scheduler slot is
            // cleared.
            finish();
        }
    }
}
