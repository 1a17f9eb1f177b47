package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a camera-screen view whose double tap DoubleTapHandler handles by kind: 0 starts a
 * recording, 2 cancels the open dialog.
 */
public final class ActivityHolder2 implements View.OnTouchListener {
    public final CameraActivity camera;
    public final GestureDetector detector;

    public ActivityHolder2(CameraActivity camera, int kind) {
        this.camera = camera;
        this.detector = new GestureDetector(camera.hostActivity, new DoubleTapHandler(this, kind));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }
}
