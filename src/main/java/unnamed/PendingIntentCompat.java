/*
 * Fixes at class load: 33554432 on SDK 31 and later, 0 below.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentCompat {
    public static final int mutabilityFlag;

    static {
        mutabilityFlag = ((Build.VERSION.SDK_INT >= 31) ? 33554432 : 0);
    }
}
