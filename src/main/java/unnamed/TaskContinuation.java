package unnamed;

/**
 * Turns a finished task into the result of the task that follows it.
 */
public interface TaskContinuation {
    Object then(Event task) throws Exception;
}
