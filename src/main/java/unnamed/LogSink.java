package unnamed;

/**
 * Where a LoggerHolder's log goes.
 */
public interface LogSink {
}
