package unnamed;

/**
 * Suspending functions re-entered by ContinuationImpl2 (collect) and SuspendContinuation2
 * (execute).
 */
public interface SuspendFunction {
    Object collect(Object collector, Continuation2 continuation);

    Object execute(Object arg, Continuation2 continuation);
}
