package unnamed;

public final class CancellableContinuations {
    // Every wait gets a fresh continuation; none is reused.
    public static CancellableContinuationImpl create(Continuation continuation) {
        return new CancellableContinuationImpl(continuation);
    }
}
