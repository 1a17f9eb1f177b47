package unnamed;

/**
 * A font family fetched from a font provider: status 0 fetches blocking (for at most timeout ms,
 * -1 without a limit), any other status asynchronously; familyName is an installed system family
 * to prefer.
 */
public final class ProviderFontEntry implements FontEntry {
    public ProviderRequest request;
    public int status;
    public int timeout;
    public String familyName;
}
