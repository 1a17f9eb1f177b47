package unnamed;

/**
 * A measurement setting with its default value.
 */
public final class DatabaseFlag {
    public final Object defaultValue;

    public DatabaseFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    // A given override wins over the default.
    public final Object get(Object override) {
        return override != null ? override : this.defaultValue;
    }
}
