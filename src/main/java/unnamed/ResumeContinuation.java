/*
 * Continuation that, when resumed, stores the result, sets the top bit of flags and re-enters
 * SuspendingTask.execute with itself, returning whatever execute returns.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {

    public SuspendingTask savedOwner;

    public Object result;

    public int flags;

    public final SuspendingTask owner;

    public ResumeContinuation(SuspendingTask owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
