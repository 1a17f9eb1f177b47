package unnamed;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Buttons of a saved full configuration (a preferences file named configName, listed in
 * preferenceIndex): kind 0 deletes it, kind 1 loads it into the main preferences and reloads the
 * settings from them.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PresetController controller;
    public final String configName;
    public final int kind;

    public ActionClickListener(PresetController controller, String description, String configName, int kind) {
        this.controller = controller;
        this.configName = configName;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = (CameraActivity) this.controller.host;
        SharedPreferences stored = activity.hostActivity.getSharedPreferences(this.configName, 0);
        switch (this.kind) {
            case 0: {
                CameraPrefs.clearPreferences(stored);
                activity.preferenceIndex.edit().remove(this.configName).apply();
                View item = activity.presetList.findViewWithTag(this.configName);
                if (item != null) {
                    activity.presetList.removeView(item);
                }
                return;
            }
            default: {
                // Written at once: the reload below reads the main preferences back.
                CameraPrefs.copyPreferences(stored, activity.prefs.preferences);
                activity.settingsController.reloadSettings(true);
            }
        }
    }
}
