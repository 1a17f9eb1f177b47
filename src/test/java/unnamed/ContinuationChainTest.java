/*
 * Tests SuspendContinuation chains. Each frame runs a Step when it is resumed and passes the
 * Step's return value on to the continuation it wraps, until the value reaches a suspended Caller
 * task. A value or a failure has to arrive at the caller unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ContinuationChainTest {
    /**
     * Root task that records the value it succeeds with, or the throwable it is cancelled with.
     */
    static final class Caller extends ResumableTask {
        Object value;
        Throwable failure;

        Caller() {
            super(EmptyCoroutineContext.INSTANCE, true);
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

    // Re-entered on resume: returns the resumed value with "!", or fails on "bad".
    static final class Step implements ContinuationState {
        @Override
        public Object execute(Object arg, Continuation2 continuation) {
            SuspendContinuation frame = (SuspendContinuation) continuation;
            // Rethrows when the resumed value is a failure; the second test shows that the
            // exception inside a ClosedFailure reaches the caller as the same object.
            ThemeColors.throwOnFailure(frame.result);
            if ("bad".equals(frame.result)) {
                throw new IllegalStateException("bad input");
            }
            return frame.result + "!";
        }
    }

    // Starts the caller's block, which suspends; its frame waits for the chain above to resume it.
    private static Continuation2 suspendedFrame(Caller caller) {
        Continuation2[] frame = new Continuation2[1];
        // The block stores its continuation and suspends, and frame[0] is read as soon as start
        // returns, so start has to run the block before it returns.
        caller.start(2, caller, (receiver, continuation) -> {
            frame[0] = (Continuation2) continuation;
            return CoroutineSuspension.COROUTINE_SUSPENDED;
        });
        return frame[0];
    }

    @Test
    public void resumedFrameHandsItsValueUpTheChainToTheCaller() {
        Caller caller = new Caller();
        SuspendContinuation inner = new SuspendContinuation(new Step(), suspendedFrame(caller));
        // For example, "x" becomes "x!" in the outer step, that value resumes the inner frame and
        // becomes "x!!", and the caller's frame then passes "x!!" to onSuccess.
        new SuspendContinuation(new Step(), inner).resumeWith("x");
        assertEquals("x!!", caller.value);
    }

    @Test
    public void failureInsideTheChainReachesTheCallerAsException() {
        Caller caller = new Caller();
        new SuspendContinuation(new Step(), suspendedFrame(caller)).resumeWith("bad");
        assertEquals("bad input", caller.failure.getMessage());

        Caller second = new Caller();
        RuntimeException error = new RuntimeException("io");
        new SuspendContinuation(new Step(), suspendedFrame(second)).resumeWith(new ClosedFailure(error));
        assertSame(error, second.failure);
    }
}
