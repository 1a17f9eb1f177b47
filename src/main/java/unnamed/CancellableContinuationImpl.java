package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A suspended caller resumed once. getResult() tells whether the result came first (then hands it
 * over) or the caller must wait (COROUTINE_SUSPENDED; tryResume resumes it later). While it waits,
 * cancelling the caller's job resumes it with the cancellation.
 */
public final class CancellableContinuationImpl extends CancellationNode {
    public final Continuation delegate;
    private boolean resumed;
    private boolean suspended;
    private Object result;

    public CancellableContinuationImpl(Continuation delegate) {
        this.delegate = delegate;
    }

    // Waits in a channel cell from now on, so the caller's job may cancel the wait.
    public final void invokeOnCancellation(Payload segment, int index) {
        Job job = (Job) delegate.getContext().getEncoder(JobKey.KEY);
        if (job != null && !isResumed()) {
            job.addNode(this, true);
        }
    }

    /**
     * Resumes with value (or a ClosedFailure); false when already resumed, so a sender knows its
     * element did not arrive.
     */
    public final boolean tryResume(Object value) {
        boolean waiting;
        synchronized (this) {
            if (resumed) {
                return false;
            }
            resumed = true;
            result = value;
            waiting = suspended;
        }
        if (owner != null) {
            remove();
        }
        if (waiting) {
            delegate.resumeWith(value);
        }
        return true;
    }

    private synchronized boolean isResumed() {
        return resumed;
    }

    public final void resume(Object value, Object onCancellation) {
        tryResume(value);
    }

    // No continuation is reused (CancellableContinuations.create), so no claim is given back.
    public final void releaseClaimedReusableContinuation() {
    }

    public final Object getResult() {
        synchronized (this) {
            if (!resumed) {
                suspended = true;
                return CoroutineSuspension.COROUTINE_SUSPENDED;
            }
        }
        ThemeColors.throwOnFailure(result);
        return result;
    }

    @Override
    public boolean tryCancel(Throwable cause) {
        return tryResume(new ClosedFailure(cause != null ? cause : new CancellationException("Continuation was cancelled")));
    }

    @Override
    public void invokeCancel(Throwable cause) {
        tryCancel(cause);
    }
}
