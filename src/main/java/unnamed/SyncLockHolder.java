package unnamed;

/**
 * A task listener and the lock its calls are serialized under.
 */
public final class SyncLockHolder {
    public final Object lock = new Object();
    public Object listener;
}
