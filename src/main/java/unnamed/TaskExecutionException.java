package unnamed;

/**
 * Wraps what a task continuation threw.
 */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
