/*
 * Shows the wrapped list back to front by mapping each index to its mirror; size and partial-view
 * status come straight from it.
 */
package unnamed;

/**
 * list read back to front, without a copy.
 */
public final class ReversedList extends ImmutableList {
    public final AbstractEntryList list;

    public ReversedList(AbstractEntryList list) {
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        int size = this.list.size();
        AbstractMessageCollection.checkElementIndex(index, size);
        // With size 5, index 0 reads element 4 and index 4 reads element 0.
        return this.list.get(size - 1 - index);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final boolean isPartialView() {
        return this.list.isPartialView();
    }
}
