/*
 * Tests a buffered channel fed by a producer job and read through an iterator. The iterator's
 * hasNext either answers at once, leaving the element in result, or returns COROUTINE_SUSPENDED
 * and later resumes the Continuation it was given. The tests cover delivery order, receivers
 * waiting for an element, a waiter whose job is cancelled, closing when the producer completes,
 * and cancelling the producer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CancellationException;
import org.junit.Test;

public class ChannelTest {
    /**
     * Continuation that only stores the value it is resumed with; its context decides which job's
     * cancellation can reach it.
     */
    static final class Receiver implements Continuation {
        final ObjectCodec context;
        Object result;

        Receiver(ObjectCodec context) {
            this.context = context;
        }

        @Override
        public ObjectCodec getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void elementsArriveInOrderAndAClosedChannelRefusesSends() {
        BufferedChannel channel = new BufferedChannel();
        CoroutineJobImpl producer = new CoroutineJobImpl(EmptyCoroutineContext.INSTANCE, channel);
        BufferedChannelIterator iterator = new BufferedChannelIterator(channel);
        Receiver receiver = new Receiver(EmptyCoroutineContext.INSTANCE);
        // All 40 sends go into the buffer before anything is received, so a send does not wait for
        // a receiver.
        for (int i = 0; i < 40; i++) {
            producer.send(null, i);
        }
        for (int i = 0; i < 40; i++) {
            assertEquals(Boolean.TRUE, iterator.hasNext(receiver));
            assertEquals(i, iterator.result);
        }

        // A receiver that came first waits and gets the next element.
        assertSame(CoroutineSuspension.COROUTINE_SUSPENDED, iterator.hasNext(receiver));
        producer.send(null, "late");
        // The send resumes the waiting receiver with TRUE before it returns, so the result can be
        // checked straight after.
        assertEquals(Boolean.TRUE, receiver.result);
        assertEquals("late", iterator.result);

        // A receiver whose job is cancelled while waiting is passed over.
        CoroutineJobImpl job = new CoroutineJobImpl(EmptyCoroutineContext.INSTANCE, new BufferedChannel());
        // This waiter's context belongs to another job, so cancelling that job resumes it with a
        // ClosedFailure, and the element sent next goes to the following waiter instead.
        Receiver cancelled = new Receiver(job.getContext());
        assertSame(CoroutineSuspension.COROUTINE_SUSPENDED, new BufferedChannelIterator(channel).hasNext(cancelled));
        job.cancel(null);
        assertTrue(((ClosedFailure) cancelled.result).exception instanceof CancellationException);
        producer.send(null, "kept");
        assertEquals(Boolean.TRUE, iterator.hasNext(receiver));
        assertEquals("kept", iterator.result);

        // The producer's end closes the channel: the waiting receiver hears it, sends fail.
        receiver.result = null;
        assertSame(CoroutineSuspension.COROUTINE_SUSPENDED, iterator.hasNext(receiver));
        // Resuming the producer with Unit completes it, which closes the channel: the waiter gets
        // FALSE, later hasNext calls answer FALSE, and a send throws IllegalStateException.
        producer.resumeWith(UnitValue.INSTANCE);
        assertEquals(Boolean.FALSE, receiver.result);
        assertEquals(Boolean.FALSE, iterator.hasNext(receiver));
        assertThrows(IllegalStateException.class, () -> producer.send(null, "refused"));
    }

    @Test
    public void cancellingTheProducerFailsItsWaitingReceiver() {
        BufferedChannel channel = new BufferedChannel();
        CoroutineJobImpl producer = new CoroutineJobImpl(EmptyCoroutineContext.INSTANCE, channel);
        producer.send(null, "dropped");
        BufferedChannelIterator iterator = new BufferedChannelIterator(channel);
        Receiver receiver = new Receiver(EmptyCoroutineContext.INSTANCE);

        producer.cancel(null);

        // Even with "dropped" still in the buffer, the iterator throws CancellationException and
        // does not hand the element over.
        assertThrows(CancellationException.class, () -> iterator.hasNext(receiver));
    }
}
