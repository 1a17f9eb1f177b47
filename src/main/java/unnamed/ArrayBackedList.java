/*
 * Immutable list over the first length slots of an Object array, handing that array straight to
 * the base class for bulk copies.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends BaseImmutableList {
    /**
     * Shared empty instance: with length 0, get always fails the index check and copyIntoArray
     * copies nothing.
     */
    public static final ArrayBackedList EMPTY2 = new ArrayBackedList(0, new Object[0]);

    public final transient Object[] elements;
    public final transient int length;

    /**
     * Keeps the given array itself, not a copy, so the caller must not change it later; slots at
     * or past i are ignored.
     */
    public ArrayBackedList(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] array = this.elements;
        int i = this.length;
        // Copies into the start of the target and returns the count, e.g. length 3 copies slots 0
        // to 2 and returns 3; the target must hold at least length slots.
        System.arraycopy(array, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int endIndex() {
        return this.length;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final boolean isPartialView()
    {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }


    @Override
    public final Object get(int i) {
        AbstractMessageCollection.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // A null slot below length throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
