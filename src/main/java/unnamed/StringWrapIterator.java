/*
 * Adapts an iterator of strings: hasNext delegates, and next wraps each string in a new
 * StringItem.
 */
package unnamed;

import java.util.Iterator;

public final class StringWrapIterator implements java.util.Iterator {
    public final Iterator delegate;

    public StringWrapIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final Object next() {
        return new StringItem((String) this.delegate.next());
    }
}
