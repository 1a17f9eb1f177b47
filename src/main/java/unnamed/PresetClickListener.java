package unnamed;

import android.view.View;

/**
 * A preset button: kind 0 picks a list (image) preset, kind 1 a panel (NR) preset; its values are
 * loaded, the buttons mark the selection and the labels show the values.
 */
public final class PresetClickListener implements View.OnClickListener {
    public final PresetController controller;
    public final int presetId;
    public final int kind;

    public PresetClickListener(PresetController controller, int presetId, int kind) {
        this.controller = controller;
        this.presetId = presetId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = (CameraActivity) this.controller.host;
        // The selection is kept per camera, as PresetDialogClickListener keeps it after a delete.
        switch (this.kind) {
            case 0:
                CameraActivity.selectedListPreset = this.presetId;
                activity.settingsController.loadImagePreset();
                activity.prefs.putValue("image_preset_" + CameraActivity.cameraId, this.presetId);
                this.controller.buildListPresetButtons();
                activity.settingsController.updateLkFromImagePreset();
                return;
            default:
                CameraActivity.selectedPanelPreset = this.presetId;
                activity.settingsController.loadNrPreset();
                activity.prefs.putValue("nr_preset_" + CameraActivity.cameraId, this.presetId);
                this.controller.buildPanelPresetButtons();
                activity.settingsController.updateNrVisibility();
        }
    }
}
