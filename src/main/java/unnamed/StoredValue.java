package unnamed;

/**
 * A string kept in the measurement preferences.
 */
public abstract class StoredValue {
    public abstract void store(String value);
}
