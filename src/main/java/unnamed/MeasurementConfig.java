package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The measurement settings kept in preferences: consent, the current session id and its expiry.
 */
public abstract class MeasurementConfig {
    public AtomicLong sessionIdPref;

    public abstract void checkThread();

    public abstract SharedPreferences getPreferences();

    public abstract ConsentSettings getConsent();

    public abstract boolean isSessionExpired(long now);

    public AppState state;

    // The time of the last trigger uri from each source.
    public abstract android.util.SparseArray uriSources();

    public abstract void saveUriSources(android.os.Bundle sources);
}
