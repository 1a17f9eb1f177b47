package unnamed;

import java.util.ArrayList;

/**
 * A list's item animator: items waiting to animate, and the batches they move into when the
 * pending animations run (DispatchRunnable 11).
 */
public final class ItemAnimatorPool {
    public final ArrayList pendingAdds = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingRemoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList moveBatches = new ArrayList();
    public final ArrayList removeBatches = new ArrayList();
    public final ArrayList changeBatches = new ArrayList();
    public long moveDelay;
    public long removeDelay;
}
