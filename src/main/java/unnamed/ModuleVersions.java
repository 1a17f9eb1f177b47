package unnamed;

import android.content.Context;

/**
 * The versions of a module at hand: the one in the app and the one the platform serves.
 */
public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleName);

    int getRemoteVersion(Context context, String moduleName, boolean needed);
}
