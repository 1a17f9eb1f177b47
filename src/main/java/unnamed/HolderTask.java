package unnamed;

/**
 * Preset controller jobs. Kind 0 (UI thread) rebuilds the preset selector; kinds 1 and 4 run off
 * the UI thread and rebuild the preset info texts, which updatePresetInfo/updateGpuPresetInfo
 * hand to the UI thread themselves.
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
                this.controller.reloadPresetSelector();
                return;
            case 1:
                this.controller.updatePresetInfo();
                this.controller.updateGpuPresetInfo();
                return;
            case 4:
                this.controller.updatePresetInfo();
                return;
            default:
                return;
        }
    }
}
