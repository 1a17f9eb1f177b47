package unnamed;

import java.util.Iterator;

/**
 * Wraps an iterator with a one-element lookahead: a peeked element is handed out by the next
 * call to next instead of advancing.
 */
public final class PeekingIteratorImpl implements Iterator {
    public final Iterator iterator;
    public boolean hasPeeked;
    public Object peekedElement;

    public PeekingIteratorImpl(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.hasPeeked || this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        }
        Object result = this.peekedElement;
        this.hasPeeked = false;
        this.peekedElement = null;
        return result;
    }
}
