package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reports waiting in a ReportQueue.
 */
public final class ReportQueueState {
    public final AtomicInteger pendingCount = new AtomicInteger();
}
