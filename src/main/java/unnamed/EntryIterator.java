/*
 * Iterates an array map's entries by position and hands each one out as an immutable key-value
 * pair. The index points at the next slot, and remove steps it back so entries that shift down
 * after a removal are not skipped.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the entries of an array map by index; remove drops the last entry returned.
 */
public final class EntryIterator implements Iterator {
    public final ArrayMapViews map;
    public int index;
    public boolean canRemove;

    public EntryIterator(ArrayMapViews map) {
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.map.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int at = this.index++;
        this.canRemove = true;
        // Column 0 of the slot becomes the entry's key and column 1 its value. The pair is
        // immutable, so calling setValue on it throws.
        return new AbstractMap.SimpleImmutableEntry(this.map.valueAt(at, 0), this.map.valueAt(at, 1));
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // Decrementing first targets the entry just returned. After next() gave slot 2 the index
        // is 3, so slot 2 is removed and index 2 now points at the entry that slid into it.
        // Clearing canRemove makes a second remove throw until next() is called again.
        this.canRemove = false;
        this.map.removeAt(--this.index);
    }
}
