package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes TaskAwaiter's worker threads, numbered from the shared counter. They are daemons, so a
 * waiting continuation never keeps the process alive; the shutdown hook drains the queue.
 */
public final class ThreadFactoryImpl implements ThreadFactory {
    public final AtomicLong counter;

    public ThreadFactoryImpl(AtomicLong counter) {
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor" + this.counter.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
