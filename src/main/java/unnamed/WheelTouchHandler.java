package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import lv.brivirio.mcpro24fps.WheelView;

/**
 * Touch state of a vertical wheel. The view's onTouchEvent does the drag; this handler adds the
 * fling (scrollState 2, run by flingTask until touchTask ends it).
 */
public final class WheelTouchHandler extends GestureDetector.SimpleOnGestureListener {
    public float sensitivity;
    public int scrollState;
    public float startY;
    public int startProgress;
    public WheelFlingTask flingTask;
    public WheelTouchTask touchTask;
    public WheelView view;
    public GestureDetector gestureDetector;
    public OnWheelChangeListener listener;
    // Fling speed in pixels per second, slowed down by flingTask on each frame.
    public float velocity;

    public final void stopFling() {
        view.removeCallbacks(flingTask);
        view.removeCallbacks(touchTask);
        if (scrollState == 2) {
            touchTask.run();
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        velocity = velocityY;
        startProgress = view.getLocalProgress();
        startY = 0.0f;
        scrollState = 2;
        view.postOnAnimation(flingTask);
        return true;
    }
}
