package unnamed;

/**
 * The measurement logger, one channel per level.
 */
public final class LogSafe {
    public LogChannel error;
    public LogChannel warn;
    public LogChannel info;
    public LogChannel debug;
    public LogChannel verbose;

    // Marks a value that may be logged as it is.
    public static Object safe(String value) {
        return value;
    }
}
