package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A task queued for a measurement scheduler thread; l keeps it at the thread's own priority
 * instead of background priority.
 */
public final class jh1 extends FutureTask {
    public final boolean l;

    public jh1(Callable callable, boolean l) {
        super(callable);
        this.l = l;
    }
}
