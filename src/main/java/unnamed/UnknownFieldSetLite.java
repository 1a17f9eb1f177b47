package unnamed;

/**
 * Fields a message read but has no accessor for: their wire tags and values, count of each used.
 */
public final class UnknownFieldSetLite {
    public int count;
    public int[] tags;
    public Object[] objects;
}
