package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selections in the mode spinners. Kind 1 (preset controller): the chosen GPU preset becomes the
 * current one. Kind 2 (preset controller): the chosen entry of modeList becomes the selected
 * mode. Kind 3 (settings controller): the chosen family-0 preset becomes the current one, only
 * after the user touched the spinner, so the selection set while building it is not taken as a
 * choice.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 1: {
                // The GPU family's spinner (reloadPresetSelector), lined up with gpuPresetIds.
                PresetController controller = (PresetController) this.target;
                CameraActivity host = (CameraActivity) controller.host;
                Integer preset = (Integer) host.gpuPresetIds.get(position);
                if (preset.equals(CameraActivity.currentGpuPreset)) {
                    return;
                }
                CameraActivity.currentGpuPreset = preset;
                host.prefs.putValue("gpu_preset_" + CameraActivity.cameraId, preset);
                controller.onGpuPresetAdded();
                return;
            }
            case 2: {
                CameraActivity host = (CameraActivity) ((PresetController) this.target).host;
                Integer mode = (Integer) host.modeList.get(position);
                if (mode.equals(CameraActivity.selectedMode)) {
                    return;
                }
                CameraActivity.selectedMode = mode;
                host.presetOwner.refreshCurves(true);
                host.applySettings();
                return;
            }
            case 3: {
                CameraSettingsController2 controller = (CameraSettingsController2) this.target;
                if (!controller.spinnerTouched) {
                    return;
                }
                controller.spinnerTouched = false;
                CameraActivity activity = controller.activity;
                // The menu's spinner lists the family-0 presets (buildLabelList), lined up with
                // modeList's ids: the pick is loaded and kept per camera.
                CameraActivity.currentPreset = (Integer) activity.modeList.get(position);
                activity.prefs.putValue("preset_" + CameraActivity.cameraId, CameraActivity.currentPreset);
                activity.presetMenu.onPresetAdded();
                activity.applySettings();
                activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(controller, 21));
                activity.uiController.refreshControls();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
