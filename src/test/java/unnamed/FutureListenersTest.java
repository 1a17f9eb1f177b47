/*
 * Tests TimeoutFuture's listeners, cancellation, and completion through a ListenerRunnable.
 * Listeners run on DirectExecutor2, which the tests rely on to run them before the call that
 * triggers them returns, so events can be checked straight away.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class FutureListenersTest {
    private final List<String> events = new ArrayList<>();
    private final DirectExecutor2 direct = new DirectExecutor2();

    @Test
    public void listenersRunOnceInOrderAndLateOnesAtOnce() throws Exception {
        TimeoutFuture future = new TimeoutFuture();
        future.addListener(() -> events.add("first"), direct);
        future.addListener(() -> events.add("second"), direct);
        assertTrue(events.isEmpty());
        // Only the first completion counts: setException returns true, a later set returns false,
        // and get then throws ExecutionException wrapping "boom".
        assertTrue(future.setException(new IllegalStateException("boom")));
        assertFalse(future.set("late"));
        // A listener added after completion runs right away, which is why "late" comes third in
        // the list.
        future.addListener(() -> events.add("late"), direct);
        assertEquals(List.of("first", "second", "late"), events);
        try {
            future.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("boom", e.getCause().getMessage());
        }
    }

    @Test
    public void cancellingATimeoutFutureCancelsItsInputAndTimer() throws Exception {
        ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
        try {
            TimeoutFuture input = new TimeoutFuture();
            TimeoutFuture future = new TimeoutFuture();
            future.inputFuture = input;
            ScheduledFuture timer = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
            future.timer = timer;
            assertTrue(future.toString().contains("inputFuture=["));
            future.addListener(() -> events.add("done"), direct);
            // cancel(true) runs the listeners and also cancels the stored input future and timer,
            // which would otherwise still be pending.
            assertTrue(future.cancel(true));
            assertEquals(List.of("done"), events);
            assertTrue(input.isCancelled());
            assertTrue(timer.isCancelled());
            try {
                // The future is already cancelled, so even a 1 ms timed get throws
                // CancellationException and not TimeoutException.
                future.get(1, TimeUnit.MILLISECONDS);
                fail();
            } catch (CancellationException expected) {
            }
        } finally {
            scheduler.shutdownNow();
        }
    }

    @Test
    public void listenerRunnableCompletesTheWaitingFutureWithTheInputsResult() throws Exception {
        TimeoutFuture input = new TimeoutFuture();
        TimeoutFuture future = new TimeoutFuture();
        ListenerRunnable link = new ListenerRunnable(future, input);
        // compareAndSet succeeds only while the value is still null; holding the link, the future
        // counts as not done until the input completes.
        assertTrue(AtomicHolder.valueUpdater.compareAndSet(future, null, link));
        future.addListener(() -> events.add("done"), direct);
        input.addListener(link, direct);
        assertFalse(future.isDone());
        Object[] got = new Object[1];
        Thread waiter = new Thread(() -> {
            try {
                got[0] = future.get();
            } catch (Exception e) {
                got[0] = e;
            }
        });
        waiter.start();
        // Waits until the thread is parked inside get, so set has to wake a blocked waiter; the
        // isAlive check stops the loop if the thread ends early.
        while (waiter.getState() != Thread.State.WAITING && waiter.isAlive()) {
            Thread.sleep(1);
        }
        input.set("value");
        // The 5-second timeout stops a missed wake-up from hanging the test; if that happens,
        // got[0] stays null and the next assert fails.
        waiter.join(5000);
        assertEquals("value", got[0]);
        assertEquals("value", future.get());
        assertEquals(List.of("done"), events);
    }
}
