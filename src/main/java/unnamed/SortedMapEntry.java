/*
 * Holds a key and a changeable value tied to the map that owns them. Equality and hashing follow
 * the Map.Entry contract, so an entry can compare equal to an entry of any other map.
 */
package unnamed;

import java.util.Map;

/**
 * One entry in SmallSortedMap's array part. Setting a value goes through the map's mutability check.
 */
public final class SortedMapEntry implements Map.Entry {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // This check runs before anything changes, so a map that refuses changes throws here and
        // the entry keeps its old value.
        this.map.checkMutable();
        Object old = this.value;
        this.value = newValue;
        return old;
    }

    // Equal to any Map.Entry with equal key and value, as Map.equals needs.
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) object;
        return eq(this.key, other.getKey()) && eq(this.value, other.getValue());
    }

    @Override
    public final int hashCode() {
        // XORs the key and value hashes, counting null as 0, as Map.Entry.hashCode defines; an
        // entry with both key and value null hashes to 0.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    /**
     * Null-aware comparison: two nulls are equal, and a null never equals a non-null value.
     */
    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
