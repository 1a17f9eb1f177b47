/*
 * put overwrites an existing key's value in place or appends a new pair, removeAt shifts later
 * pairs left to close the gap, and entrySet wraps the storage in a view.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

/**
 * A map kept in one array, key at 2i and value at 2i + 1, in insertion order; lookups scan it,
 * which suits the few entries these maps hold.
 */
public abstract class ArrayMapStorage extends AbstractMap {
    public Object[] keyValues;
    public int count;

    public ArrayMapStorage(int capacity) {
        // Capacity counts entries, so the array gets twice that many slots.
        this.keyValues = new Object[capacity << 1];
    }

    public final int indexOfKey(Object key) {
        for (int i = 0; i < this.count; i++) {
            if (Objects.equals(this.keyValues[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = this.keyValues[(index << 1) + 1];
            this.keyValues[(index << 1) + 1] = value;
            return old;
        }
        // Full when the pairs fill every slot; the floor of 8 slots lets a zero-capacity map grow
        // to 4 entries.
        if ((this.count << 1) == this.keyValues.length) {
            this.keyValues = Arrays.copyOf(this.keyValues, Math.max(8, this.keyValues.length << 1));
        }
        this.keyValues[this.count << 1] = key;
        this.keyValues[(this.count << 1) + 1] = value;
        this.count++;
        return null;
    }

    public final Object removeAt(int index) {
        Object old = this.keyValues[(index << 1) + 1];
        int end = this.count << 1;
        // Example: count 3, index 1 copies slots 4..5 to 2..3, then clears slots 4 and 5; index
        // must be in 0..count-1.
        System.arraycopy(this.keyValues, (index + 1) << 1, this.keyValues, index << 1, end - ((index + 1) << 1));
        this.keyValues[end - 2] = null;
        this.keyValues[end - 1] = null;
        this.count--;
        return old;
    }

    @Override
    public final void clear() {
        // Nulls every slot so cleared keys and values are not kept reachable; the array keeps its
        // length.
        Arrays.fill(this.keyValues, null);
        this.count = 0;
    }

    @Override
    public final Set entrySet() {
        return new CollectionView(new ArrayMapViews(this, 0), 0);
    }
}
