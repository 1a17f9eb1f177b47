/*
 * Thin static wrappers over PowerManager's power-save query and Locale's language tag.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class SystemUtils
{
    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String languageTag(Locale locale)
    {
        return locale.toLanguageTag();
    }
}
