package unnamed;

/**
 * Waits for a result: a value, or a ClosedFailure.
 */
public interface ContinuationResult {
    void complete(Object result);
}
