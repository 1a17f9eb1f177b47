package unnamed;

/**
 * CELLS_PER_SEGMENT cells of a buffered channel; m is the segment's id, the index of its first
 * cell divided by the segment size. A cell holds an element, a waiting receiver, or nothing.
 */
public final class ie implements Payload {
    public final long m;
    public final Object[] cells = new Object[(int) ChannelConstants.CELLS_PER_SEGMENT];
    public ie next;

    public ie(long m) {
        this.m = m;
    }

    // Segments keep no link back, so those every receiver has passed are already free.
    public final void a() {
    }
}
