/*
 * Looks up hidden ActivityThread methods and Activity fields by reflection once, when the class
 * loads, makes them accessible and keeps them in static fields. Every lookup catches any Throwable
 * and leaves null, so callers must null-check each member before use. Which members are non-null
 * depends on the platform level. A Handler on the main looper is kept as well, for posting work to
 * the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class ReflectionCache {
    public static Method cachedMethod;
    public static boolean initialized = false;
    /**
     * True from API 27 onward.
     */
    public static final boolean supportsApi27 = Build.VERSION.SDK_INT >= 27;
    // ActivityThread.performStopActivity, with and without the reason argument; null where the
    // platform has no such method.
    public static final Method performStopWithReason = stopMethod(IBinder.class, boolean.class, String.class);
    public static final Method performStop = stopMethod(IBinder.class, boolean.class);

    /**
     * Returns null instead of throwing, so a missing or changed method cannot make the static
     * initializer fail.
     */
    private static Method stopMethod(Class... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Bound to the main looper, so it posts to the UI thread no matter which thread first loads
     * this class.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    // ActivityThread.requestRelaunchActivity, used on API 26 and 27 only.
    public static final Method method = relaunchMethod();
    // Activity.mToken (the activity record) and Activity.mMainThread (its ActivityThread).
    public static final Field activityRecords = activityField("mToken");
    public static final Field activityInfos = activityField("mMainThread");

    private static Method relaunchMethod() {
        // Returns before any reflection on other levels, which leaves the field null there.
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
            return null;
        }
        try {
            Method relaunch = Class.forName("android.app.ActivityThread").getDeclaredMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);
            relaunch.setAccessible(true);
            return relaunch;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * setAccessible lets code outside Activity read these non-public fields; any failure yields
     * null, as in the method lookups.
     */
    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable th) {
            return null;
        }
    }
}
