package unnamed;

/**
 * The gservices provider could not be read.
 */
public final class GservicesException extends Exception {
    public GservicesException(String message) {
        super(message);
    }

    public GservicesException(String message, Throwable cause) {
        super(message, cause);
    }
}
