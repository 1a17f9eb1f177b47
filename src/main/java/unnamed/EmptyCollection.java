/*
 * An immutable set backed by a fixed array of distinct, non-null elements, with one shared empty
 * instance. Membership is a linear equals scan, so its cost grows with the size. Iteration and
 * copying both read the same array, and iteration wraps it as an immutable list sized to the
 * array.
 */
package unnamed;

import java.util.Iterator;

/**
 * Array-backed immutable set; INSTANCE is the shared empty one.
 */
public final class EmptyCollection extends ArrayCollectionFactory {
    public static final EmptyCollection INSTANCE = new EmptyCollection(new Object[0]);

    /**
     * Distinct, non-null elements in iteration order.
     */
    public final Object[] elements;

    public EmptyCollection(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public final boolean contains(Object object) {
        for (Object element : this.elements) {
            // equals is called on the stored element, never on the argument. Since no stored
            // element is null, a null argument simply yields false.
            if (element.equals(object)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final Iterator iterator() {
        return asList().iterator();
    }

    @Override
    public final AbstractEntryList asList() {
        return AbstractEntryList.fromArray(this.elements.length, this.elements);
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // The caller's array needs at least elements.length slots from index 0. The returned count
        // is how many slots were written, which is 0 for INSTANCE.
        System.arraycopy(this.elements, 0, array, 0, this.elements.length);
        return this.elements.length;
    }
}
