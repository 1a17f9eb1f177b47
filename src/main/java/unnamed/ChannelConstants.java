package unnamed;

/**
 * The markers of a buffered channel: what a receive attempt returns besides an element, what an
 * iterator holds before and after its channel closed, and the cell that holds a null element.
 */
public enum ChannelConstants implements Marker {
    NO_RESULT, CLOSED, SUSPENDED, RETRY, SUSPENDED_NO_WAITER, NULL_ELEMENT;

    public static final long CELLS_PER_SEGMENT = 32;
}
