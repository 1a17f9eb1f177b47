package unnamed;

import java.util.ArrayList;

public final class ListSubmitter extends ListReceiverHolder {
    public ListSubmitter(ListReceiver dispatcher) {
        super(dispatcher);
    }

    public final void submit(ArrayList list) {
        // The receiver is checked first, and must be a ListReceiverBase or the cast throws.
        checkReceiver();
        ((ListReceiverBase) this.receiver).receiveList(list);
    }
}
