package unnamed;

/**
 * A suspending lambda of the given arity; create makes a fresh copy of it for each call.
 */
public abstract class SuspendBlock extends SuspendContinuation {
    public final int arity;

    public SuspendBlock(int arity, SuspendContinuation completion) {
        super(null, completion);
        this.arity = arity;
    }

    public abstract SuspendContinuation create(SuspendContinuation completion, Object value);
}
