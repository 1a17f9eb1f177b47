/*
 * Reads the device's API level once, when the class loads.
 */
package unnamed;

import android.os.Build;

public final class PlatformVersion {
    public static final Integer API_LEVEL = Build.VERSION.SDK_INT;
}
