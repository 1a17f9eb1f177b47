package unnamed;

/**
 * Decides whether a failed attempt is tried again.
 */
public abstract class RetryPolicy {
    public abstract boolean shouldRetry(Throwable th);
}
