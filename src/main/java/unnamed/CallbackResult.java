package unnamed;

/**
 * What a ResultCallback is handed (CrashlyticsLogger takes it as a log record and only checks the
 * log level).
 */
public final class CallbackResult {
}
