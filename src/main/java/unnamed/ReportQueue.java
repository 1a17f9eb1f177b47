package unnamed;

/**
 * Crash report sending, rate limited: the wait after a report grows as base^attempts.
 */
public abstract class ReportQueue {
    public ReportQueueState state;
    public double ratePerMinute;
    public double base;

    public abstract void sendReport(SessionReport report, CompletionSource completion);

    public abstract int attemptCount();
}
