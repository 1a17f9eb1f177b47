package unnamed;

/**
 * The connection to the install referrer service, made for owner's package.
 */
public final class InstallReferrerConnection {
    public ReferrerReporter owner;
    public String packageName;
}
