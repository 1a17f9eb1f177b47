package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;

/**
 * A future completed once, by set, setException or cancel. value is null while pending, a
 * ListenerRunnable while it waits for another future, and then the result: the value itself,
 * EmptySentinel.EMPTY_INSTANCE for null, a FailureHolder or a CaptureOutcome (cancelled).
 * Listeners run once, in the order they were added, when it completes.
 */
public abstract class AtomicHolder implements ListenableFuture {
    public static final AtomicReferenceFieldUpdater valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, Object.class, "value");
    public static final BitWriters atomicHelper = new AtomicUpdaterHelper(
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, WaiterNode.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, ExecutionEntry.class, "listeners"),
            valueUpdater);
    public static final LazyLogger logger = new LazyLogger(AtomicHolder.class);

    public volatile Object value;
    public volatile ExecutionEntry listeners;
    public volatile WaiterNode waiters;

    public boolean set(Object result) {
        if (atomicHelper.casValue(this, null, result == null ? EmptySentinel.EMPTY_INSTANCE : result)) {
            complete(this);
            return true;
        }
        return false;
    }

    public boolean setException(Throwable failure) {
        if (atomicHelper.casValue(this, null, new FailureHolder(failure))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object current = this.value;
        while (current == null || current instanceof ListenerRunnable) {
            // An outcome's cancelled flag records the interrupt request; the shared successResult
            // is a cancel without one.
            Object outcome = BuildFlags.disableSharedOutcomes
                    ? new CaptureOutcome(new CancellationException("Future.cancel() was called."), mayInterruptIfRunning)
                    : (mayInterruptIfRunning ? CaptureOutcome.cancelledResult : CaptureOutcome.successResult);
            if (atomicHelper.casValue(this, current, outcome)) {
                complete(this);
                // The future this one was waiting for is cancelled with it.
                if (current instanceof ListenerRunnable) {
                    ((ListenerRunnable) current).future.cancel(mayInterruptIfRunning);
                }
                return true;
            }
            current = this.value;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return this.value instanceof CaptureOutcome;
    }

    @Override
    public boolean isDone() {
        Object current = this.value;
        return current != null && !(current instanceof ListenerRunnable);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return getDoneValue(await(false, 0L));
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Object done = await(true, unit.toNanos(timeout));
        if (done == null) {
            throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
        }
        return getDoneValue(done);
    }

    /**
     * Parks the calling thread on the waiters stack until the value is final, or until nanos have
     * passed when timed (then null).
     */
    private Object await(boolean timed, long nanos) throws InterruptedException {
        long deadline = System.nanoTime() + nanos;
        WaiterNode node = null;
        while (true) {
            if (Thread.interrupted()) {
                if (node != null) {
                    atomicHelper.setThread(node, null);
                }
                throw new InterruptedException();
            }
            Object current = this.value;
            if (current != null && !(current instanceof ListenerRunnable)) {
                return current;
            }
            if (node == null) {
                WaiterNode head = this.waiters;
                // EMPTY_WAITER means complete has run, so the next read sees the value.
                if (head != WaiterNode.EMPTY_WAITER) {
                    WaiterNode fresh = new WaiterNode();
                    atomicHelper.setNext(fresh, head);
                    if (atomicHelper.casWaiters(this, head, fresh)) {
                        node = fresh;
                    }
                }
                continue;
            }
            if (timed) {
                long left = deadline - System.nanoTime();
                if (left <= 0L) {
                    atomicHelper.setThread(node, null);
                    return null;
                }
                LockSupport.parkNanos(this, left);
            } else {
                LockSupport.park(this);
            }
        }
    }

    private static Object getDoneValue(Object done) throws ExecutionException {
        if (done instanceof CaptureOutcome) {
            CancellationException cancelled = new CancellationException("Task was cancelled.");
            cancelled.initCause(((CaptureOutcome) done).error);
            throw cancelled;
        }
        if (done instanceof FailureHolder) {
            throw new ExecutionException(((FailureHolder) done).cause);
        }
        return done == EmptySentinel.EMPTY_INSTANCE ? null : done;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        ExecutionEntry head = this.listeners;
        if (head != ExecutionEntry.EMPTY) {
            ExecutionEntry entry = new ExecutionEntry(listener, executor);
            do {
                entry.next = head;
                if (atomicHelper.casListeners(this, head, entry)) {
                    return;
                }
                head = this.listeners;
            } while (head != ExecutionEntry.EMPTY);
        }
        // Already complete: run it now.
        execute(listener, executor);
    }

    /**
     * The final value of future in this class's encoding, waiting for it without being
     * interrupted. A cancellation is copied without the interrupt request.
     */
    public static Object getFutureValue(ListenableFuture future) {
        if (future instanceof GyroSource) {
            Object done = ((AtomicHolder) future).value;
            if (done instanceof CaptureOutcome && ((CaptureOutcome) done).cancelled) {
                Throwable error = ((CaptureOutcome) done).error;
                done = error != null ? new CaptureOutcome(error, false) : CaptureOutcome.successResult;
            }
            return done;
        }
        if (future.isCancelled() && !BuildFlags.disableSharedOutcomes) {
            return CaptureOutcome.successResult;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object result = future.get();
                    return result == null ? EmptySentinel.EMPTY_INSTANCE : result;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new FailureHolder(e.getCause());
        } catch (CancellationException e) {
            return new CaptureOutcome(e, false);
        } catch (Throwable t) {
            return new FailureHolder(t);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs once, after the value became final: wakes the waiting threads, lets the subclass drop
     * its inputs and runs the listeners.
     */
    public static void complete(AtomicHolder future) {
        for (WaiterNode node = atomicHelper.clearWaiters(future); node != null; node = node.next) {
            Thread thread = node.thread;
            if (thread != null) {
                node.thread = null;
                LockSupport.unpark(thread);
            }
        }
        future.releaseInputs();
        // The stack holds the newest listener first; reverse it to run them in the order added.
        ExecutionEntry head = atomicHelper.clearListeners(future);
        ExecutionEntry reversed = null;
        while (head != null) {
            ExecutionEntry next = head.next;
            head.next = reversed;
            reversed = head;
            head = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            execute(reversed.runnable, reversed.executor);
        }
    }

    private static void execute(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // One failing listener must not keep the others from running.
            logger.getLogger().log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }

    /**
     * Called once on completion, before the listeners run.
     */
    public void releaseInputs() {
    }

    /**
     * What a pending future waits on, for toString; null when there is nothing to say.
     */
    public String describeInputs() {
        return null;
    }

    @Override
    public String toString() {
        Object current = this.value;
        String status;
        if (current instanceof CaptureOutcome) {
            status = "CANCELLED";
        } else if (current instanceof FailureHolder) {
            status = "FAILURE, cause=[" + ((FailureHolder) current).cause + "]";
        } else if (isDone()) {
            status = "SUCCESS";
        } else {
            status = "PENDING, info=[" + describeInputs() + "]";
        }
        return super.toString() + "[status=" + status + "]";
    }
}
