/*
 * Keeps one loader per content URI in a static map and returns the key/value map that URI
 * provides. getInstance builds a loader under the class lock, registers its FlagObserver for
 * changes to that URI, and caches it only if registration succeeds. getValues loads the map at
 * most once through GetterTask, using double-checked locking on lock and the volatile values
 * field. unregisterAll takes the same class lock, so it cannot interleave with getInstance; it
 * detaches every observer and empties the cache.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final  class  ConfigLoader
{
    /**
     * Null until the first getValues call finishes; volatile so a map written under lock is seen
     * by later readers that skip the lock.
     */
    public volatile Map values;
    public final  Runnable runnable;
    /**
     * Keyed by Uri and touched only while holding the ConfigLoader.class monitor, which both
     * getInstance and the static synchronized unregisterAll hold.
     */
    public static final HashMapBacking instances;
    public final  Object lock;
    public final  FlagObserver observer;
    public final  ContentResolver resolver;
    public final  Uri uri;
    public final  ArrayList pending;
    public static final  String[]  COLUMNS;

    static {
        instances = new HashMapBacking(0, 0);
        COLUMNS = new String[]{"key", "value"};
    }

    public ConfigLoader(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        this.lock = new Object();
        this.pending = new ArrayList();
        // These getClass calls throw NullPointerException for a null resolver or uri before any
        // field is assigned.
        contentResolver.getClass();
        uri.getClass();
        this.resolver = contentResolver;
        this.uri = uri;
        this.runnable = runnable;
        this.observer = new FlagObserver(this);
    }

    // one loader per URI, cached and registered for change notifications
    public static ConfigLoader getInstance(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        ConfigLoader instance;
        synchronized (ConfigLoader.class) {
            final HashMapBacking instances = ConfigLoader.instances;
            instance = (ConfigLoader) instances.getOrDefault(uri, null);
            if (instance == null) {
                try {
                    instance = new ConfigLoader(contentResolver, uri, runnable);
                } catch (SecurityException ex2) {
                    // A SecurityException from construction returns null, and nothing is cached
                    // for this uri.
                    return null;
                }
                try {
                    // If registration throws SecurityException, the new loader is still returned
                    // but never put in the map, so the next call for this uri builds another one.
                    contentResolver.registerContentObserver(uri, false, instance.observer);
                    instances.put(uri, instance);
                } catch (SecurityException ex) {}
            }
        }
        return instance;
    }

    public static synchronized void unregisterAll() {
        for (final Object next : ConfigLoader.instances.values()) {
            final ConfigLoader loader = (ConfigLoader) next;
            loader.resolver.unregisterContentObserver(loader.observer);
        }
        ConfigLoader.instances.clear();
    }

    public final Map getValues() {
        Map collection = this.values;
        if (collection == null) {
            synchronized (this.lock) {
                // Read again under the lock so that a thread which waited behind a loading thread
                // uses its result instead of querying a second time.
                collection = this.values;
                if (collection == null) {
                    // Disk reads are allowed on this thread only for the query; the previous
                    // policy comes back in the finally block even when loading throws.
                    final StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        try {
                            final GetterTask task = new  GetterTask(13, this);
                            try {
                                collection = (Map)task.load();
                            }
                            catch (SecurityException ex) {
                                // retry with this process's own identity
                                final long clearCallingIdentity = Binder.clearCallingIdentity();
                                try {
                                    collection = (Map)task.load();
                                }
                                finally {
                                    Binder.restoreCallingIdentity(clearCallingIdentity);
                                }
                            }
                        }
                        catch (SecurityException | SQLiteException | IllegalStateException ex2) {
                            Log.w("ConfigurationContentLdr", "Unable to query ContentProvider, using default values", ex2);
                            // Reached when the first attempt fails with a non-security error or
                            // the retry fails too; callers then see an empty map.
                            collection = Collections.EMPTY_MAP;
                        }
                    }
                    finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    // The empty fallback map is stored as well, so on this loader a failed query
                    // is not run again by later getValues calls.
                    this.values = collection;
                }
            }
        }
        if (collection != null) {
            return collection;
        }
        return Collections.EMPTY_MAP;
    }
}
