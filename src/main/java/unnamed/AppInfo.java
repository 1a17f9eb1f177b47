package unnamed;

import android.content.Context;

/**
 * The app's Firebase identity: its context, name and app id.
 */
public final class AppInfo {
    public final Context context;
    public final String name;
    public final String appId;
    public boolean deleted;

    public AppInfo(Context context, String name, String appId) {
        this.context = context;
        this.name = name;
        this.appId = appId;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("AppInfo was deleted");
        }
    }

    // Files of different apps must not collide, so the key joins name and app id.
    public String persistenceKey() {
        return name + "+" + appId;
    }
}
