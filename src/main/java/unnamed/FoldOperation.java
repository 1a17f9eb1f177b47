package unnamed;

/**
 * A suspending lambda called with its argument and the continuation.
 */
public interface FoldOperation {
    Object invokeWith(Object value, Object continuation);
}
