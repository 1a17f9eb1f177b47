package unnamed;

import android.os.Build;

import android.os.IBinder;

import java.lang.reflect.Method;

public abstract class ReflectionCache {
    public static Method cachedMethod;
    public static boolean initialized = false;
    /**
     * Fixed at class load from the running SDK level.
     */
    public static final boolean supportsApi27 = Build.VERSION.SDK_INT >= 27;
    // ActivityThread.performStopActivity, with and without the reason argument; null where the
    // platform has no such method.
    public static final Method performStopWithReason = stopMethod(IBinder.class, boolean.class, String.class);
    public static final Method performStop = stopMethod(IBinder.class, boolean.class);

    private static Method stopMethod(Class... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable th) {
            return null;
        }
    }
}
