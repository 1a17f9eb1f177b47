/*
 * RetryPolicy whose shouldRetry answers false for every throwable, including null.
 */
package unnamed;

public final class NonRetryingPolicy extends RetryPolicy {
    @Override // unnamed.RetryPolicy
    public final boolean shouldRetry(Throwable th) {
        return false;
    }
}
