/*
 * Builds the shared FlagCache once, when the class initializes, and exposes it as INSTANCE. Under
 * the FlagCacheRegistry class lock it stores a new cache only if FlagCacheRegistry.instance is
 * null. Otherwise it reuses the cache already registered, so INSTANCE is whatever the registry
 * holds at that moment.
 */
package unnamed;

import android.net.Uri;

public abstract class RegistryHolder {
    public static final FlagCache INSTANCE;

    static {
        // reading the URI makes sure FlagUris is initialized first
        Uri contentUri = FlagUris.CONTENT_URI;
        FlagCache cache;
        synchronized (FlagCacheRegistry.class) {
            if (FlagCacheRegistry.instance == null) {
                FlagCache created = new FlagCache();
                synchronized (FlagCacheRegistry.class) {
                    if (FlagCacheRegistry.instance != null) {
                        throw new IllegalStateException("init() already called");
                    }
                    FlagCacheRegistry.instance = created;
                }
            }
            cache = FlagCacheRegistry.instance;
        }
        INSTANCE = cache;
    }
}
