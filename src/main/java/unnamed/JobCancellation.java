package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The cancellation a job hands its children and handlers.
 */
public final class JobCancellation extends CancellationException {
    public final Job job;

    public JobCancellation(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }
}
