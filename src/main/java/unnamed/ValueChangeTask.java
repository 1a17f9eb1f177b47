package unnamed;

/**
 * A focus/zoom wheel drag, run on the background executor: kind 1 (start) turns the preview
 * capture off as the vertical wheels do, kind 2 (change) updates the focus or zoom controls, kind 0
 * (end) turns it back on and keeps a zoom drag's value.
 */
public final class ValueChangeTask implements Runnable {
    public final SeekHandler handler;
    public final int kind;

    public ValueChangeTask(SeekHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity camera = this.handler.camera;
        // The wheel drives zoom in zoom mode, otherwise focus (see MCFocusWheelView).
        boolean zoom = CameraActivity.zoomMode.equals(1);
        switch (this.kind) {
            case 1:
                camera.settingsController.stopPreviewCapture();
                return;
            case 2:
                if (zoom) {
                    camera.updateZoomUi();
                } else {
                    camera.updateFocusUi();
                }
                return;
            default:
                camera.settingsController.refreshPreview();
                if (zoom) {
                    camera.prefs.saveZoomType();
                }
        }
    }
}
