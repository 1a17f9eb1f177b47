/*
 * Reads a buffered channel one claimed cell index at a time, first asking the channel for the
 * cell's element without a waiter. When nothing is ready, hasNext creates a cancellable
 * continuation, stores it in the continuation field and asks again with this iterator as waiter.
 * It then settles that continuation with TRUE, FALSE or a ClosedFailure, or leaves it pending. The
 * result field carries the fetched element, or CLOSED, out of hasNext, and onChanged ties
 * cancellation of the pending continuation to the cell it waits on.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class BufferedChannelIterator implements Listener {
    /**
     * Set only while hasNext waits on a cell, and cleared before the continuation is resumed with
     * an element or on close, so a later onChanged call does nothing.
     */
    public CancellableContinuationImpl continuation;
    public final BufferedChannel channel;
    /**
     * Starts as NO_RESULT; hasNext leaves the fetched element here when it answers TRUE, and
     * CLOSED when the channel reported closed.
     */
    public Object result;

    public BufferedChannelIterator(BufferedChannel channel) {
        this.channel = channel;
        result = ChannelConstants.NO_RESULT;
    }

    @Override
    public final void onChanged(Payload node, int idx) {
        CancellableContinuationImpl continuation = this.continuation;
        if (continuation != null) {
            continuation.invokeOnCancellation(node, idx);
        }
    }

    /**
     * Returns TRUE with the value in result, FALSE on a clean close, throws the close cause, or
     * suspends and returns what cont.getResult() yields.
     */
    public final Object hasNext(Continuation completion) {
        try {
            AtomicReferenceFieldUpdater segmentUpdater = BufferedChannel.q;
            BufferedChannel channel = this.channel;
            // Cursor that starts at the segment held in q and moves forward as later segments are
            // reached.
            ChannelSegment segment = (ChannelSegment) segmentUpdater.get(channel);
            while (true) {
                // Checked before every claim: when s reports true for the current value of l, the
                // iterator records CLOSED and throws what n returns, or answers FALSE when that is
                // null.
                if (channel.s(true, BufferedChannel.l.get(channel))) {
                    result = ChannelConstants.CLOSED;
                    Throwable ex = channel.n();
                    if (ex != null) {
                        int recovery = ExceptionHelper.recoveryFlag;
                        throw ex;
                    }
                    return Boolean.FALSE;
                }
                // getAndIncrement claims a fresh index on every pass, so a retry never reuses a
                // cell; with 32 cells per segment, for example, index 70 gives segment 2, cell 6.
                long index = BufferedChannel.m.getAndIncrement(channel);
                long segmentSize = ChannelConstants.CELLS_PER_SEGMENT;
                long segmentId = index / segmentSize;
                int cellIdx = (int) (index % segmentSize);
                ChannelSegment cellSegment;
                if (segment.id != segmentId) {
                    cellSegment = channel.l(segmentId, segment);
                    if (cellSegment == null) {
                        continue;
                    }
                } else {
                    cellSegment = segment;
                }
                // The first attempt passes no waiter; a SUSPENDED answer here falls through to the
                // unreachable branch below.
                Object cellResult = channel.A(cellSegment, cellIdx, index, null);
                Marker suspended = ChannelConstants.SUSPENDED;
                if (cellResult != suspended) {
                    Marker retry = ChannelConstants.RETRY;
                    if (cellResult == retry) {
                        // cleanPrev runs on a retried segment only when the index is below what
                        // q() returns; either way the cursor moves to this segment.
                        if (index < channel.q()) {
                            cellSegment.cleanPrev();
                        }
                        segment = cellSegment;
                        continue;
                    }
                    if (cellResult == ChannelConstants.SUSPENDED_NO_WAITER) {
                        // The continuation is published in the field before the second attempt,
                        // because that attempt passes this iterator as waiter.
                        CancellableContinuationImpl cont = CancellableContinuations.create(ContinuationIntercepts.intercept(completion));
                        waiting: {
                            try {
                                this.continuation = cont;
                                Object suspendResult = channel.A(cellSegment, cellIdx, index, this);
                                if (suspendResult == suspended) {
                                    // Still pending: onChanged links cancellation of the
                                    // continuation to this cell, and it is not resumed here.
                                    onChanged(cellSegment, cellIdx);
                                } else {
                                    if (suspendResult == retry) {
                                        if (index < channel.q()) {
                                            cellSegment.cleanPrev();
                                        }
                                        ChannelSegment retrySegment = (ChannelSegment) BufferedChannel.q.get(channel);
                                        // Repeats the claim loop, now passing this iterator as
                                        // waiter on every attempt, since the continuation already
                                        // exists.
                                        while (true) {
                                            if (channel.s(true, BufferedChannel.l.get(channel))) {
                                                CancellableContinuationImpl closedCont = this.continuation;
                                                // On close the field is cleared before resuming, and
                                                // the close cause travels wrapped in ClosedFailure
                                                // instead of being thrown.
                                                this.continuation = null;
                                                result = ChannelConstants.CLOSED;
                                                Throwable ex = channel.n();
                                                if (ex == null) {
                                                    closedCont.tryResume(Boolean.FALSE);
                                                    break waiting;
                                                }
                                                closedCont.tryResume(new ClosedFailure(ex));
                                                break waiting;
                                            }
                                            long nextIndex = BufferedChannel.m.getAndIncrement(channel);
                                            long nextSegmentSize = ChannelConstants.CELLS_PER_SEGMENT;
                                            long nextSegmentId = nextIndex / nextSegmentSize;
                                            int nextCellIdx = (int) (nextIndex % nextSegmentSize);
                                            ChannelSegment nextSegment;
                                            if (retrySegment.id != nextSegmentId) {
                                                nextSegment = channel.l(nextSegmentId, retrySegment);
                                                if (nextSegment == null) {
                                                    continue;
                                                }
                                            } else {
                                                nextSegment = retrySegment;
                                            }
                                            Object nextResult = channel.A(nextSegment, nextCellIdx, nextIndex, this);
                                            if (nextResult == ChannelConstants.SUSPENDED) {
                                                onChanged(nextSegment, nextCellIdx);
                                                break waiting;
                                            }
                                            if (nextResult == ChannelConstants.RETRY) {
                                                if (nextIndex < channel.q()) {
                                                    nextSegment.cleanPrev();
                                                }
                                                retrySegment = nextSegment;
                                                continue;
                                            }
                                            if (nextResult == ChannelConstants.SUSPENDED_NO_WAITER) {
                                                throw new IllegalStateException("unexpected");
                                            }
                                            // An element arrived: it goes to result, the field is
                                            // cleared, and the break falls through to resume the
                                            // continuation with TRUE.
                                            nextSegment.cleanPrev();
                                            result = nextResult;
                                            this.continuation = null;
                                            break;
                                        }
                                    } else {
                                        cellSegment.cleanPrev();
                                        result = suspendResult;
                                        this.continuation = null;
                                    }
                                    cont.resume(Boolean.TRUE, null);
                                }
                            } catch (Throwable e) {
                                // Any failure while waiting releases the claim before the throwable
                                // leaves.
                                cont.releaseClaimedReusableContinuation();
                                throw e;
                            }
                        }
                        return cont.getResult();
                    }
                    // An element found without waiting answers TRUE at once, and no continuation
                    // is created.
                    cellSegment.cleanPrev();
                    result = cellResult;
                    return Boolean.TRUE;
                }
                MultiRoleComponent.throwIllegalState("unreachable");
                return null;
            }
        } catch (Throwable thrown) {
            // Every throwable, the close cause included, leaves unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at runtime and the original throwable is rethrown
        // unchanged.
        throw (T) thrown;
    }
}
