/*
 * A read-only window over a backing list: index i reads element i plus offset, so values are
 * always fetched live from that list.
 */
package unnamed;

/**
 * length elements of list starting at offset, read through without a copy.
 */
public final class SubListView extends ImmutableList {
    public final AbstractEntryList list;
    public final int offset;
    public final int length;

    public SubListView(AbstractEntryList list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not the backing list's size. With offset 3 and
        // length 2, only 0 and 1 pass, reading elements 3 and 4.
        AbstractMessageCollection.checkElementIndex(index, this.length);
        return this.list.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
