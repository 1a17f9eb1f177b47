package unnamed;

/**
 * A suspending function that ResumeContinuation re-enters with itself.
 */
public interface SuspendingTask {
    Object execute(Continuation2 continuation);
}
