package unnamed;

/**
 * CELLS_PER_SEGMENT cells of a buffered channel; its id is the index of its first
 * cell divided by the segment size. A cell holds an element, a waiting receiver, or nothing.
 */
public final class ChannelSegment implements Payload {
    public final long id;
    public final Object[] cells = new Object[(int) ChannelConstants.CELLS_PER_SEGMENT];
    public ChannelSegment next;

    public ChannelSegment(long id) {
        this.id = id;
    }

    // Segments keep no link back, so those every receiver has passed are already free.
    public final void cleanPrev() {
    }
}
