package unnamed;

/**
 * A crash report's process exit part (SessionReport.appExitInfo); reports are compared and printed with it.
 */
public final class AppExitInfo {
}
