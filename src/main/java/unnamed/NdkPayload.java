package unnamed;

/**
 * A crash report's native crash files part (SessionReport.ndkPayload); reports are compared and printed with it.
 */
public final class NdkPayload {
}
