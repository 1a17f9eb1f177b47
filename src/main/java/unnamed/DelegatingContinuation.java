/*
 * Continuation that, when resumed, records the incoming result in input and re-enters
 * SuspendingHandler.handle with itself, returning whatever handle returns.
 */
package unnamed;

public final class DelegatingContinuation extends Continuation2 {

    public SuspendingHandler savedOwner;

    public Object input;

    public Object result;

    public int flags;

    public final SuspendingHandler owner;

    public DelegatingContinuation(SuspendingHandler owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The top bit of flags is set before handle runs, and handle receives this object, so it
        // can read both fields.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
