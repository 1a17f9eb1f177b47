package unnamed;

/**
 * The frame of PrefsStateHelper.collect: re-enters it with itself when resumed.
 */
public final class CollectContinuation extends ContinuationFrame {
    public final PrefsStateHelper owner;
    public Object result;
    public int label;
    public ContinuationFrame frame;

    public CollectContinuation(PrefsStateHelper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells collect that this frame is resumed, not entered anew.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
