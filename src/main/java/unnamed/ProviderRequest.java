package unnamed;

/**
 * A query to a font provider; authority names the request in the font caches.
 */
public final class ProviderRequest {
    public String authority;
}
