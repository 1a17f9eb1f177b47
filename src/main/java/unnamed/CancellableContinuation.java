package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Resumes a suspended caller once, with a value or, when canceled, with the cancel's cause.
 */
public final class CancellableContinuation {
    public final Continuation delegate;
    public boolean resumed;

    public CancellableContinuation(Continuation delegate) {
        this.delegate = delegate;
    }

    public final void resumeWithValue(Object value) {
        if (resumed) {
            return;
        }
        resumed = true;
        delegate.resumeWith(value);
    }

    public final void cancel(Throwable cause) {
        resumeWithValue(new ClosedFailure(cause != null ? cause : new CancellationException("Continuation was cancelled")));
    }
}
