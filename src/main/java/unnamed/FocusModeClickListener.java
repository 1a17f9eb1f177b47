package unnamed;

import android.view.View;

/**
 * The focus mode buttons beside the focus/zoom wheel: kind 0 auto (continuous) focus, 1 touch
 * focus, 2 manual focus (the wheel sets the distance), any other kind the wheel's zoom mode. A
 * focus mode takes the wheel out of zoom mode (UiTaskRunner 9); UiTaskRunner 13 then shows the
 * choice.
 */
public final class FocusModeClickListener implements View.OnClickListener {
    public final CameraActivity camera;
    public final int kind;

    public FocusModeClickListener(CameraActivity camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity camera = this.camera;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                CameraActivity.focusMode = this.kind == 0 ? "auto" : this.kind == 1 ? "touch" : "manual";
                new UiTaskRunner(camera, 9).run();
                // The touch marker belongs to the touch mode's last tap.
                camera.touchMarkerView.setVisibility(View.GONE);
                camera.applyFocusMode();
                break;
            default:
                CameraActivity.zoomMode = 1;
                camera.zoomView.setZoom(true);
        }
        // The wheel's ring shows a manual drive (focus distance or zoom) apart from auto focus.
        camera.zoomView.setAuto(!CameraActivity.zoomMode.equals(1) && !CameraActivity.focusMode.equals("manual"));
        new UiTaskRunner(camera, 13).run();
    }
}
