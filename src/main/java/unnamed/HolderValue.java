package unnamed;

/**
 * Holds one value for a function to unwrap.
 */
public final class HolderValue {
    public Object value;
}
