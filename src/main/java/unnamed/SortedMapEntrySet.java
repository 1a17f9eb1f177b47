/*
 * Presents SmallSortedMap as a live set of entries without copying them. Size, membership, add,
 * remove and clear all go to the map. The iterator walks the map's entryList by index and then the
 * overflowMap's own iterator, reading both as they are at each step.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * SmallSortedMap's entry set: the array part in key order, then the overflow entries. Removing
 * through the iterator goes through the map, so an array slot is refilled from overflow.
 */
public final class SortedMapEntrySet extends AbstractSet {
    public final SmallSortedMap map;
    public final int flags;

    public SortedMapEntrySet(SmallSortedMap map, int flags) {
        this.map = map;
        this.flags = flags;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object value = this.map.get(entry.getKey());
        // An entry belongs when the map's value for its key equals its value. An entry with a null
        // value therefore matches whenever get gives null.
        return value == entry.getValue() || (value != null && value.equals(entry.getValue()));
    }

    @Override
    public final boolean add(Object object) {
        // An identical entry adds nothing. A key already mapped to another value is overwritten
        // through put, and that counts as a change.
        if (contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        this.map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final boolean remove(Object object) {
        // A key mapped to a different value is left alone, so only an exact key and value pair is
        // removed.
        if (!contains(object)) {
            return false;
        }
        this.map.remove(((Map.Entry) object).getKey());
        return true;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            // pos starts at -1 so the first next reads index 0. Once pos passes the end of
            // entryList, elements come from the overflow iterator.
            int pos = -1;
            boolean nextCalledBeforeRemove;
            Iterator overflow;

            // Created on first need, and again after a remove in the array part has set it back to
            // null.
            Iterator overflow() {
                if (this.overflow == null) {
                    this.overflow = SortedMapEntrySet.this.map.overflowMap.entrySet().iterator();
                }
                return this.overflow;
            }

            @Override
            public boolean hasNext() {
                SmallSortedMap m = SortedMapEntrySet.this.map;
                return this.pos + 1 < m.entryList.size() || (!m.overflowMap.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                SmallSortedMap m = SortedMapEntrySet.this.map;
                this.nextCalledBeforeRemove = true;
                if (++this.pos < m.entryList.size()) {
                    return m.entryList.get(this.pos);
                }
                if (m.overflowMap.isEmpty()) {
                    throw new NoSuchElementException();
                }
                return overflow().next();
            }

            @Override
            public void remove() {
                // Only one remove is allowed per next; a second remove in a row throws.
                if (!this.nextCalledBeforeRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.nextCalledBeforeRemove = false;
                SmallSortedMap m = SortedMapEntrySet.this.map;
                m.checkMutable();
                // While pos is still inside entryList, the current entry is an array entry and is
                // removed by index; past that, it came from the overflow iterator, which removes
                // it.
                if (this.pos < m.entryList.size()) {
                    // The refill from overflow changes the overflow map, so its iterator starts over.
                    m.removeAt(this.pos--);
                    this.overflow = null;
                } else {
                    overflow().remove();
                }
            }
        };
    }
}
