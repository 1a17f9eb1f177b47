package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import lv.brivirio.mcpro24fps.WheelViewHorizontal;

/**
 * Touch state of a horizontal wheel. The view's onTouchEvent does the drag; this handler adds the
 * fling (scrollState 2, run by flingTask until touchTask ends it) and the double tap.
 */
public final class WheelHorizontalTouchHandler extends GestureDetector.SimpleOnGestureListener {
    public float sensitivity;
    public int scrollState;
    public float startX;
    public float downX;
    public float startY;
    public float downY;
    public float currentX;
    public float currentY;
    public int startProgress;
    public boolean touchEnabled;
    public boolean lockAxis;
    public boolean verticalPossible;
    public boolean horizontalPossible;
    public WheelFlingTask flingTask;
    public WheelTouchTask touchTask;
    public WheelViewHorizontal view;
    public GestureDetector gestureDetector;
    public OnWheelHorizontalChangeListener listener;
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
        // A fling the axis lock took as vertical does not turn the wheel.
        if (lockAxis && !horizontalPossible) {
            return false;
        }
        velocity = velocityX;
        startProgress = view.getLocalProgress();
        startX = 0.0f;
        scrollState = 2;
        view.postOnAnimation(flingTask);
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (listener != null) {
            listener.onDoubleTap(view);
        }
        return true;
    }
}
