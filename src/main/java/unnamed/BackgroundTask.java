package unnamed;

/**
 * Work run off the main thread whose result goes to a ResultHandler.
 */
public interface BackgroundTask {
    Object call() throws Exception;
}
