package unnamed;

/**
 * Told when a task (Event) has finished, whatever its outcome (Event.notifyListeners).
 */
public interface TaskCompleteListener {
    void onComplete(Event task);
}
