package unnamed;

/**
 * A job's state until it completes: its handlers, and the cause once it is cancelling.
 */
public final class BlockAction {
    public final LockFreeListNode list = new LockFreeListNode();
    public boolean active;
    public boolean completing;
    public Throwable rootCause;

    public BlockAction(boolean active) {
        this.active = active;
    }

    public final boolean isFinished() {
        return rootCause != null;
    }
}
