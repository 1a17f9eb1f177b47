package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;

import lv.brivirio.mcpro24fps.MCFocusWheelView;

/**
 * Drag state of the focus/zoom wheel, read and written by its onTouchEvent: the angle and value at
 * the last reference point, the label text, and whether the gesture began on the ring. state is 0
 * idle, 1 dragging.
 */
public final class GestureTracker extends GestureDetector.SimpleOnGestureListener {
    public final MCFocusWheelView wheel;
    public final GestureDetector detector;
    // Touches with x + y (from the top or the bottom corner) below this lie off the ring's strip.
    public final float edgeLimit;
    public SeekListener listener;
    public int state;
    public boolean inside;
    public float centerX, centerY, downX, lastX, lastY, lastAngle, distance;
    public long lastValue;
    public String distanceText;
    public Rect cropRect;

    public GestureTracker(MCFocusWheelView wheel) {
        this.wheel = wheel;
        this.edgeLimit = wheel.labelWidth;
        this.detector = new GestureDetector(wheel.getContext(), this);
    }
}
