/*
 * Read-only random-access list base that answers every query through size() and get(i), which
 * subclasses supply. Lookups, equality, hashing and copying all scan by index. subList and reverse
 * return views or existing instances rather than copies, and every mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractEntryList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator that listIterator returns for every empty list.
     */
    public static final ElementArrays EMPTY;

    static {
        EMPTY = new ElementArrays(ArrayBackedList.EMPTY2, 0);
    }


    /**
     * A count of 0 returns the shared empty list, so empty results never allocate.
     */
    public static ArrayBackedList fromArray(final int n, final Object[] array) {
        return (n == 0) ? ArrayBackedList.EMPTY2 : new ArrayBackedList(n, array);
    }

    /**
     * An immutable source reuses its list view, and that view is copied into a fresh array-backed
     * list only if it is a partial view. Other collections are snapshotted with toArray. The first
     * null, say at index 2, is logged with its index, and null is returned instead of a list.
     */
    public static AbstractEntryList copyOf(final AbstractCollection e) {
        if (e instanceof ImmutableCollection) {
            AbstractEntryList list = ((ImmutableCollection)e).asList();
            if (list.isPartialView()) {
                final Object[] array = list.toArray(ImmutableCollection.EMPTY_ARRAY);
                list = fromArray(array.length, array);
            }
            return list;
        }
        final Object[] array2 = e.toArray();
        for (int length = array2.length, n = 0; n < length; ++n) {
            if (array2[n] == null) {
                ErrorLogger.log(SizeConfigurator.indexMessage(n, "at index "));
                return null;
            }
        }
        return fromArray(array2.length, array2);
    }

    @Override
    public int copyIntoArray(final Object[] array) {
        for (int size = this.size(), i = 0; i < size; ++i) {
            array[i] = this.get(i);
        }
        return this.size();
    }

    public boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    @Override
    public final AbstractEntryList asList() {
        return this;
    }

    /**
     * Only a List of equal size whose elements match in order, with null matching null, counts as
     * equal. Random-access lists are compared by index, others by stepping both iterators
     * together.
     */
    public final boolean equals(final Object o) {
        if (o != this) {
            if (o instanceof List) {
                final List list = (List)o;
                final int size = this.size();
                if (size == list.size()) {
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < size; ++i) {
                            final Object value = this.get(i);
                            final Object value2 = list.get(i);
                            if (value != value2 && (value == null || !value.equals(value2))) {
                                return false;
                            }
                        }
                    }
                    else {
                        final Iterator<Object> listIterator = this.listIterator(0);
                        final Iterator iterator = list.iterator();
                        while (listIterator.hasNext()) {
                            if (!iterator.hasNext()) {
                                return false;
                            }
                            final Object next = listIterator.next();
                            final Object next2 = iterator.next();
                            if (next != next2 && (next == null || !next.equals(next2))) {
                                return false;
                            }
                        }
                        return !iterator.hasNext();
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Null is never found, so contains(null) is false; otherwise the first equal element wins,
     * e.g. [a, b, a] gives 0 here and 2 from lastIndexOf.
     */
    public int indexOf(final Object o) {
        if (o == null) {
            return -1;
        }
        for (int size = this.size(), i = 0; i < size; ++i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final Iterator iterator() {
        return this.listIterator(0);
    }

    public int lastIndexOf(final Object o) {
        if (o == null) {
            return -1;
        }
        for (int i = this.size() - 1; i >= 0; --i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    /**
     * Once the index passes the bounds check, an empty list gets the shared EMPTY iterator.
     */
    public final ElementArrays listIterator(final int n) {
        AbstractMessageCollection.checkIndex(n, this.size());
        return this.isEmpty() ? EMPTY : new ElementArrays(this, n);
    }

    /**
     * The full range returns this list and an empty range returns the shared empty list. Otherwise
     * a view keeps offset and length, e.g. size 5 and subList(1, 4) give offset 1 and length 3.
     */
    public AbstractEntryList subList(final int n, final int n2) {
        AbstractMessageCollection.checkRange(n, n2, this.size());
        final int n3 = n2 - n;
        if (n3 == this.size()) {
            return this;
        }
        if (n3 == 0) {
            return ArrayBackedList.EMPTY2;
        }
        return new SubListView(this, n, n3);
    }

    public AbstractEntryList reverse() {
        if (this.size() <= 1) {
            return this;
        }
        return new ReversedList(this);
    }

    @Override
    public final void add(int i, Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * Follows the List hash rule, starting at 1 and taking 31 * h + element hash, so [x] hashes to
     * 31 + x.hashCode(), as any List with the same elements would.
     */
    public final int hashCode() {
        int i = 1;
        for (int j = this.size(), k = 0; k < j; ++k) {
            i = i * 31 + this.get(k).hashCode();
        }
        return i;
    }
}
