/*
 * Read-only forward iterator over one of three indexed views, ListView, ArrayView or SetView,
 * chosen by the constructor and tagged in kind. Each call to next fetches valueAt(cursor) from the
 * source and then advances the cursor until it reaches size. The size is captured once at
 * construction, so later growth or shrinking of the source is not seen.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    /**
     * 0 for ListView, 1 for ArrayView, 2 for SetView; next casts source according to this tag.
     */
    public final int kind;
    public final Object source;

    public IndexedIterator(ArrayView byteString) {
        this.kind = 1;
        this.source = byteString;
        this.cursor = 0;
        this.size = byteString.length();
    }

    public IndexedIterator(SetView byteString) {
        this.kind = 2;
        this.source = byteString;
        this.cursor = 0;
        this.size = byteString.length();
    }

    public IndexedIterator(ListView listView) {
        this.kind = 0;
        this.source = listView;
        this.cursor = 0;
        this.size = listView.size();
    }

    /**
     * Index of the next element to return, running from 0 up to size.
     */
    public int cursor;
    public final int size;

    @Override
    public final boolean hasNext() {
        // Every kind uses the same test against the captured size.
        switch (this.kind) {
            case 1:
                return this.cursor < this.size;
            case 0:
                return this.cursor < this.size;
            default:
                return this.cursor < this.size;
        }

    }

    @Override
    public final Object next() {
        int i = this.kind;
        Object obj = this.source;
        int i2 = this.size;
        // For size 2, calls return valueAt(0), then valueAt(1); a third call throws
        // NoSuchElementException and leaves the cursor at 2.
        switch (i) {
            case 0:
                int i3 = this.cursor;
                if (i3 < i2) {
                    this.cursor = i3 + 1;
                    return ((ListView) obj).valueAt(i3);
                } else {
                    throw new NoSuchElementException();
                }
            case 1:
                int i4 = this.cursor;
                if (i4 < i2) {
                    this.cursor = i4 + 1;
                    return ((ArrayView) obj).valueAt(i4);
                } else {
                    throw new NoSuchElementException();
                }
            default:
                int i5 = this.cursor;
                if (i5 < i2) {
                    this.cursor = i5 + 1;
                    return ((SetView) obj).valueAt(i5);
                } else {
                    throw new NoSuchElementException();
                }
        }

    }

    @Override
    public final void remove() {
        // Every kind throws, so no element can be removed through this iterator.
        switch (this.kind) {
            case 1:
                throw new UnsupportedOperationException();
            case 0:
                throw new UnsupportedOperationException();
            default:
        }
        throw new UnsupportedOperationException();
    }
}
