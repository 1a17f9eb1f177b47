package unnamed;

/**
 * A family of remote flags. Their names and defaults are not in the code: each default is the
 * Java default.
 */
public final class ConfigFlags {
    public static final BooleanFlag featureEnabled = new BooleanFlag(Boolean.FALSE);
    public static final BooleanFlag countLimit = new BooleanFlag(0L);
    public static final BooleanFlag sizeLimit = new BooleanFlag(0L);
    public static final BooleanFlag upperLimit = new BooleanFlag(0L);
    public static final BooleanFlag lowerLimit = new BooleanFlag(0L);
    public static final BooleanFlag interval = new BooleanFlag(0L);
    public static final BooleanFlag timeout = new BooleanFlag(0L);
    public static final BooleanFlag textValue = new BooleanFlag(null);
    public static final BooleanFlag nameValue = new BooleanFlag(null);
    public static final BooleanFlag tagValue = new BooleanFlag(null);
}
