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
}
