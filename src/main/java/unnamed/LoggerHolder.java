/*
 * Keeps one LogSink in a final field for whoever holds this wrapper.
 */
package unnamed;

public final class LoggerHolder {
    public final LogSink delegate;

    public LoggerHolder(LogSink logSink) {
        this.delegate = logSink;
    }
}
