package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks an immutable list by index in both directions. The size is read on each step, so the
 * shared empty iterator may be made before the empty list exists.
 */
public final class ElementArrays extends ReadOnlyListIterator {
    public final AbstractEntryList list;
    public int position;

    public ElementArrays(AbstractEntryList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.position++);
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.list.get(--this.position);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
