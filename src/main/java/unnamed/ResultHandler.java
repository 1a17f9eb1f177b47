package unnamed;

/**
 * Receives a BackgroundTask's result on the caller's handler.
 */
public interface ResultHandler {
}
