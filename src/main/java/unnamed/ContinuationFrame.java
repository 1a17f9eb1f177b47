package unnamed;

/**
 * A suspending function's frame that holds on to its caller until release. Nothing intercepts
 * continuations here (ContinuationIntercepts.intercept hands back the same one), so there is no
 * wrapper to let go of.
 */
public abstract class ContinuationFrame extends Continuation2 {
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }

    public void release() {
    }
}
