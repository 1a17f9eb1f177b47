/*
 * Looks up an installed package's info by name through the package manager of the context it
 * wraps; forContext builds a new loader on every call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads installed packages' info through a context's package manager (GmsAvailability).
 */
public final class PackageInfoLoader {
    public final Context context;

    public PackageInfoLoader(Context context) {
        this.context = context;
    }

    public static PackageInfoLoader forContext(Context context) {
        return new PackageInfoLoader(context);
    }

    /**
     * Flags come before the name here, the reverse of PackageManager.getPackageInfo; an unknown
     * package name throws NameNotFoundException to the caller.
     */
    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
