package unnamed;

/**
 * The install id the cached settings belong to.
 */
public final class InstallIdProvider {
    public final String installId;

    public InstallIdProvider(String installId) {
        this.installId = installId;
    }
}
