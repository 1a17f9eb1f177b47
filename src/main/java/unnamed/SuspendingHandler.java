package unnamed;

/**
 * A suspending function that DelegatingContinuation re-enters with itself.
 */
public interface SuspendingHandler {
    Object handle(Object arg, Continuation2 continuation);
}
