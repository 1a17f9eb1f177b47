package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the preview: a double tap zooms the preview 4x around the tapped point, or closes the
 * panels while zoomed (DoubleTapHandler kind 1).
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final CameraActivity camera;
    public final GestureDetector detector;

    public PreviewTouchListener(CameraActivity camera) {
        this.camera = camera;
        this.detector = new GestureDetector(camera.hostActivity, new DoubleTapHandler(this, 1));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }
}
