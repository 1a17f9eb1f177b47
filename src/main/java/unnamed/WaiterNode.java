package unnamed;

/**
 * A thread parked in AtomicHolder.get; the waiters form a stack through next.
 */
public final class WaiterNode {
    // Stands in the waiters field once the future is complete.
    public static final WaiterNode EMPTY_WAITER = new WaiterNode(false);

    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode(boolean unused) {
    }

    public WaiterNode() {
        AtomicHolder.atomicHelper.setThread(this, Thread.currentThread());
    }
}
