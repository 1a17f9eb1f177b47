/*
 * Immutable holder tying a string key and a millisecond timestamp to its owning parcel object.
 */
package unnamed;

public final class CachedEntry {
    public final String key;
    public final SafeParcelBase owner;
    public final long timestampMillis;

    public CachedEntry(SafeParcelBase owner, String str, long j) {
        this.owner = owner;
        this.key = str;
        this.timestampMillis = j;
    }
}
