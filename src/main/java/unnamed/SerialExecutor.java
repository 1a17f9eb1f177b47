package unnamed;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Tasks run one at a time, in order, by a single worker (TaskRunnable type 5). state: 1 IDLE,
 * 2 QUEUING, 3 QUEUED, 4 RUNNING; queue is also the lock.
 */
public final class SerialExecutor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

    public final ArrayDeque queue = new ArrayDeque();
    public int state = 1;
    public long runCount;
}
