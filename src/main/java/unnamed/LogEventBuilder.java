package unnamed;

/**
 * Builds a LogEvent in place; prepare copies a built event so it stays unchanged.
 */
public final class LogEventBuilder {
    public Object instance = new LogEvent();
    public boolean built;

    public LogEventBuilder setSource(LogSource source) {
        prepare();
        ((LogEvent) instance).source = source;
        return this;
    }

    public void prepare() {
        if (built) {
            LogEvent copy = new LogEvent();
            copy.source = ((LogEvent) instance).source;
            copy.event = ((LogEvent) instance).event;
            instance = copy;
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }
}
