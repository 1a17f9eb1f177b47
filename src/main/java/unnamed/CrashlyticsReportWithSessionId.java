/*
 * Value holder pairing a session report with its session id and report file. It gives
 * field-by-field equality, a matching hash and a readable string. Only sessionId is checked for
 * null when the object is built.
 */
package unnamed;

import java.io.File;

public final class CrashlyticsReportWithSessionId {
    public final File reportFile;
    public final SessionReport report;
    public final String sessionId;

    public CrashlyticsReportWithSessionId(SessionReport report, String sessionId, File fullReportFile) {
        super();
        this.report = report;
        // A null id is logged, then throw null raises a NullPointerException, so no instance is
        // created without an id.
        if (sessionId == null) {
            ErrorLogger.log("Null sessionId");
            throw null;
        }

        this.sessionId = sessionId;
        this.reportFile = fullReportFile;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        final boolean condition;
        if (o instanceof CrashlyticsReportWithSessionId) {
            var crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) o;
            if (report.equals(crashlyticsReportWithSessionId.report) && sessionId.equals(crashlyticsReportWithSessionId.sessionId) && reportFile.equals(crashlyticsReportWithSessionId.reportFile)) {
                condition = true;
            } else {
                condition = false;
            }
        } else {
            condition = false;
        }
        return condition;
    }

    @Override
    public final int hashCode() {
        int hashCode = report.hashCode();
        // Mixes the three hashes in field order with multiplier 1000003, so instances that equals
        // treats as equal also hash equally.
        hashCode = ((1000003 * (1000003 * (hashCode ^ 1000003) ^ sessionId.hashCode()))) ^ reportFile.hashCode();
        return hashCode;
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + report + ", sessionId=" + sessionId + ", reportFile=" + reportFile + "}";
    }
}
