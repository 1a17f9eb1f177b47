/*
 * Holds the state a SuspendingOperation needs to resume: the last result, a numeric label, a value
 * slot and two store slots. invokeSuspend records the result, sets the label's sign bit and
 * re-enters the owner's execute with this object.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public Object result;
    public final SuspendingOperation owner;
    public ValueHolder value;
    public int label;
    public FileBackedStore store;
    public FileBackedStore otherStore;

    public ContinuationWrapper(SuspendingOperation owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this, null);
    }
}
