package unnamed;

import android.view.View;

/**
 * Updates on the external display's presentation (FocusOverlay), posted to its own thread. 5, 8,
 * 11 and 12 mirror what the camera screen just did (info button and secondary panel hidden,
 * progress shown, hint hidden); 1 and 4 show and hide its grid; 7 and 17 show its CPU preview and
 * GPU video surfaces again; 15 hides its content when no HDMI output is left on.
 */
public final class VisibilityTask implements Runnable {
    public final FocusOverlay overlay;
    public final int kind;

    public VisibilityTask(FocusOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FocusOverlay overlay = this.overlay;
        switch (this.kind) {
            case 1:
                overlay.gridView.setVisibility(View.VISIBLE);
                return;
            case 4:
                if (overlay.gridView != null) {
                    overlay.gridView.setVisibility(View.GONE);
                }
                return;
            case 5:
                overlay.infoButton.setVisibility(View.GONE);
                return;
            case 7:
                overlay.showCpuPreview(false);
                return;
            case 8:
                overlay.secondaryPanel.setVisibility(View.GONE);
                return;
            case 11:
                overlay.progressView.setVisibility(View.VISIBLE);
                return;
            case 12:
                overlay.hintView.setVisibility(View.GONE);
                return;
            case 15:
                overlay.view.setVisibility(View.GONE);
                return;
            case 17:
                overlay.showGpuVideo(false);
                return;
            default:
                return;
        }
    }
}
