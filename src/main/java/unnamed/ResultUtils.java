package unnamed;

/**
 * Reads a result handed to Continuation.resumeWith.
 */
public final class ResultUtils {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ClosedFailure ? ((ClosedFailure) result).exception : null;
    }
}
