/*
 * Ties a future to an input future and a scheduled timer. describeInputs names the input and,
 * while the timer still has delay left, the milliseconds remaining; it returns null when there is
 * no input. releaseInputs cancels the input only when the stored value is a CaptureOutcome,
 * interrupting only if that outcome is cancelled. It then cancels any timer without interrupting
 * and drops both references.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture extends ChainedFuture {
    public ListenableFuture inputFuture;
    public ScheduledFuture timer;

    @Override
    public final String describeInputs() {
        ListenableFuture listenableFuture = this.inputFuture;
        Delayed scheduledFuture = this.timer;
        if (listenableFuture != null) {
            String concat = MathUtils2.concat("inputFuture=[", listenableFuture.toString(), "]");
            if (scheduledFuture != null) {
                long delay = scheduledFuture.getDelay(TimeUnit.MILLISECONDS);
                // A due or overdue timer (delay 0 or below) adds nothing; 250 ms left appends ",
                // remaining delay=[250 ms]".
                if (delay > 0) {
                    return concat + ", remaining delay=[" + delay + " ms]";
                }
            }
            return concat;
        }
        return null;
    }

    @Override
    public final void releaseInputs() {
        Future future = this.inputFuture;
        if ((future != null) & (this.value instanceof CaptureOutcome)) {
            Object obj = this.value;
            future.cancel((obj instanceof CaptureOutcome) && ((CaptureOutcome) obj).cancelled);
        }
        Future future2 = this.timer;
        if (future2 != null) {
            future2.cancel(false);
        }
        // Cleared so a second call finds nothing to cancel.
        this.inputFuture = null;
        this.timer = null;
    }
}
