package unnamed;

/**
 * The caller waiting for a suspended call: resumeWith gets the value or a ClosedFailure.
 */
public interface Continuation {
    ObjectCodec getContext();

    void resumeWith(Object result);
}
