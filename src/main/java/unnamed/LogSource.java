package unnamed;

/**
 * Who a billing log event comes from: the library version and the app's package.
 */
public final class LogSource {
    public final String version;
    public final String packageName;

    public LogSource(String version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }
}
