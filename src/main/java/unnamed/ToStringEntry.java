package unnamed;

/**
 * One value of an object's printed form (TaggedHolder kind 23): the value l and the next entry m.
 */
public final class ToStringEntry {
    public Object l;
    public ToStringEntry m;
}
