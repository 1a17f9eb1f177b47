package unnamed;

import java.util.HashMap;

/**
 * The custom keys of a crash session, written to disk when marked (DispatchRunnable 32).
 */
public final class ConfigSnapshot {
    public final HashMap values = new HashMap();
}
