package unnamed;

/**
 * A small map kept in one array (see ArrayMapStorage).
 */
public final class HashMapBacking extends ArrayMapStorage {
    public HashMapBacking(int capacity, int unused) {
        super(capacity);
    }
}
