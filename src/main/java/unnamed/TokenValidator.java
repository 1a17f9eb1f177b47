/*
 * Checks installation auth tokens against a format pattern and an expiry window.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    /**
     * Matches a whole string made of A followed by exactly 38 word characters or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final AppConfigHolder prefs;

    public TokenValidator(AppConfigHolder prefs) {
        this.prefs = prefs;
    }

    // True when the token is missing or expires within the next hour.
    public final boolean isValid(InstallationEntry prefsTokenAndExpiration) {
        // E.g. creation 1000 plus lifetime 3600 equals now 1000 plus 3600, so it returns false.
        if (!TextUtils.isEmpty(prefsTokenAndExpiration.authToken) && prefsTokenAndExpiration.tokenCreationEpochInSecs + prefsTokenAndExpiration.expiresInSecs >= System.currentTimeMillis() / 1000 + 3600) {
            return false;
        }
        return true;
    }
}
