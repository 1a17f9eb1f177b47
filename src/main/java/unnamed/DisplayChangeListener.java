package unnamed;

import android.hardware.display.DisplayManager;

/**
 * An external display (HDMI) came or went: the presentation is set up again for the displays
 * there are now.
 */
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final CameraActivity camera;

    public DisplayChangeListener(CameraActivity camera) {
        this.camera = camera;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        this.camera.settingsController.showPresentationDialog("display added");
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        // Posted, so a presentation on the removed display has stopped (and let go) first.
        this.camera.handler.post(() -> this.camera.settingsController.showPresentationDialog("display removed"));
    }

    @Override
    public final void onDisplayChanged(int displayId) {
    }
}
