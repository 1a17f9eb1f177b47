package unnamed;

/**
 * One event of a crash-report session, as it is persisted.
 */
public final class ReportItem {
}
