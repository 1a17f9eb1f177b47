package unnamed;

/**
 * The app's tag in the system trace (Trace.TRACE_TAG_APP); sections go to android.os.Trace.
 */
public final class TraceHelper {
    public static final int traceFlag = 1 << 12;
}
