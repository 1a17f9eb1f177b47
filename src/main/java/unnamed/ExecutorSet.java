package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The executors the crash reporting parts share.
 */
public final class ExecutorSet {
    public final ExecutorService backgroundExecutor;

    public ExecutorSet(ExecutorService backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }
}
