package unnamed;

/**
 * A suspending function that SuspendContinuation re-enters with itself.
 */
public interface ContinuationState {
    Object execute(Object arg, Continuation2 continuation);
}
