package unnamed;

/**
 * Told once a task has finished, whether it succeeded, failed or was canceled.
 */
public interface Presenter {
    void onResultReceived(Event task);
}
