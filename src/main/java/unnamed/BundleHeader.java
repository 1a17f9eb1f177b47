package unnamed;

/**
 * The header a ConfigBundle is made with.
 */
public final class BundleHeader {
}
