package unnamed;

/**
 * The state of a suspending lambda of the given arity; createContinuation makes a fresh copy
 * for each call.
 */
public abstract class ContinuationImpl extends ContinuationFrame {
    public final int arity;

    public ContinuationImpl(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation createContinuation(Continuation completion, Object value) {
        throw new UnsupportedOperationException("createContinuation has not been overridden");
    }
}
