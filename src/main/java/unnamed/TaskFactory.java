package unnamed;

/**
 * Tasks that are already finished.
 */
public final class TaskFactory {
    public static Event completed(Object result) {
        Event task = new Event();
        task.setResult(result);
        return task;
    }
}
