package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Immutable list over a slice of an array, from internalArrayStart to internalArrayEnd. Every
 * change throws UnsupportedOperationException (AbstractList's own behaviour).
 */
public abstract class FixedList extends AbstractList implements RandomAccess {
    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    @Override
    public FixedList subList(int fromIndex, int toIndex) {
        BitWriters.checkRange(fromIndex, toIndex, size());
        return new SubImmutableList(this, fromIndex, toIndex - fromIndex);
    }
}
