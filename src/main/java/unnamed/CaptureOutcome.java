/*
 * Holds an immutable pair of an optional error and a cancelled flag. Two shared instances, one for
 * success and one for cancellation, are built once when the class loads.
 */
package unnamed;

public final class CaptureOutcome
{
    public static CaptureOutcome successResult;
    public static CaptureOutcome cancelledResult;
    public final boolean cancelled;
    public final Throwable error;
    
    static {
        // With the flag set, both shared fields stay null, so any caller reading them has to build
        // its own CaptureOutcome.
        if (BuildFlags.disableSharedOutcomes) {
            CaptureOutcome.successResult = null;
            CaptureOutcome.cancelledResult = null;
        }
        else {
            CaptureOutcome.successResult = new CaptureOutcome(null, false);
            CaptureOutcome.cancelledResult = new CaptureOutcome(null, true);
        }
    }
    
    public CaptureOutcome(final Throwable error, final boolean cancelled) {
        this.cancelled = cancelled;
        this.error = error;
    }
}
