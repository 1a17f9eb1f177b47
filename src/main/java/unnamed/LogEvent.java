/*
 * Each static setter writes the same event field, so the last one called replaces any earlier
 * event. newBuilder starts an unbuilt LogEventBuilder around a fresh LogEvent.
 */
package unnamed;

/**
 * One billing log event: its source and the one event it carries.
 */
public final class LogEvent {
    public LogSource source;
    /**
     * No separate field records which kind of event this is; only the object's class tells.
     */
    public Object event;

    public static LogEventBuilder newBuilder() {
        return new LogEventBuilder();
    }

    public static void setSettingsChange(LogEvent logEvent, SettingsChangeEvent event) {
        logEvent.event = event;
    }

    public static void setCancel(LogEvent logEvent, CancelEvent event) {
        logEvent.event = event;
    }

    public static void setPurchaseFlow(LogEvent logEvent, PurchaseFlowEvent event) {
        logEvent.event = event;
    }

    public static void setUpdate(LogEvent logEvent, ProtoSettingsMessage event) {
        logEvent.event = event;
    }

    public static void setConsume(LogEvent logEvent, ConsumeEvent event) {
        logEvent.event = event;
    }
}
