package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Plain stand-in for the Play services signature check (GmsAvailability): Google's release and
 * test signing certificates are not bundled here, so no package's signature matches them and
 * Play services count as absent.
 */
public final class GoogleSignatureChecker {
    public static Context context;

    public static void prepare(Context context) {
        GoogleSignatureChecker.context = context.getApplicationContext();
    }

    public static boolean isValid(PackageInfo packageInfo, boolean testKeys) {
        return false;
    }
}
