package unnamed;

/**
 * Told when a fragment is attached to the manager it is registered with.
 */
public interface Callback {
    void release();
}
