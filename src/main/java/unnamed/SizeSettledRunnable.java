package unnamed;

/**
 * Runs once the decor view keeps its size for two frames (ViewSizeFrameCallback's other kinds).
 * Kind 0 comes from the background executor and reposts itself as kind 1 on the UI thread, which
 * lays the preview out for the settled size.
 */
public final class SizeSettledRunnable implements Runnable {
    public final int kind;
    public final ViewSizeFrameCallback owner;

    public SizeSettledRunnable(ViewSizeFrameCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.host.mainActivity.runOnUiThread(new SizeSettledRunnable(this.owner, 1));
                return;
            default:
                this.owner.host.settingsController.updatePreviewLayout();
        }
    }
}
