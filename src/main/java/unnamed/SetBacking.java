/*
 * A set that keeps its elements in one array in insertion order. add rejects duplicates by a
 * linear equals scan and grows the array when full, and removeAt shifts later elements down so
 * order is kept.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Objects;

/**
 * A small set kept in one array in insertion order; lookups scan it.
 */
public final class SetBacking extends AbstractSet {
    public Object[] elements;
    public int count;

    public SetBacking(int capacity) {
        this.elements = new Object[capacity];
    }

    @Override
    public final boolean add(Object element) {
        // Duplicates are found with Objects.equals, so a null element can be stored, but only
        // once.
        if (indexOf(element) >= 0) {
            return false;
        }
        if (this.count == this.elements.length) {
            // The new length is double the count but at least 4: a set built with capacity 0 grows
            // to 4, then 8, then 16.
            this.elements = Arrays.copyOf(this.elements, Math.max(4, this.count << 1));
        }
        this.elements[this.count++] = element;
        return true;
    }

    public final int indexOf(Object element) {
        // Only the first count slots hold elements; later slots are unused.
        for (int i = 0; i < this.count; i++) {
            if (Objects.equals(this.elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public final Object valueAt(int index) {
        return this.elements[index];
    }

    public final void removeAt(int index) {
        System.arraycopy(this.elements, index + 1, this.elements, index, this.count - index - 1);
        // Clearing the freed last slot drops the reference it held. Index must be below count.
        this.elements[--this.count] = null;
    }

    @Override
    public final KeyIterator iterator() {
        return new KeyIterator(this);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
