package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * One of the crash reporter's workers (TaggedHolder kind 2), running its tasks on executor.
 */
public final class CrashlyticsWorker {
    public final ExecutorService executor;

    public CrashlyticsWorker(ExecutorService executor) {
        this.executor = executor;
    }
}
