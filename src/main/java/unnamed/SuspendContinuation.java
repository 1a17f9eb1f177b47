/*
 * Holds the saved state of a suspended call and re-enters its function when resumed.
 */
package unnamed;

public class SuspendContinuation extends Continuation2 {
    public ContinuationState parent;
    public Object result;
    public final ContinuationState function;
    public int label;
    public Object savedState;

    public SuspendContinuation(ContinuationState continuationState, Continuation2 continuation2) {
        super(continuation2);
        this.function = continuationState;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label marks the call as a resumption when execute runs again.
        this.label |= Integer.MIN_VALUE;
        return this.function.execute(null, this);
    }
}
