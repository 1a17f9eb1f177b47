package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method commits: its URI, description and optional link, and the platform
 * object behind it.
 */
public interface InputContent {
    ClipDescription getDescription();

    Object getInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
