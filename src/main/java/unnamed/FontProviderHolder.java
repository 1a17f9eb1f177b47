package unnamed;

/**
 * The emoji font provider found on the device, with the loader that fetches from it.
 */
public final class FontProviderHolder {
    public Object loader;
}
