package unnamed;

/**
 * A change in progress, left in a node's next so other threads can finish it.
 */
public abstract class OperationDescriptor {
    public abstract Object perform(Object affected);
}
