/*
 * Base for read-only collections. Every mutator throws UnsupportedOperationException. toArray
 * fills arrays through subclass hooks: it copies straight from a backing array when internalArray
 * returns one, and otherwise through copyIntoArray.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    /**
     * toArray() passes this shared zero-length array, so a non-empty collection always gets a new
     * array sized from size(), and an empty one returns this same instance.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public abstract AbstractEntryList asList();

    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public abstract int copyIntoArray(Object[] objectArray);

    /**
     * Null means there is no backing array. A subclass that returns one must also override
     * startIndex and endIndex, which toArray uses as the copy range.
     */
    public Object[] internalArray() {
        return null;
    }

    public abstract boolean isPartialView();

    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final java.util.Spliterator spliterator() {
        return Spliterators.spliterator(this,   1296);
    }

    public final Object[] toArray(Object[] objectArray2) {
        // A null array throws NullPointerException before anything is sized.
        objectArray2.getClass();
        int n2 = this.size();
        int n3 = objectArray2.length;
        if (n3 < n2) {
            Object[] objectArray3 = this.internalArray();
            if (objectArray3 != null) {
                return Arrays.copyOfRange(objectArray3, this.startIndex(), this.endIndex(), objectArray2.getClass());
            }
            Object[] objectArray4 = objectArray2;
            // With no backing array, a zero-length copy keeps the given array's component type,
            // and growing it to n2 gives a null-filled array of that type for copyIntoArray to
            // fill.
            if (n3 != 0) {
                objectArray4 = Arrays.copyOf(objectArray4, 0);
            }
            objectArray2 = Arrays.copyOf(objectArray4, n2);
        } else if (n3 > n2) {
            // An array that is too large gets null just past the last element. For example, size 3
            // into length 5 sets index 3 and leaves index 4 untouched.
            objectArray2[n2] = null;
        }
        this.copyIntoArray(objectArray2);
        return objectArray2;
    }

    public final Object[] toArray() {
        Object[] objectArray = EMPTY_ARRAY;
        return this.toArray(objectArray);
    }
}
