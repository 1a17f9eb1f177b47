/*
 * Tests parent–child cancellation and completion for tasks that become children by being built on
 * another task's context. One test cancels a parent and checks that its descendants cancel and
 * that it completes exceptionally. Another checks that a parent's own result is published only
 * after all its children finish. The last checks that a child's failure becomes the parent's root
 * cause and cancels the siblings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import org.junit.Test;

public class JobCancellationTest {
    /**
     * Stores what the completion callbacks receive, so the tests can see whether a task ended with
     * a value or was cancelled, and with which cause.
     */
    static final class Task extends ResumableTask {
        Object value;
        Throwable failure;

        Task(ObjectCodec context) {
            super(context, true);
        }

        @Override
        public void onSuccess(Object obj) {
            value = obj;
        }

        @Override
        public void onCancelling(Throwable th, boolean handled) {
            failure = th;
        }
    }

    /**
     * Works only while the job is cancelling, because the cast expects the state to be a
     * BlockAction that carries the root cause.
     */
    private static Throwable cause(Job job) {
        return ((BlockAction) job.getState()).rootCause;
    }

    @Test
    public void cancellingParentReachesChildrenAndCompletesThemExceptionally() {
        Task parent = new Task(EmptyCoroutineContext.INSTANCE);
        Task child = new Task(parent.getContext());
        Task grandChild = new Task(child.getContext());

        // A null cause still cancels the whole tree; each descendant's root cause becomes a
        // CancellationException.
        parent.cancel(null);

        assertTrue(cause(child) instanceof CancellationException);
        assertTrue(cause(grandChild) instanceof CancellationException);
        // Children are resumed bottom-up. The parent's resume only completes it, exceptionally,
        // because the children have already finished, and onSuccess is never called.
        grandChild.resumeWith(UnitValue.INSTANCE);
        child.resumeWith(UnitValue.INSTANCE);
        parent.resumeWith(UnitValue.INSTANCE);
        assertTrue(grandChild.failure instanceof CancellationException);
        assertTrue(parent.getState() instanceof CompletedWithException);
        assertNull(parent.value);
    }

    @Test
    public void parentCompletesOnlyAfterItsChildren() {
        Task parent = new Task(EmptyCoroutineContext.INSTANCE);
        Task first = new Task(parent.getContext());
        Task second = new Task(parent.getContext());

        parent.resumeWith("parent");
        first.resumeWith("first");
        // The parent has resumed, but one child is still running, so its value stays unpublished.
        assertNull(parent.value);
        second.resumeWith("second");

        assertEquals("parent", parent.value);
        assertSame("parent", parent.getState());
    }

    @Test
    public void childFailureCancelsParentAndSiblings() {
        Task parent = new Task(EmptyCoroutineContext.INSTANCE);
        Task failing = new Task(parent.getContext());
        Task sibling = new Task(parent.getContext());
        IOException error = new IOException("disk");

        parent.resumeWith("parent");
        // The wrapped IOException, not a CancellationException, becomes the parent's root cause;
        // the sibling is cancelled with a CancellationException.
        failing.resumeWith(new ClosedFailure(error));

        assertSame(error, cause(parent));
        assertTrue(cause(sibling) instanceof CancellationException);
        // A late value from the cancelled sibling does not clear the failure; onCancelling and the
        // final state both carry the original IOException.
        sibling.resumeWith("late");
        assertSame(error, parent.failure);
        assertSame(error, ((CompletedWithException) parent.getState()).cause);
    }
}
