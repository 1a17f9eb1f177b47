package unnamed;

/**
 * Holds the receiver that lists are handed to, and checks it is there before a hand-over.
 */
public abstract class ListReceiverHolder {
    public final ListReceiver receiver;

    public ListReceiverHolder(ListReceiver receiver) {
        this.receiver = receiver;
    }

    public final void checkReceiver() {
        if (this.receiver == null) {
            throw new IllegalStateException("No list receiver");
        }
    }
}
