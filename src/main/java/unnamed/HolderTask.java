package unnamed;

/**
 * Preset controller jobs. Kinds 0 and 3 (UI thread) rebuild the preset selector, 3 as the GPU look
 * panel opens (its spinner); kinds 1 and 4 run off
 * the UI thread and rebuild the preset info texts, which updatePresetInfo/updateGpuPresetInfo
 * hand to the UI thread themselves; 2 and 7 hide them. Kind 6 (off the UI thread) has kind 8
 * build the saved configurations' list.
 */
public final class HolderTask implements Runnable {
    public final PresetController controller;
    public final int kind;

    public HolderTask(PresetController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 3:
                this.controller.reloadPresetSelector();
                return;
            case 1:
                this.controller.updatePresetInfo();
                this.controller.updateGpuPresetInfo();
                return;
            case 4:
                this.controller.updatePresetInfo();
                return;
            case 2:
                // updatePresetInfo with its info line switched off
                ((CameraActivity) this.controller.host).presetInfoText.setVisibility(8);
                return;
            case 7:
                ((CameraActivity) this.controller.host).gpuPresetInfoText.setVisibility(8);
                return;
            case 6:
                // The saved configurations' overlay opened (ActionClickListener5 1): its list is
                // built on the UI thread.
                ((CameraActivity) this.controller.host).hostActivity.runOnUiThread(new HolderTask(this.controller, 8));
                return;
            case 8:
                this.controller.buildConfigList();
                return;
            default:
                return;
        }
    }
}
