package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A task queued for a measurement scheduler thread; keepsPriority keeps it at the thread's priority
 * instead of background priority.
 */
public final class SchedulerTask extends FutureTask {
    public final boolean keepsPriority;

    public SchedulerTask(Callable callable, boolean keepsPriority) {
        super(callable);
        this.keepsPriority = keepsPriority;
    }
}
