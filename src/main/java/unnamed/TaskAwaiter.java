/*
 * Blocks the caller until an Event settles or a timeout passes, then turns the event's state into
 * a normal return or an exception. A listener built around a latch and the shared single-thread
 * executor is attached to the event. After a bounded wait, the event's flags are read in a fixed
 * order.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter
{
    public static final ExecutorService backgroundExecutor;
    
    static {
        final AtomicLong atomicLong = new AtomicLong(1L);
        // One core and one maximum thread over an unbounded queue, so continuations run one at a
        // time in submission order. Tasks are rejected only after shutdown, and DiscardPolicy then
        // drops them without an exception.
        backgroundExecutor = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactoryImpl(atomicLong), new ThreadPoolExecutor.DiscardPolicy()));
        // The executor is handed to a runnable on a JVM shutdown hook thread, which runs when the
        // process exits.
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorRunnable(1, TaskAwaiter.backgroundExecutor), "Crashlytics Shutdown Hook for " + "awaitEvenIfOnMainThread task continuation executor"));
    }
    
    public static void await(final Event event) throws InterruptedException, TimeoutException {
        final CountDownLatch latch = new CountDownLatch(1);
        final Task3 task3 = new Task3(9, latch);
        final ExecutorService backgroundExecutor = TaskAwaiter.backgroundExecutor;
        final Event event2 = new Event();
        event.listeners.add(new TaskResultForwarder(backgroundExecutor, task3, event2, 0));
        event.notifyListeners();
        // The main thread waits at most 3000 ms and other threads at most 4000 ms. Whether the
        // latch reached zero is ignored, because the event's own state decides the outcome.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3000L, TimeUnit.MILLISECONDS);
        }
        else {
            latch.await(4000L, TimeUnit.MILLISECONDS);
        }
        // Checks run in order: success returns, cancellation throws CancellationException, and
        // failure is wrapped in IllegalStateException. An event still incomplete after the wait
        // ends as TimeoutException.
        if (event.isSuccessful()) {
            event.getResult();
            return;
        }
        if (event.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        if (event.isComplete()) {
            throw new IllegalStateException(event.getException());
        }
        throw new TimeoutException();
    }
}
