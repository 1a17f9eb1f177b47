package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a menu button; a double tap runs that button's reset (DoubleTapHandler's default
 * kind). The touch is not consumed, so the button still gets its click.
 */
public final class MenuClickListener implements View.OnTouchListener {
    public final CameraSettingsController2 controller;
    public final int viewId;
    public final GestureDetector detector;

    public MenuClickListener(CameraSettingsController2 controller, int viewId) {
        this.controller = controller;
        this.viewId = viewId;
        this.detector = new GestureDetector(controller.activity.hostActivity, new DoubleTapHandler(this, 3));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.detector.onTouchEvent(event);
        return false;
    }
}
