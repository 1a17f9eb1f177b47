/*
 * Chooses the RandomProvider once, at class load: LegacyRandomProvider when
 * PlatformVersion.API_LEVEL is below 34, and ModernRandomProvider otherwise, including when the
 * level is null.
 */
package unnamed;

public abstract class SdkCompat {
    public static final RandomProvider StdlibAvailable;

    static {
        Integer version = PlatformVersion.API_LEVEL;
        StdlibAvailable = version != null && version.intValue() < 34 ? new LegacyRandomProvider() : new ModernRandomProvider();
    }

    public SdkCompat() {}

    public SdkCompat(int value) {}
}
