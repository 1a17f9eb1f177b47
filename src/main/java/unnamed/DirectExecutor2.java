package unnamed;

import java.util.concurrent.Executor;

/**
 * A simple Executor that executes runnables inline.
 */
public final class DirectExecutor2 implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
