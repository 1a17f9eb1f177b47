package unnamed;

import java.util.HashMap;
import java.util.Objects;

/**
 * An event as the rules engine sees it; equal events mean the engine left it unchanged.
 */
public final class EesEvent {
    public final String name;
    public final long timestamp;
    public final HashMap params;

    public EesEvent(String name, long timestamp, HashMap params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    // The params map is copied, so editing the copy leaves this event as it was.
    @Override
    public final EesEvent clone() {
        return new EesEvent(this.name, this.timestamp, this.params == null ? null : new HashMap(this.params));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EesEvent)) {
            return false;
        }
        EesEvent event = (EesEvent) other;
        return this.name.equals(event.name) && this.timestamp == event.timestamp && Objects.equals(this.params, event.params);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.timestamp, this.params);
    }
}
