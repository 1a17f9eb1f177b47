/*
 * A job whose lifecycle drives a BufferedChannel. Successful completion closes the channel with no
 * cause, cancellation closes it with the cancellation cause, and send is forwarded to the channel.
 * The channel is the only state the overrides share.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineJobImpl extends ResumableTask implements CancellableMarker, ChildHandleMarker {
    public final BufferedChannel continuation;

    public CoroutineJobImpl(ObjectCodec objectCodec, BufferedChannel bufferedChannel) {
        super(objectCodec, true);
        this.continuation = bufferedChannel;
    }

    @Override
    public final void onCancelling(Throwable th, boolean z) {
        // The exception goes to BitWriters.handleCoroutineException only when this close call
        // returns false and the flag is false.
        if (!this.continuation.close(th, false) && !z) {
            BitWriters.handleCoroutineException(this.context, th);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.continuation.close(null, false);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        Object state = getState();
        // Cancellation is skipped when the state is a CompletedWithException, or a BlockAction
        // that reports itself finished.
        if (!(state instanceof CompletedWithException) && (!(state instanceof BlockAction) || !((BlockAction) state).isFinished())) {
            // A null cause is replaced by a JobCancellation built from getCancelDescription and
            // this job.
            cancelInternal(cancellationException == null ? new JobCancellation(getCancelDescription(), null, this) : cancellationException);
        }
    }

    @Override
    public final Object send(Continuation2 continuation2, Object obj) {
        return this.continuation.send(continuation2, obj);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The channel is closed with the cause, passing true, before the coroutine itself is
        // cancelled.
        this.continuation.close(cancellationException, true);
        cancelCoroutine(cancellationException);
    }

    @Override
    public final Object prepareResult(Object obj) {
        throw null;
    }
}
