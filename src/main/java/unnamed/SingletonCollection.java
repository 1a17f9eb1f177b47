/*
 * An immutable set holding exactly one element. Iteration and asList build a fresh one-element
 * list on each call.
 */
package unnamed;

import java.util.Iterator;

/**
 * Immutable set of one element.
 */
public final class SingletonCollection extends ArrayCollectionFactory {
    public final Object element;

    public SingletonCollection(Object element) {
        this.element = element;
    }

    @Override
    public final boolean contains(Object object) {
        // Membership uses the stored element's equals.
        return this.element.equals(object);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final Iterator iterator() {
        return asList().iterator();
    }

    @Override
    public final AbstractEntryList asList() {
        return AbstractEntryList.fromArray(1, new Object[]{this.element});
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // The caller's array needs at least one slot; the returned 1 is how many slots were
        // filled.
        array[0] = this.element;
        return 1;
    }
}
