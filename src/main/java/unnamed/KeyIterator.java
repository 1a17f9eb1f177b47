package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an array set by index; remove drops the last element returned, so removing while
 * walking is allowed.
 */
public final class KeyIterator implements Iterator {
    public final SetBacking set;
    public int index;
    public boolean canRemove;

    public KeyIterator(SetBacking set) {
        this.set = set;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.set.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.canRemove = true;
        return this.set.valueAt(this.index++);
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.canRemove = false;
        this.set.removeAt(--this.index);
    }
}
