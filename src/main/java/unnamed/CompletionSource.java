package unnamed;

/**
 * Completes the task a report sender waits on.
 */
public interface CompletionSource {
}
