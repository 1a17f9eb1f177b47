package unnamed;

/**
 * Stand-in for the billing library's log transport: it sends billing log events through its
 * transport; a logger whose transport failed to set up is disabled. The transport uploads nothing
 * here.
 */
public final class LogTransport {
    public Object transport;
    public boolean disabled;
    public LogEvent lastEvent;

    public void send(LogEvent event) {
        if (disabled || transport == null) {
            return;
        }
        lastEvent = event;
    }
}
