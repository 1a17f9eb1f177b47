package unnamed;

/**
 * One level of the measurement log (error, warn, info, debug, verbose).
 */
public abstract class LogChannel {
    public abstract void log(String message);

    public abstract void logArg(Object arg, String message);

    public abstract void logArgs(Object first, Object second, String message);

    public abstract void logFormat(String message, Object first, Object second, Object third);
}
