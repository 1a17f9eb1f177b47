package unnamed;

/**
 * A crash report's session part (SessionReport.session); reports are compared and printed with it.
 */
public final class Session {
}
