package unnamed;

import android.net.Uri;

/**
 * Makes the measurement library's remote flags kept under one content URI. No flag service runs
 * here, so each flag reads its default (see BooleanFlag).
 */
public final class FlagReader {
    public FlagReader(Uri uri, boolean skipGservices, boolean skipDebugBypass) {
    }

    public final BooleanFlag booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(defaultValue);
    }
}
