package unnamed;

/**
 * The crash-report controller: the open session and the writer of its events.
 */
public abstract class ReportController {
    public SessionState sessionState;
    public SessionEventWriter eventWriter;

    // Null while no session is open.
    public abstract String currentSessionId();
}
