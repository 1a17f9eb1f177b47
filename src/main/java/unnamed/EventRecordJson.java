package unnamed;

/**
 * Events are written with the same field encoder as reports.
 */
public final class EventRecordJson {
    public static final ReportJson encoder = ReportJson.encoder;
}
