package unnamed;

/**
 * Continuation that re-enters PrefsStateHelper.collect with itself when resumed.
 */
public final class ChainContinuation extends ContinuationFrame {

    public CoroutineFlow2 parent;

    public Object result;

    public int flags;

    public final PrefsStateHelper owner;

    public ChainContinuation(PrefsStateHelper owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before collect runs so it can be read there.
        this.result = result;
        // Sets only the sign bit; the low 31 bits of flags stay as they are.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
