package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds at most one waiting continuation and the last received value; result starts as NO_RESULT
 * and becomes CLOSED once the close check holds.
 */
public final class oc implements Listener {
    public ld continuation;
    public final BufferedChannel channel;
    public Object result;

    public oc(BufferedChannel channel) {
        this.channel = channel;
        result = ChannelConstants.NO_RESULT;
    }

    /**
     * A null continuation means nothing is waiting, so the change is ignored.
     */
    @Override
    public final void onChanged(Payload node, int idx) {
        ld continuation = this.continuation;
        if (continuation != null) {
            continuation.a(node, idx);
        }
    }

    /**
     * Returns TRUE with the value in result, FALSE on a clean close, throws the close cause, or
     * suspends and returns what cont.t() yields.
     */
    public final Object hasNext(Continuation completion) {
        try {
            AtomicReferenceFieldUpdater segmentUpdater = BufferedChannel.q;
            BufferedChannel channel = this.channel;
            ie segment = (ie) segmentUpdater.get(channel);
            while (true) {
                // Checked before every index claim, so no index is taken after the check holds.
                if (channel.s(true, BufferedChannel.l.get(channel))) {
                    result = ChannelConstants.CLOSED;
                    Throwable ex = channel.n();
                    if (ex != null) {
                        int recovery = ExceptionHelper.recoveryFlag;
                        throw ex;
                    }
                    return Boolean.FALSE;
                }
                // getAndIncrement gives each call its own index; index = segmentId *
                // CELLS_PER_SEGMENT + cellIdx.
                long index = BufferedChannel.m.getAndIncrement(channel);
                long segmentSize = ChannelConstants.CELLS_PER_SEGMENT;
                long segmentId = index / segmentSize;
                int cellIdx = (int) (index % segmentSize);
                ie cellSegment;
                if (segment.m != segmentId) {
                    cellSegment = channel.l(segmentId, segment);
                    // A null segment drops this index; the loop claims a new one.
                    if (cellSegment == null) {
                        continue;
                    }
                } else {
                    cellSegment = segment;
                }
                Object cellResult = channel.A(cellSegment, cellIdx, index, null);
                Marker suspended = ChannelConstants.SUSPENDED;
                // A first attempt with no waiter must never return SUSPENDED; that case falls
                // through to the unreachable throw.
                if (cellResult != suspended) {
                    Marker retry = ChannelConstants.RETRY;
                    // RETRY keeps the found segment as the new start and claims the next index.
                    if (cellResult == retry) {
                        if (index < channel.q()) {
                            cellSegment.a();
                        }
                        segment = cellSegment;
                        continue;
                    }
                    // The waiter is stored before the second attempt so onChanged can reach it
                    // during that call.
                    if (cellResult == ChannelConstants.SUSPENDED_NO_WAITER) {
                        ld cont = hz0.i(ContinuationIntercepts.intercept(completion));
                        waiting: {
                            try {
                                this.continuation = cont;
                                Object suspendResult = channel.A(cellSegment, cellIdx, index, this);
                                if (suspendResult == suspended) {
                                    onChanged(cellSegment, cellIdx);
                                } else {
                                    if (suspendResult == retry) {
                                        if (index < channel.q()) {
                                            cellSegment.a();
                                        }
                                        ie retrySegment = (ie) BufferedChannel.q.get(channel);
                                        // Same claim loop as above but with this as waiter, so
                                        // SUSPENDED_NO_WAITER can no longer occur and is thrown.
                                        while (true) {
                                            if (channel.s(true, BufferedChannel.l.get(channel))) {
                                                ld closedCont = this.continuation;
                                                // Cleared before resuming so a later onChanged
                                                // cannot reach a finished continuation.
                                                this.continuation = null;
                                                result = ChannelConstants.CLOSED;
                                                Throwable ex = channel.n();
                                                if (ex == null) {
                                                    closedCont.f(Boolean.FALSE);
                                                    break waiting;
                                                }
                                                closedCont.f(new ClosedFailure(ex));
                                                break waiting;
                                            }
                                            long nextIndex = BufferedChannel.m.getAndIncrement(channel);
                                            long nextSegmentSize = ChannelConstants.CELLS_PER_SEGMENT;
                                            long nextSegmentId = nextIndex / nextSegmentSize;
                                            int nextCellIdx = (int) (nextIndex % nextSegmentSize);
                                            ie nextSegment;
                                            if (retrySegment.m != nextSegmentId) {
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
                                                    nextSegment.a();
                                                }
                                                retrySegment = nextSegment;
                                                continue;
                                            }
                                            if (nextResult == ChannelConstants.SUSPENDED_NO_WAITER) {
                                                throw new IllegalStateException("unexpected");
                                            }
                                            nextSegment.a();
                                            result = nextResult;
                                            this.continuation = null;
                                            break;
                                        }
                                    } else {
                                        cellSegment.a();
                                        result = suspendResult;
                                        this.continuation = null;
                                    }
                                    // Reached only when a value arrived without suspending; the
                                    // closed paths skip it via break waiting.
                                    cont.B(Boolean.TRUE, null);
                                }
                            } catch (Throwable e) {
                                // Any failure while waiting calls cont.A() before the throwable
                                // leaves.
                                cont.A();
                                throw e;
                            }
                        }
                        return cont.t();
                    }
                    cellSegment.a();
                    result = cellResult;
                    return Boolean.TRUE;
                }
                MultiRoleComponent.throwIllegalState("unreachable");
                return null;
            }
        } catch (Throwable thrown) {
            // Lets the checked close cause thrown above leave without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
