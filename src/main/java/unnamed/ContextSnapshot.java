package unnamed;

/**
 * A context and the thread state to put back for it.
 */
public final class ContextSnapshot {
    public final Object context;
    public final Object value;

    public ContextSnapshot(Object context, Object value) {
        this.context = context;
        this.value = value;
    }
}
