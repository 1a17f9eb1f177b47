package unnamed;

/**
 * A crash report's fields while being changed (SessionReport.toBuilder); setFlags marks the set
 * primitive fields (bit 0 platform).
 */
public final class SessionReportBuilder {
    public String sdkVersion;
    public String gmpAppId;
    public int platform;
    public String installationUuid;
    public String firebaseInstallationId;
    public String firebaseAuthenticationToken;
    public String appQualitySessionId;
    public String buildVersion;
    public String displayVersion;
    public Session session;
    public NdkPayload ndkPayload;
    public AppExitInfo appExitInfo;
    public int setFlags;
}
