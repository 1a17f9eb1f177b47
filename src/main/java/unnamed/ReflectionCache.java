package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCache {
    public static Method cachedMethod;
    public static boolean initialized = false;
    /**
     * Fixed at class load from the running SDK level.
     */
    public static final boolean supportsApi27 = Build.VERSION.SDK_INT >= 27;
}
