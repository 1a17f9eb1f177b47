package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;

import lv.brivirio.mcpro24fps.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
// A fresh MainApplication is attached by the test, after theme_mode is stored.
public class MainApplicationThemeTest {
    @Test
    public void storedThemeModeTwoStartsTheAppInNightMode() {
        Context base = RuntimeEnvironment.getApplication();
        // MainActivity's accessor writes, MainApplication's reads: both are the default preferences.
        PreferenceUtils.getPreferences(base).edit().putInt("theme_mode", 2).commit();
        MainApplication app = new MainApplication();
        app.attachBaseContext(base);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                app.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        app.onCreate();
        assertEquals(NightModeDelegate.MODE_NIGHT_YES, NightModeDelegate.defaultNightMode);
    }
}
