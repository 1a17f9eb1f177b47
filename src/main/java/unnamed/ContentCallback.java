package unnamed;

import android.os.IBinder;

/**
 * An object wrapper passed to a remote module loader; asInterface wraps the binder a reply
 * carries back.
 */
public interface ContentCallback extends ContentResult {
    static ContentResult asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return () -> binder;
    }
}
