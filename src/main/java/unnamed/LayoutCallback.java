package unnamed;

/**
 * The type ViewLayoutListener's layout callback is registered under.
 */
public interface LayoutCallback {
}
