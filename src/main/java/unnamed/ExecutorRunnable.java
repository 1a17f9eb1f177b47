package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Kind 1: the shutdown hook of TaskAwaiter's executor. Queued continuations get two seconds to
 * finish before the rest are dropped.
 */
public final class ExecutorRunnable implements Runnable {
    public final int kind;
    public final ExecutorService executor;

    public ExecutorRunnable(int kind, ExecutorService executor) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final void run() {
        this.executor.shutdown();
        try {
            if (!this.executor.awaitTermination(2L, TimeUnit.SECONDS)) {
                this.executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            this.executor.shutdownNow();
        }
    }
}
