/*
 * Holds the fields of one report as an immutable value object. `toBuilder` copies them into a
 * `SessionReportBuilder` for editing. `equals` and `hashCode` cover the same twelve fields, so
 * equal reports hash alike. `sdkVersion`, `gmpAppId`, `installationUuid`, `buildVersion` and
 * `displayVersion` are dereferenced without a null check, so they must be non-null. The other
 * reference fields may be null.
 */
package unnamed;

public final class SessionReport extends Report {
    /**
     * Required: a null here makes `equals` and `hashCode` throw `NullPointerException`.
     */
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    /**
     * May be null, and two nulls compare equal.
     */
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;

    /**
     * Optional nested value. It is null-checked in `equals` and hashes as 0 when absent.
     */
    public final Session session;

    public final NdkPayload ndkPayload;

    public final AppExitInfo appExitInfo;

    public SessionReport(
            String sdkVersion,
            String gmpAppId,
            int platform,
            String installationUuid,
            String firebaseInstallationId,
            String firebaseAuthenticationToken,
            String appQualitySessionId,
            String buildVersion,
            String displayVersion,
            Session session,
            NdkPayload ndkPayload,
            AppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    /**
     * Copies every field as a reference into a fresh builder, so the builder starts as an exact
     * match of this report. Its `setFlags` is set to 1.
     */
    public final SessionReportBuilder toBuilder() {
        SessionReportBuilder builder = new SessionReportBuilder();
        builder.sdkVersion = sdkVersion;
        builder.gmpAppId = gmpAppId;
        builder.platform = platform;
        builder.installationUuid = installationUuid;
        builder.firebaseInstallationId = firebaseInstallationId;
        builder.firebaseAuthenticationToken = firebaseAuthenticationToken;
        builder.appQualitySessionId = appQualitySessionId;
        builder.buildVersion = buildVersion;
        builder.displayVersion = displayVersion;
        builder.session = session;
        builder.ndkPayload = ndkPayload;
        builder.appExitInfo = appExitInfo;
        builder.setFlags = 1;
        return builder;
    }

    @Override
    public final String toString() {
        // Lists all twelve fields in declaration order. Null fields print as "null" through string
        // concatenation.
        return "CrashlyticsReport{"
                + "sdkVersion="
                + sdkVersion
                + ", "
                + "gmpAppId="
                + gmpAppId
                + ", "
                + "platform="
                + platform
                + ", "
                + "installationUuid="
                + installationUuid
                + ", "
                + "firebaseInstallationId="
                + firebaseInstallationId
                + ", "
                + "firebaseAuthenticationToken="
                + firebaseAuthenticationToken
                + ", "
                + "appQualitySessionId="
                + appQualitySessionId
                + ", "
                + "buildVersion="
                + buildVersion
                + ", "
                + "displayVersion="
                + displayVersion
                + ", "
                + "session="
                + session
                + ", "
                + "ndkPayload="
                + ndkPayload
                + ", "
                + "appExitInfo="
                + appExitInfo
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Required fields are compared with `equals` directly. `platform` is compared with `==`.
        // Optional fields count two nulls as equal and a null against a non-null as different.
        if (o instanceof Report) {
            SessionReport that = (SessionReport) o;
            return this.sdkVersion.equals(that.sdkVersion)
                    && this.gmpAppId.equals(that.gmpAppId)
                    && this.platform == that.platform
                    && this.installationUuid.equals(that.installationUuid)
                    && (this.firebaseInstallationId == null
                    ? that.firebaseInstallationId == null
                    : this.firebaseInstallationId.equals(that.firebaseInstallationId))
                    && (this.firebaseAuthenticationToken == null
                    ? that.firebaseAuthenticationToken == null
                    : this.firebaseAuthenticationToken.equals(that.firebaseAuthenticationToken))
                    && (this.appQualitySessionId == null
                    ? that.appQualitySessionId == null
                    : this.appQualitySessionId.equals(that.appQualitySessionId))
                    && this.buildVersion.equals(that.buildVersion)
                    && this.displayVersion.equals(that.displayVersion)
                    && (this.session == null
                    ? that.session == null
                    : this.session.equals(that.session))
                    && (this.ndkPayload == null
                    ? that.ndkPayload == null
                    : this.ndkPayload.equals(that.ndkPayload))
                    && (this.appExitInfo == null
                    ? that.appExitInfo == null
                    : this.appExitInfo.equals(that.appExitInfo));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1. Before each field, in declaration order, the hash is multiplied by 1000003,
        // then the field's hash is XORed in. The first step gives 1000003 XOR
        // `sdkVersion.hashCode()`. Null fields add 0, `platform` adds its int value, and int
        // overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.sdkVersion.hashCode();
        h$ *= 1000003;
        h$ ^= this.gmpAppId.hashCode();
        h$ *= 1000003;
        h$ ^= this.platform;
        h$ *= 1000003;
        h$ ^= this.installationUuid.hashCode();
        h$ *= 1000003;
        h$ ^= (this.firebaseInstallationId == null) ? 0 : this.firebaseInstallationId.hashCode();
        h$ *= 1000003;
        h$ ^= (this.firebaseAuthenticationToken == null) ? 0 : this.firebaseAuthenticationToken.hashCode();
        h$ *= 1000003;
        h$ ^= (this.appQualitySessionId == null) ? 0 : this.appQualitySessionId.hashCode();
        h$ *= 1000003;
        h$ ^= this.buildVersion.hashCode();
        h$ *= 1000003;
        h$ ^= this.displayVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (this.session == null) ? 0 : this.session.hashCode();
        h$ *= 1000003;
        h$ ^= (this.ndkPayload == null) ? 0 : this.ndkPayload.hashCode();
        h$ *= 1000003;
        h$ ^= (this.appExitInfo == null) ? 0 : this.appExitInfo.hashCode();
        return h$;
    }
}
