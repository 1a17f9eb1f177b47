/*
 * Wraps an `ImmutableList` and offers its elements as a sorted set in `Comparators.RANGE_ORDER`.
 * The static initializer builds a shared empty instance and a one-element instance holding
 * `ValueRange.ALL`.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableList2 extends ImmutableCollection2 implements Serializable {
    public static final ImmutableList2 EMPTY;
    public static final ImmutableList2 SINGLETON;
    /**
     * Transient, so default Java serialization does not write the wrapped list.
     */
    public final transient ImmutableList elements;

    static {
        ElementArrays sentinel = ImmutableList.EMPTY;
        EMPTY = new ImmutableList2(ArrayBackedList.EMPTY2);
        Object[] elements = new Object[]{ValueRange.ALL};

        boolean valid = true;
        // Null check over the single element. A null is reported with its index and leaves
        // `SINGLETON` null instead of building the list.
        for(int i = 0; i < 1; ++i) {
            if (elements[i] == null) {
                Checks.reportNull(TextUtil.joinNumber(i, "at index "));
                valid = false;
                break;
            }
        }

        SINGLETON = valid ? new ImmutableList2(ImmutableList.fromArray(1, elements)) : null;
    }

    public ImmutableList2(ImmutableList elements) {
        super(0);
        this.elements = elements;
    }

    @Override
    public final ArrayCollectionFactory asSet() {
        ImmutableList elements = this.elements;
        ArrayCollectionFactory arrayCollectionFactory;
        // An empty list returns the shared `EmptyCollection` instance and builds no sorted set.
        if (elements.isEmpty()) {
            arrayCollectionFactory = EmptyCollection.INSTANCE;
        } else {
            arrayCollectionFactory = new ImmutableSortedSet(elements, Comparators.RANGE_ORDER);
        }
        return arrayCollectionFactory;
    }
}
