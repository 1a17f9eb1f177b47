package unnamed;

import java.util.concurrent.Executor;

/**
 * A scheduler whose timed tasks, once due, run on its executor (ExecutorDispatchTask).
 */
public final class ExecutorOwner {
    public final Executor executor;

    public ExecutorOwner(Executor executor) {
        this.executor = executor;
    }
}
