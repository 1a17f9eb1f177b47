package unnamed;

/**
 * A parsed font-family resource: fonts from a provider (ProviderFontEntry) or from resource
 * files (ResourceFontEntry).
 */
public interface FontEntry {
}
