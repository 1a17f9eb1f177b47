package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A channel without a capacity limit, so send never waits. Senders and receivers each take the
 * next index of their own counter, and index k's element goes to index k's receiver through cell
 * k: the element waits there for the receiver, or the receiver waits there for the element. The
 * cells sit in linked segments. Cell changes hold the channel's lock; the close state sits
 * in the top bits of the senders counter.
 */
public final class BufferedChannel {
    public static final AtomicLongFieldUpdater l = AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater m = AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "receivers");
    public static final AtomicReferenceFieldUpdater q = AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, ChannelSegment.class, "receiveSegment");
    private static final long CLOSED_BIT = 1L << 62;
    private static final long CANCELLED_BIT = 1L << 61;
    private static final long COUNTER_MASK = CANCELLED_BIT - 1;

    private volatile long sendersAndCloseStatus;
    private volatile long receivers;
    private volatile ChannelSegment receiveSegment;
    private ChannelSegment sendSegment;
    private volatile Throwable closeCause;

    public BufferedChannel() {
        receiveSegment = sendSegment = new ChannelSegment(0);
    }

    /**
     * Whether the channel is closed for sending, or with forReceive for receiving: that is when it
     * was cancelled, or closed and every element sent before has been claimed.
     */
    public final boolean s(boolean forReceive, long status) {
        if ((status & CLOSED_BIT) == 0) {
            return false;
        }
        return !forReceive || (status & CANCELLED_BIT) != 0 || m.get(this) >= (status & COUNTER_MASK);
    }

    public final Throwable n() {
        return closeCause;
    }

    public final long q() {
        return l.get(this) & COUNTER_MASK;
    }

    /**
     * The segment of the given id, walking on from start and adding segments as needed; null when
     * start is already past it. Receivers start from receiveSegment, which moves on with them.
     */
    public final ChannelSegment l(long id, ChannelSegment start) {
        synchronized (this) {
            ChannelSegment segment = find(start, id);
            if (segment != null && segment.id > receiveSegment.id) {
                receiveSegment = segment;
            }
            return segment;
        }
    }

    private static ChannelSegment find(ChannelSegment segment, long id) {
        if (id < segment.id) {
            return null;
        }
        while (segment.id < id) {
            if (segment.next == null) {
                segment.next = new ChannelSegment(segment.id + 1);
            }
            segment = segment.next;
        }
        return segment;
    }

    /**
     * Receive attempt for index in cell i: the element, else SUSPENDED_NO_WAITER without a waiter
     * or SUSPENDED once waiter waits in the cell; RETRY when the index brings nothing (closed or
     * cancelled channel), so the receiver checks the close state and takes a new index.
     */
    public final Object A(ChannelSegment segment, int i, long index, Object waiter) {
        synchronized (this) {
            long status = l.get(this);
            if ((status & CANCELLED_BIT) != 0) {
                return ChannelConstants.RETRY;
            }
            Object cell = segment.cells[i];
            if (cell != null) {
                segment.cells[i] = null;
                return cell == ChannelConstants.NULL_ELEMENT ? null : cell;
            }
            if ((status & CLOSED_BIT) != 0 || index < (status & COUNTER_MASK)) {
                return ChannelConstants.RETRY;
            }
            if (waiter == null) {
                return ChannelConstants.SUSPENDED_NO_WAITER;
            }
            segment.cells[i] = waiter;
            return ChannelConstants.SUSPENDED;
        }
    }

    /**
     * Puts element into the next cell, or hands it to the receiver waiting there. A receiver
     * cancelled meanwhile is passed over for the next cell. Throws once the channel is closed.
     */
    public final Object send(Continuation2 continuation, Object element) {
        while (true) {
            BufferedChannelIterator waiter;
            synchronized (this) {
                long status = l.get(this);
                if ((status & CLOSED_BIT) != 0) {
                    Throwable cause = closeCause;
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException("Channel was closed", cause);
                }
                long index = status & COUNTER_MASK;
                l.set(this, status + 1);
                ChannelSegment segment = find(sendSegment, index / ChannelConstants.CELLS_PER_SEGMENT);
                sendSegment = segment;
                int i = (int) (index % ChannelConstants.CELLS_PER_SEGMENT);
                if (segment.cells[i] == null) {
                    segment.cells[i] = element == null ? ChannelConstants.NULL_ELEMENT : element;
                    return UnitValue.INSTANCE;
                }
                waiter = (BufferedChannelIterator) segment.cells[i];
                segment.cells[i] = null;
            }
            CancellableContinuationImpl cont = waiter.continuation;
            waiter.continuation = null;
            waiter.result = element;
            if (cont.tryResume(Boolean.TRUE)) {
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Closes the channel; cancel also drops the elements not yet received. Receivers waiting then
     * get false, or the cause. False when it was closed already.
     */
    public final boolean close(Throwable cause, boolean cancel) {
        ArrayList waiters = new ArrayList();
        synchronized (this) {
            long status = l.get(this);
            if ((status & CLOSED_BIT) == 0) {
                closeCause = cause;
            }
            l.set(this, status | CLOSED_BIT | (cancel ? CANCELLED_BIT : 0));
            if ((status & CLOSED_BIT) != 0) {
                return false;
            }
            // Waiting receivers hold indices no sender has reached, so they sit from sendSegment on.
            for (ChannelSegment segment = sendSegment; segment != null; segment = segment.next) {
                for (int i = 0; i < segment.cells.length; i++) {
                    if (segment.cells[i] instanceof BufferedChannelIterator) {
                        waiters.add(segment.cells[i]);
                        segment.cells[i] = null;
                    }
                }
            }
        }
        for (Object item : waiters) {
            BufferedChannelIterator waiter = (BufferedChannelIterator) item;
            CancellableContinuationImpl cont = waiter.continuation;
            waiter.continuation = null;
            waiter.result = ChannelConstants.CLOSED;
            cont.tryResume(cause == null ? Boolean.FALSE : new ClosedFailure(cause));
        }
        return true;
    }
}
