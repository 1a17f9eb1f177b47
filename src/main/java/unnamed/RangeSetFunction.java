/*
 * Function whose behaviour is fixed by kind at construction. Kind 0 sorts a source's ranges by
 * lower cut, merges neighbours that only touch, rejects overlaps and returns an immutable range
 * list. Kind 1 turns an array builder into an immutable list. Kind 2 turns a builder into an
 * empty, singleton or array-based collection. Any other kind unwraps a HolderValue. Each branch
 * casts its input to the type it expects.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.function.Function;

public final class RangeSetFunction implements Function {
    /**
     * Kind 3 matches no case, so this shared instance takes the default branch and returns a
     * HolderValue's value.
     */
    public static final RangeSetFunction UNION_FACTORY = new RangeSetFunction(3);
    public final int kind;

    public RangeSetFunction(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object apply(Object src) {
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 0:
                {
                    // Collections.sort reorders the source's own list in place before merging.
                    ArrayList ranges = ((RangeSetSource) src).ranges;
                    int size = ranges.size();
                    CollectionUtils.checkNonNegative(size, "initialCapacity");
                    // There is at most one output per input, because every emitted range consumes
                    // at least one input, so size slots are reserved up front.
                    Object[] elements = new Object[size];
                    Collections.sort(ranges, Comparators.BY_LOWER);
                    Iterator iterator = ranges.iterator();
                    PeekingIteratorImpl peekingIterator;
                    // An iterator that can already peek is reused; any other is wrapped.
                    if (iterator instanceof PeekingIteratorImpl) {
                        peekingIterator = (PeekingIteratorImpl) iterator;
                    } else {
                        peekingIterator = new PeekingIteratorImpl(iterator);
                    }
                    int count = 0;
                    ImmutableList2 empty;
                    while (peekingIterator.hasNext()) {
                        ValueRange range = (ValueRange) peekingIterator.next();
                        // Merge every following range that is connected to the current one.
                        while (peekingIterator.hasNext()) {
                            // Looks ahead without consuming, so a disconnected neighbour stays in
                            // place to start the next output range.
                            if (!peekingIterator.hasPeeked) {
                                peekingIterator.peekedElement = peekingIterator.iterator.next();
                                peekingIterator.hasPeeked = true;
                            }
                            ValueRange next = (ValueRange) peekingIterator.peekedElement;
                            RangeCut lower = range.lower;
                            RangeCut upper = range.upper;
                            RangeCut nextUpper = next.upper;
                            RangeCut nextLower = next.lower;
                            // The ranges are disconnected when the current lower is past the next
                            // upper, or the next lower is past the current upper; the current
                            // range is then finished.
                            if (lower.compareTo(nextUpper) > 0 || nextLower.compareTo(upper) > 0) {
                                break;
                            }
                            // Computes the intersection: it reuses whichever range lies inside the
                            // other, or else builds one from the larger lower cut and the smaller
                            // upper cut.
                            int lowerComparison = lower.compareTo(nextLower);
                            RangeCut intersectionUpper = next.upper;
                            int upperComparison = upper.compareTo(intersectionUpper);
                            empty = null;
                            ValueRange intersection;
                            if (lowerComparison >= 0 && upperComparison <= 0) {
                                intersection = range;
                            } else if (lowerComparison <= 0 && upperComparison >= 0) {
                                intersection = next;
                            } else {
                                if (lowerComparison >= 0) {
                                    nextLower = lower;
                                }
                                if (upperComparison <= 0) {
                                    intersectionUpper = upper;
                                }
                                // Reported through Failures.fail; should that call return, apply
                                // returns null.
                                if (nextLower.compareTo(intersectionUpper) > 0) {
                                    Failures.fail(Texts.format("intersection is undefined for disconnected ranges %s and %s", range, next));
                                    return empty;
                                }
                                intersection = new ValueRange(nextLower, intersectionUpper);
                            }
                            // Connected ranges may only touch, so the intersection must have equal
                            // lower and upper cuts. Ranges with cuts 1..3 and 3..5 meet at 3..3
                            // and merge. Ranges 1..4 and 3..5 meet at 3..4 and are reported here.
                            if (!intersection.lower.equals(intersection.upper)) {
                                Failures.fail(Texts.format("Overlapping ranges not permitted but found %s overlapping %s", range, next));
                                return empty;
                            }
                            // Consumes the neighbour and replaces the current range with the span
                            // of both, from the lowest lower cut to the highest upper cut. A range
                            // that already covers the neighbour is kept unchanged.
                            ValueRange following = (ValueRange) peekingIterator.next();
                            int spanLower = lower.compareTo(following.lower);
                            int spanUpper = upper.compareTo(following.upper);
                            if (spanLower <= 0 && spanUpper >= 0) {
                                continue;
                            }
                            if (spanLower < 0 || spanUpper > 0) {
                                if (spanLower > 0) {
                                    lower = following.lower;
                                }
                                if (spanUpper < 0) {
                                    range = following;
                                }
                                RangeCut mergedUpper = range.upper;
                                following = new ValueRange(lower, mergedUpper);
                            }
                            range = following;
                        }
                        Objects.requireNonNull(range);
                        int length = elements.length;
                        int newCount = count + 1;
                        // Grows the array only when expandedCapacity returns more than its current
                        // length.
                        int capacity = ArrayBackedBuilder.expandedCapacity(length, newCount);
                        if (capacity > length) {
                            elements = Arrays.copyOf(elements, capacity);
                        }
                        elements[count] = range;
                        count = newCount;
                    }
                    // Returns the shared EMPTY when there are no ranges, SINGLETON when the only
                    // range equals ValueRange.ALL, and a new ImmutableList2 otherwise.
                    ArrayBackedList list = ImmutableList.fromArray(count, elements);
                    if (list.isEmpty()) {
                        empty = ImmutableList2.EMPTY;
                    } else {
                        if (list.length == 1) {
                            ReadOnlyListIterator listIterator = list.listIterator(0);
                            Object only = listIterator.next();
                            // The error message lists up to five elements, then ", ..." if more
                            // remain.
                            if (listIterator.hasNext()) {
                                StringBuilder builder = new StringBuilder("expected one element but was: <");
                                builder.append(only);
                                for (; i < 4 && listIterator.hasNext(); i++) {
                                    builder.append(", ");
                                    builder.append(listIterator.next());
                                }
                                if (listIterator.hasNext()) {
                                    builder.append(", ...");
                                }
                                String message = builder.append('>').toString();
                                throw new IllegalArgumentException(message);
                            }
                            if (((ValueRange) only).equals(ValueRange.ALL)) {
                                return ImmutableList2.SINGLETON;
                            }
                        }
                        empty = new ImmutableList2(list);
                    }
                    return empty;
                }
            case 1:
                {
                    // Sets shared on the builder before its elements array and size go to
                    // ImmutableList.fromArray.
                    ArrayBackedBuilder builder = (ArrayBuilder) src;
                    builder.shared = true;
                    Object[] elements = builder.elements;
                    return ImmutableList.fromArray(builder.size, elements);
                }
            case 2:
                {
                    ArrayBackedBuilder builder = (DefaultFrameConfig) src;
                    int size = builder.size;
                    AbstractCollection collection;
                    // Size 0 gives the shared empty collection, size 1 a singleton of the non-null
                    // first element, and larger sizes an array-based collection.
                    if (size != 0) {
                        Object[] elements = builder.elements;
                        if (size != 1) {
                            collection = ArrayCollectionFactory.fromArray(size, elements);
                            // Afterwards the builder takes the collection's size and is marked
                            // shared, so its size follows what fromArray produced.
                            builder.size = collection.size();
                            builder.shared = true;
                        } else {
                            Object first = elements[0];
                            Objects.requireNonNull(first);
                            collection = new SingletonCollection(first);
                        }
                    } else {
                        collection = EmptyCollection.INSTANCE;
                    }
                    return collection;
                }
            default:
                return ((HolderValue) src).value;
        }
    }
}
