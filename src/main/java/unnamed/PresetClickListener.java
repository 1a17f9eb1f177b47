package unnamed;

import android.view.View;

/**
 * A preset button: kind 0 picks a list preset, kind 1 a panel preset; the controller then marks
 * the selection and applies the preset's values.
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
        switch (this.kind) {
            case 0:
                CameraActivity.selectedListPreset = this.presetId;
                this.controller.buildListPresetButtons();
                return;
            default:
                CameraActivity.selectedPanelPreset = this.presetId;
                this.controller.buildPanelPresetButtons();
        }
    }
}
