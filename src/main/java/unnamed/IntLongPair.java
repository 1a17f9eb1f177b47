/*
 * Mutable pair holding an int count and a long timestamp.
 */
package unnamed;

public final class IntLongPair {
    public int count;
    public long timestamp;
}
