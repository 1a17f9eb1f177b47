package unnamed;

/**
 * Told when a task was cancelled.
 */
public interface CanceledListener {
    void onCanceled();
}
