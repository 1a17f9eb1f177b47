package unnamed;

/**
 * A non-fatal exception to be written into the crash-report session of controller.
 */
public final class NonFatalTask {
    public ReportController controller;
}
