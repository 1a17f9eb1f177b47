package unnamed;

/**
 * A coroutine that runs a block in the caller's scope and hands its result on to delegate, the
 * caller's continuation.
 */
public abstract class ContinuationBase extends ResumableTask {
    public final Continuation delegate;

    public ContinuationBase(Continuation delegate, ObjectCodec context) {
        super(context, true);
        this.delegate = delegate;
    }
}
