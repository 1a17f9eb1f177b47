package unnamed;

/**
 * Shows a preset info text that PresetController built off the UI thread: kind 0 the preset
 * line, kind 1 the GPU preset line.
 */
public final class SetLabelTask implements Runnable {
    public final PresetController controller;
    public final String text;
    public final int kind;

    public SetLabelTask(PresetController controller, String text, int kind) {
        this.controller = controller;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity activity = (CameraActivity) this.controller.host;
        android.widget.TextView label = this.kind == 0 ? activity.presetInfoText : activity.gpuPresetInfoText;
        label.setText(this.text);
        label.setVisibility(0);
    }
}
