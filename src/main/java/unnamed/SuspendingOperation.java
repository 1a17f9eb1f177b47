package unnamed;

/**
 * A suspending function that ContinuationWrapper re-enters with itself.
 */
public interface SuspendingOperation {
    Object execute(Continuation2 continuation, Object arg);
}
