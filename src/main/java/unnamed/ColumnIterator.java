/*
 * Walks one column of a ColumnTable by position, from 0 up to the entry count read at
 * construction, and can remove the entry it last returned through the table.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ColumnIterator implements Iterator {
    public int index;
    public final int column;
    public boolean canRemove;
    public int length;
    public final ColumnTable table;

    public ColumnIterator(ColumnTable table, int column) {
        this.table = table;
        this.canRemove = false;
        this.column = column;
        // Counted once here; only remove() adjusts it, so entries added or removed by other means
        // are not tracked.
        this.length = table.entryCount();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.length;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int position = this.index;
            int col = this.column;
            ColumnTable source = this.table;
            Object entry = source.entryAt(position, col);
            this.index += 1;
            this.canRemove = true;
            return entry;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // For example, after next() returned position 2, index is 3; remove deletes position
            // 2, sets index back to 2 and length from 5 to 4, and a second remove without another
            // next() throws.
            int position = this.index - 1;
            this.index = position;
            this.length -= 1;
            this.canRemove = false;
            this.table.removeEntryAt(position);
            return;
        }
        throw new IllegalStateException();
    }
}
