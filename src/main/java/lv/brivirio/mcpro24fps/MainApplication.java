/*
 * Applies the saved "theme_mode" preference in two steps: attachBaseContext rewrites the night
 * bits of the configuration the application context is built from, and onCreate then sets the
 * delegate's default night mode to match. 0 follows the system, 2 is dark, and 1 (also used when
 * the key is absent) is light.
 */
package lv.brivirio.mcpro24fps;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import unnamed.NightModeDelegate;

public class MainApplication extends Application {
    @Override
    public final void attachBaseContext(Context base) {
        SharedPreferences prefs = unnamed.PreferenceUtils.getDefaultPreferences(base);
        int themeMode = prefs.getInt("theme_mode", 1);

        Configuration override = new Configuration(base.getResources().getConfiguration());
        // Mode 0 keeps the device configuration, and any value other than 2 forces light.
        if (themeMode != 0) {
            int nightMode = (themeMode == 2) ?
                Configuration.UI_MODE_NIGHT_YES :
		    Configuration.UI_MODE_NIGHT_NO;
            // Clears only the night bits through the mask before setting the chosen value, so
            // other uiMode bits such as the device type are kept.
            override.uiMode = (override.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | nightMode;
        }
        Context wrappedContext = base.createConfigurationContext(override);
        super.attachBaseContext(wrappedContext);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        SharedPreferences prefs = unnamed.PreferenceUtils.getDefaultPreferences(this);
        int themeMode = prefs.getInt("theme_mode", 1);

        // Values outside 0 to 2 keep this light default.
        int nightMode = NightModeDelegate.MODE_NIGHT_NO;
        switch (themeMode) {
            case 0:
                nightMode = NightModeDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
            case 1:
                nightMode = NightModeDelegate.MODE_NIGHT_NO;
                break;
            case 2:
                nightMode = NightModeDelegate.MODE_NIGHT_YES;
                break;
        }

        NightModeDelegate.setDefaultNightMode(nightMode);
    }
}
