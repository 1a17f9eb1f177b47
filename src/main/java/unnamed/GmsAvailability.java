/*
 * Decides once per process whether the Google Play services package is installed with an accepted
 * signature, and caches the answer in static fields. Builds whose type is not "user" always report
 * it as available.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsAvailability {
    public static final int defaultFlags = 0;
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static boolean gmsAvailable = false;
    public static final AtomicBoolean loggedWarning = new AtomicBoolean();
    public static boolean gmsChecked = false;

    public static boolean isGooglePlayServicesAvailable(Context context) {
        // gmsChecked is set in the finally block, so a failed lookup is not retried either;
        // gmsAvailable then keeps its starting value of false.
        if (!gmsChecked) {
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, which fills in the signatures that the
                // validity checks below read.
                PackageInfo packageInfo = PackageInfoLoader.forContext(context).getPackageInfo(64, "com.google.android.gms");
                GoogleSignatureChecker.prepare(context);
                // Availability needs a found package that passes isValid with true but fails it
                // with false; any other outcome counts as unavailable.
                if (packageInfo == null || GoogleSignatureChecker.isValid(packageInfo, false) || !GoogleSignatureChecker.isValid(packageInfo, true)) {
                    gmsAvailable = false;
                } else {
                    gmsAvailable = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("GooglePlayServicesUtil", "Cannot find Google Play services package name.", e);
            } finally {
                gmsChecked = true;
            }
        }
        // On any build type other than user, such as eng or userdebug, this returns true whatever
        // the check found.
        return gmsAvailable || !"user".equals(Build.TYPE);
    }
}
