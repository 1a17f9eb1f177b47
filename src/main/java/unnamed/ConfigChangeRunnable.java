/*
 * Two-step runnable: kind 0 posts a kind 1 copy to the UI thread, and every other kind refreshes
 * the preview state, logs, and updates the preview layout.
 */
package unnamed;

public final class ConfigChangeRunnable implements Runnable {
    public final int kind;
    public final ViewSizeFrameCallback owner;

    public ConfigChangeRunnable(ViewSizeFrameCallback lb, int i) {
        this.kind = i;
        this.owner = lb;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewSizeFrameCallback owner = this.owner;
                // A new runnable of kind 1 is posted rather than this one, because reposting kind
                // 0 would only post again, forever.
                owner.host.mainActivity.runOnUiThread(new ConfigChangeRunnable(owner, 1));
                return;
            default:
                CameraActivity activity = this.owner.host;
                activity.refreshPreviewState();
                activity.logMessage("onConfigurationChanged > doFrame");
                activity.settingsController.updatePreviewLayout();
        }
    }
}
