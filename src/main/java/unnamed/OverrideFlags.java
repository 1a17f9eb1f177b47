package unnamed;

/**
 * A family of remote flags; the code reads one. Its name and default are not in the code: the
 * default is the Java default.
 */
public final class OverrideFlags {
    public static final BooleanFlag enabled = new BooleanFlag(Boolean.FALSE);
}
