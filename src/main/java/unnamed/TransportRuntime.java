package unnamed;

/**
 * The transport runtime made by TaggedHolder.get(): wall and uptime clocks, the upload scheduler
 * (a TaggedHolder of kind 18), the uploader, and the initializer that schedules the contexts
 * already stored.
 */
public final class TransportRuntime {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final TaggedHolder scheduler;
    public final Object uploader;
    public final Request initializer;

    public TransportRuntime(Clock eventClock, Clock uptimeClock, TaggedHolder scheduler, Object uploader, Request initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
