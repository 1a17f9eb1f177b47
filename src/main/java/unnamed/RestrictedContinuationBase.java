package unnamed;

/**
 * A continuation that may only run in the empty context.
 */
public abstract class RestrictedContinuationBase extends Continuation2 {
    public RestrictedContinuationBase(Continuation completion) {
        super(completion);
    }
}
