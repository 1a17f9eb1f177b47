package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Drains jh1 tasks only after taking a permit from scheduler.t. It stops once the queue stays
 * empty through a wait of up to 30000 ms.
 */
public final class SchedulerWorkerThread extends Thread {

    public final mh1 scheduler;
    public boolean finished;
    public final BlockingQueue queue;
    public final Object lock;

    public SchedulerWorkerThread(mh1 measurementScheduler, String threadName, BlockingQueue blockingQueue) {
        super();
        this.scheduler = measurementScheduler;
        this.finished = false;
        xv0.h(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        setName(threadName);
    }

    /**
     * The finished flag makes this run once, though run() can call it twice (line 599, then
     * finally). A second release of the permit is therefore avoided.
     */
    public final void finish() {
        mh1 measurementScheduler = this.scheduler;
        Object obj = measurementScheduler.s;
        synchronized (obj) {
            if (!this.finished) {
                measurementScheduler.t.release();
                measurementScheduler.s.notifyAll();
                mh1 measurementScheduler2 = this.scheduler;
                SchedulerWorkerThread workerThread = measurementScheduler2.m;
                if (this == workerThread) {
                    measurementScheduler2.m = null;
                } else {
                    SchedulerWorkerThread networkThread = measurementScheduler2.n;
                    if (this == networkThread) {
                        measurementScheduler2.n = null;
                    } else {
                        jf1 log = ((sh1) measurementScheduler2.k).p;
                        sh1.l(log);
                        log.p.a("Current scheduler thread is neither worker nor network");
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
        // Interrupts are logged and swallowed, so the thread keeps retrying until it holds a
        // permit.
        while (!acquired) {
            try {
                this.scheduler.t.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                jf1 log = ((sh1) this.scheduler.k).p;
                sh1.l(log);
                log.s.b(e, String.valueOf(getName()).concat(" was interrupted"));
            }
        }
        try {
            // Tasks with l true run at this starting priority. Others run at 10, which is
            // THREAD_PRIORITY_BACKGROUND.
            int priority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                BlockingQueue queue = this.queue;
                jh1 scheduledTask = (jh1) queue.poll();
                if (scheduledTask != null) {
                    if (true != scheduledTask.l) {
                        i = 10;
                    } else {
                        i = priority;
                    }
                    android.os.Process.setThreadPriority(i);
                    scheduledTask.run();
                } else {
                    Object obj = this.lock;
                    synchronized (obj) {
                        // Waits only if still empty under the lock. The wait ends after 30000 ms
                        // or on a notify of lock.
                        if (queue.peek() == null) {
                            this.scheduler.getClass();
                            try {
                                obj.wait(30000L);
                            } catch (InterruptedException e2) {
                                jf1 log2 = ((sh1) this.scheduler.k).p;
                                sh1.l(log2);
                                log2.s.b(e2, String.valueOf(getName()).concat(" was interrupted"));
                            }
                        }
                    }
                    mh1 measurementScheduler = this.scheduler;
                    Object obj2 = measurementScheduler.s;
                    synchronized (obj2) {
                        // Checked under scheduler.s, the lock finish() takes, so the final
                        // emptiness check and retiring happen together for others holding s.
                        if (this.queue.peek() == null) {
                            finish();
                            return;
                        }
                    }
                }
            }
        } finally {
            finish();
        }
    }
}
