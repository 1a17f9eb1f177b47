package unnamed;

/**
 * A completion handler: called with the job's cause, null when it completed normally.
 */
public interface ContinuationCallback {
    void invoke(Throwable cause);
}
