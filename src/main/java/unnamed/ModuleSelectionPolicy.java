package unnamed;

import android.content.Context;

/**
 * Chooses between the module version in the app and the one the platform serves.
 */
public interface ModuleSelectionPolicy {
    ModuleSelection resolveStatus(Context context, String moduleName, ModuleVersions versions);
}
