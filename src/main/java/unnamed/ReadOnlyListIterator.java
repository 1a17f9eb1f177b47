/*
 * Lets subclasses supply the moves through the list, while remove, set and add each throw
 * UnsupportedOperationException, so a caller can walk a list but never change it.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A list iterator that refuses every change.
 */
public abstract class ReadOnlyListIterator implements ListIterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }
}
