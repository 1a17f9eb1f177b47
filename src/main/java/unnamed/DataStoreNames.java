package unnamed;

/**
 * Names of the two preference stores DataStoreFileProvider resolves to files.
 */
public final class DataStoreNames {
    public static final String mainStoreName = "settings";
    public static final String altStoreName = "sessions";
}
