/*
 * Navigation reduces to one binary search over the sorted element list. indexFrom and indexUpTo
 * turn a probe into a list index, and ceiling, floor, higher, lower, headSet, tailSet and subSet
 * read an element or cut a range at that index. Ranges come from subsetRange, which returns this
 * set, a sublist-backed set under the same comparator, or an empty set. containsAll and equals
 * walk two sorted sequences in step when the other collection shares the comparator. The
 * deque-style mutators here throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

/**
 * A read-only {@link NavigableSet} backed by a sorted {@link ImmutableList}.
 * It provides access to the backing {@link ImmutableList} via {@link #asList()}.
 */
public final class ImmutableSortedSet extends ArrayCollectionFactory implements NavigableSet, Iterable {
    /**
     * Shared empty set under Comparators.NATURAL. subsetRange and descendingSet return it for an
     * empty result only when their comparator is that same instance.
     */
    public static final ImmutableSortedSet EMPTY;

    public final transient Comparator elementComparator;
    /**
     * Kept in comparator order; every binary search below relies on it.
     */
    public final transient ImmutableList elements;
    /**
     * Built on the first descendingSet call and linked both ways, so reversing twice returns this
     * set without allocating.
     */
    public transient ImmutableSortedSet descendingView;

    public ImmutableSortedSet(ImmutableList elements, Comparator elementComparator) {
        this.elementComparator = elementComparator;
        this.elements = elements;
    }

    @Override
    public final int copyIntoArray(Object[] objectArray) {
        return this.elements.copyIntoArray(objectArray);
    }

    public final void addFirst(Object object) {
        throw new UnsupportedOperationException();
    }

    public final void addLast(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int endIndex() {
        return this.elements.endIndex();
    }

    @Override
    public final Object ceiling(Object object) {
        // Gets the first index whose element is not below the probe; an index equal to size means
        // nothing qualifies. With [10, 20, 30], ceiling(15) gets insertion point 1 and returns 20.
        int n2 = this.indexFrom(object, true);
        ImmutableList immutableList = this.elements;
        return n2 == immutableList.size() ? null : immutableList.get(n2);
    }

    @Override
    public final Comparator comparator() {
        return this.elementComparator;
    }

    @Override
    public final boolean contains(Object object) {
        boolean bl = false;
        // Null is reported absent without searching. A probe the comparator cannot compare is also
        // reported absent rather than throwing.
        if (object != null) {
            try {
                if (Collections.binarySearch(this.elements, object, this.elementComparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException classCastException) {
                return false;
            }
        }
        return bl;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Comparator comparator = this.elementComparator;
        // The merge walk runs only when ArgChecks.hasSameComparator accepts the collection and it
        // holds more than one element. All other cases use the inherited per-element check.
        if (ArgChecks.hasSameComparator(comparator, collection) && collection.size() > 1) {
            ElementArrays n1 = this.elements.listIterator(0);
            Iterator iterator = collection.iterator();
            if (n1.hasNext()) {
                // Both sides are sorted by the same comparator, so walk them together.
                Object target = iterator.next();
                Object object = n1.next();
                try {
                    while (true) {
                        int n2 = comparator.compare(object, target);
                        // An own element past the target means the target is missing, because
                        // later own elements only grow.
                        if (n2 >= 0) {
                            if (n2 == 0) {
                                if (!iterator.hasNext()) {
                                    return true;
                                }
                                target = iterator.next();
                                continue;
                            }
                            return false;
                        }
                        // Own elements ran out while targets remain.
                        if (!n1.hasNext()) return false;
                        object = n1.next();
                    }
                } catch (NullPointerException | ClassCastException classCastException) {
                }
            }
            // Reached when this set is empty, or when the comparator throws NullPointerException
            // or ClassCastException during the walk.
            return false;
        }
        return super.containsAll(collection);
    }

    @Override
    public final int startIndex() {
        return this.elements.startIndex();
    }

    @Override
    public final Iterator descendingIterator() {
        // Walks the reversed list, so nothing is re-sorted.
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public final NavigableSet descendingSet() {
        ImmutableSortedSet immutableSortedSet = this.descendingView;
        if (immutableSortedSet == null) {
            Comparator comparator = Collections.reverseOrder(this.elementComparator);
            // An empty result reuses EMPTY only if the reversed comparator is the
            // Comparators.NATURAL instance itself. A non-empty result wraps the reversed list
            // under the reversed comparator.
            immutableSortedSet = this.isEmpty() ? (Comparators.NATURAL != comparator ? new ImmutableSortedSet(ArrayBackedList.EMPTY2, comparator) : EMPTY) : new ImmutableSortedSet(this.elements.reverse(), comparator);
            this.descendingView = immutableSortedSet;
            this.descendingView.descendingView = this;
            return immutableSortedSet;
        }
        return immutableSortedSet;
    }

    @Override
    public final ImmutableList asList() {
        return this.elements;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set)object;
            ImmutableList immutableList = this.elements;
            // Sets of different sizes are never equal, and two empty sets always are.
            if (immutableList.size() == set.size()) {
                if (this.isEmpty()) {
                    return true;
                }
                Comparator comparator = this.elementComparator;
                // Without a shared comparator, equal size plus containsAll decides the result.
                if (!ArgChecks.hasSameComparator(comparator, set)) return this.containsAll(set);
                Iterator iterator = set.iterator();
                try {
                    ElementArrays listIterator = immutableList.listIterator(0);
                    while (true) {
                        if (!listIterator.hasNext()) return true;
                        Object object2 = listIterator.next();
                        object = iterator.next();
                        // A null element in the other set fails equality instead of reaching the
                        // comparator.
                        if (object == null) return false;
                        if (comparator.compare(object2, object) != 0) return false;
                    }
                } catch (ClassCastException | NoSuchElementException runtimeException) {
                    // A comparator type mismatch, or the other set's iterator ending before its
                    // reported size, means not equal.
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final Object first() {
        // first and last throw NoSuchElementException on an empty set, unlike floor, ceiling,
        // lower and higher, which return null.
        if (this.isEmpty()) throw new NoSuchElementException();
        return this.elements.get(0);
    }

    @Override
    public final Object floor(Object object) {
        // indexUpTo with true counts the elements not above the probe, and the last of them is the
        // floor. With [10, 20, 30], floor(25) gets 2 and returns 20, while floor(5) gets 0 and
        // returns null.
        int n2 = this.indexUpTo(object, true);
        if (n2 == 0) return null;
        return this.elements.get(n2 - 1);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements.internalArray();
    }

    public final Object getFirst() {
        return this.first();
    }

    public final Object getLast() {
        return this.last();
    }

    @Override
    public final SortedSet headSet(Object object) {
        // A null bound throws NullPointerException; the bound itself is excluded.
        object.getClass();
        return this.subsetRange(0, this.indexUpTo(object, false));
    }

    @Override
    public final Object higher(Object object) {
        // Exclusive search: with [10, 20, 30], higher(20) finds index 1, steps to 2 and returns
        // 30.
        int n2 = this.indexFrom(object, false);
        ImmutableList immutableList = this.elements;
        return n2 == immutableList.size() ? null : immutableList.get(n2);
    }

    @Override
    public final Iterator iterator() {
        return this.elements.listIterator(0);
    }

    /**
     * Returns how many leading elements lie below the probe, or not above it when bl is true. A
     * miss turns binarySearch's result into the insertion point by bitwise not. With [10, 20, 30],
     * probe 20 gives 1, or 2 inclusive; probe 25 gives 2 either way. A null probe throws
     * NullPointerException.
     */
    public final int indexUpTo(Object object, boolean bl) {
        object.getClass();
        int n2 = Collections.binarySearch(this.elements, object, this.elementComparator);
        if (n2 >= 0) {
            int n3 = n2;
            if (bl) {
                n3 = n2 + 1;
            }
            return n3;
        }
        return ~n2;
    }

    @Override
    public final Object last() {
        if (this.isEmpty()) throw new NoSuchElementException();
        ImmutableList immutableList = this.elements;
        return immutableList.get(immutableList.size() - 1);
    }

    @Override
    public final Object lower(Object object) {
        // Exclusive counterpart of floor: lower(20) on [10, 20, 30] gets 1 and returns 10.
        int n2 = this.indexUpTo(object, false);
        if (n2 == 0) return null;
        return this.elements.get(n2 - 1);
    }

    /**
     * Returns the index of the first element at or above the probe when bl is true, or strictly
     * above it otherwise, and size when there is none. With [10, 20, 30], probe 20 gives 1, or 2
     * exclusive; probe 35 gives 3.
     */
    public final int indexFrom(Object object, boolean bl) {
        object.getClass();
        int n2 = Collections.binarySearch(this.elements, object, this.elementComparator);
        if (n2 < 0) return ~n2;
        int n3 = n2;
        if (bl) return n3;
        return n2 + 1;
    }

    public final ImmutableSortedSet subsetRange(int n2, int n3) {
        ImmutableList immutableList = this.elements;
        // The full range returns this set unchanged, and a non-empty range wraps a sublist under
        // the same comparator. A range where the start is not below the end yields an empty set.
        Object object = n2 == 0 && n3 == immutableList.size() ? this : (n2 < n3 ? new ImmutableSortedSet(immutableList.subList(n2, n3), this.elementComparator) : (Comparators.NATURAL != this.elementComparator ? new ImmutableSortedSet(ArrayBackedList.EMPTY2, this.elementComparator) : EMPTY));
        return (ImmutableSortedSet)object;
    }

    static {
        ElementArrays immutableList = ImmutableList.EMPTY;
        // Natural-order empty set over the shared empty list.
        EMPTY = new ImmutableSortedSet(ArrayBackedList.EMPTY2, Comparators.NATURAL);
    }

    /**
     * Removal from either end is unsupported on this read-only set.
     */
    public final Object pollFirst() {
        throw new UnsupportedOperationException();
    }

    public final Object pollLast() {
        throw new UnsupportedOperationException();
    }

    public final Object removeFirst() {
        throw new UnsupportedOperationException();
    }

    public final Object removeLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public final SortedSet subSet(Object object, Object object2) {
        object.getClass();
        object2.getClass();
        // Bounds out of comparator order throw IllegalArgumentException. Equal bounds give an
        // empty set because the upper bound is exclusive.
        if (this.elementComparator.compare(object, object2) <= 0) {
            // Cuts the tail at the lower bound first, then searches the upper bound within that
            // tail. With [10, 20, 30, 40], subSet(15, 35) keeps [20, 30, 40], then cuts at index 2
            // to give [20, 30].
            ImmutableSortedSet immutableSortedSet = this.subsetRange(this.indexFrom(object, true), this.elements.size());
            return immutableSortedSet.subsetRange(0, immutableSortedSet.indexUpTo(object2, false));
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final SortedSet tailSet(Object object) {
        object.getClass();
        // The bound itself is kept in the tail.
        return this.subsetRange(this.indexFrom(object, true), this.elements.size());
    }

    @Override
    public final NavigableSet headSet(Object object, boolean bl) {
        object.getClass();
        return this.subsetRange(0, this.indexUpTo(object, bl));
    }

    @Override
    public final NavigableSet tailSet(Object object, boolean bl) {
        object.getClass();
        return this.subsetRange(this.indexFrom(object, bl), this.elements.size());
    }

    @Override
    public final NavigableSet subSet(Object object, boolean bl, Object object2, boolean bl2) {
        object.getClass();
        object2.getClass();
        if (this.elementComparator.compare(object, object2) <= 0) {
            // Makes the same two cuts as the two-argument form, passing through each bound's
            // inclusiveness.
            ImmutableSortedSet immutableSortedSet = this.subsetRange(this.indexFrom(object, bl), this.elements.size());
            return immutableSortedSet.subsetRange(0, immutableSortedSet.indexUpTo(object2, bl2));
        }
        throw new IllegalArgumentException();
    }
}
