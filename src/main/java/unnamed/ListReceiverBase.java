package unnamed;

import java.util.ArrayList;

/**
 * A receiver of submitted lists.
 */
public abstract class ListReceiverBase implements ListReceiver {
    public abstract void receiveList(ArrayList list);
}
