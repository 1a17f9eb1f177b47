package unnamed;

/**
 * Stands in a removed node's next: node is the one that followed it.
 */
public final class RemovedMarker {
    public final LockFreeListNode node;

    public RemovedMarker(LockFreeListNode node) {
        this.node = node;
    }

    @Override
    public String toString() {
        return "Removed[" + node + "]";
    }
}
