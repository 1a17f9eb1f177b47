/*
 * Immutable value object pairing a session id and a timestamp with a map of extra keys. equals and
 * hashCode both cover all three fields, so instances can be used as map keys.
 */
package unnamed;

import java.util.Map;

public final class EventMetadata {
    public final Map additionalCustomKeys;
    public final String sessionId;
    public final long timestamp;

    public EventMetadata(String str, long j, Map map) {
        // getClass() throws NullPointerException for a null map, which rejects it before any field
        // is set.
        map.getClass();
        this.sessionId = str;
        this.timestamp = j;
        this.additionalCustomKeys = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventMetadata)) {
            return false;
        }
        EventMetadata eventMetadata = (EventMetadata) obj;
        return this.sessionId.equals(eventMetadata.sessionId) && this.timestamp == eventMetadata.timestamp && MathUtils2.areEqual(this.additionalCustomKeys, eventMetadata.additionalCustomKeys);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: ((sessionId·31 + timestamp)·31) + map, matching the
        // fields that equals compares.
        return this.additionalCustomKeys.hashCode() + ((Long.hashCode(this.timestamp) + (this.sessionId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
    }
}
