/*
 * A read-only window onto another FixedList that shares the source's backing array instead of
 * copying it. Positions are shifted by offset, so with offset 3 and length 4, get(0) reads source
 * index 3, and the array range starts 3 past the source's start. Nested subList calls go straight
 * to source with combined bounds.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubImmutableList extends FixedList {
    public final transient int length;

    public final transient int offset;

    public final FixedList source;

    public SubImmutableList(FixedList source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        Object[] collection = source.internalArray();
        return collection;
    }

    @Override
    public final int internalArrayEnd() {
        int end = source.internalArrayStart() + offset + length;
        return end;
    }

    @Override
    public final int internalArrayStart() {
        int start = source.internalArrayStart();
        return offset + start;
    }

    @Override
    public final Object get(int index) {
        int length = this.length;
        // The index is checked against this window's length rather than the source's size, so
        // index 4 fails for length 4 even when source holds more elements.
        BitWriters.checkIndex(index, length);
        index += offset;
        return source.get(index);
    }

    @Override
    public final FixedList subList(int fromIndex, int toIndex) {
        int length = this.length;
        BitWriters.checkRange(fromIndex, toIndex, length);
        int offset2 = offset;
        FixedList returnItem = source.subList(offset2 + fromIndex, offset2 + toIndex);
        return returnItem;
    }

    @Override
    public final Iterator iterator() {
        ListIterator returnObject = listIterator(0);
        return returnObject;
    }

    @Override
    public final ListIterator listIterator() {
        ListIterator returnObject = listIterator(0);
        return returnObject;
    }

    @Override
    public final int size() {
        return length;
    }
}
