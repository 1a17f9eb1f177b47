package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one version of the settings JSON into settings; the clock gives the time the cache
 * expiry counts from.
 */
public interface SettingsTransformBase {
    AppSettings parseSettings(SettingsParser clock, JSONObject json) throws JSONException;
}
