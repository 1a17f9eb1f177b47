package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the activity's context once it is available, and the listeners waiting for it.
 */
public final class ContextHelper {
    public Context context;
    public final Set listeners = new CopyOnWriteArraySet();
}
