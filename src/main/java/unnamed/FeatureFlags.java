package unnamed;

/**
 * Which reports the crash reporter collects, from the settings' "features" object.
 */
public final class FeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }

    // The measurement library's flag family of this name, read by FlagKey. Their names and
    // defaults are not in the code: each default is the Java default.
    public static final BooleanFlag legacyEnabled = new BooleanFlag(Boolean.FALSE);
    public static final BooleanFlag mainEnabled = new BooleanFlag(Boolean.FALSE);
    public static final BooleanFlag fallbackEnabled = new BooleanFlag(Boolean.FALSE);
    public static final BooleanFlag strictEnabled = new BooleanFlag(Boolean.FALSE);
    public static final BooleanFlag extendedEnabled = new BooleanFlag(Boolean.FALSE);
}
