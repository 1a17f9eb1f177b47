package unnamed;

import java.util.Map;

/**
 * When uploads are scheduled, per priority (b: Priority to PriorityConfig).
 */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map b;

    public SchedulerConfig(Clock clock, Map b) {
        this.clock = clock;
        this.b = b;
    }

    // The wait before an upload attempt: the priority's base delay, doubled for each earlier
    // attempt, or longer when the backend asked not to be called before nextRequestMs; never
    // more than the priority's maximum.
    public long a(Priority priority, long nextRequestMs, int attempt) {
        PriorityConfig config = (PriorityConfig) this.b.get(priority);
        long backoff = config.a << Math.min(Math.max(attempt - 1, 0), 30);
        return Math.min(Math.max(backoff, nextRequestMs - this.clock.currentTime()), config.b);
    }
}
