package unnamed;

/**
 * A failed result handed to Continuation.resumeWith in place of a value.
 */
public final class ClosedFailure {
    public final Throwable exception;

    public ClosedFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
