package unnamed;

import android.view.MotionEvent;

import lv.brivirio.mcpro24fps.MCISOWheelView;

/**
 * Drag state of the ISO wheel: the finger's angle around the wheel's centre turns the dashes with
 * it and each change goes to the listener.
 */
public final class TouchState {
    public final MCISOWheelView view;
    public WheelChangeListener2 listener;
    public float lastAngle;

    public TouchState(MCISOWheelView view) {
        this.view = view;
    }

    public final void setOnSeekBarChangeListener(WheelChangeListener2 listener) {
        this.listener = listener;
    }

    public final boolean handleTouchEvent(MotionEvent e) {
        // Screen y grows downward, so the angle is negated to read anticlockwise as positive.
        float angle = (float) -Math.toDegrees(Math.atan2(e.getY() - view.centerY, e.getX() - view.centerX));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = angle;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float delta = angle - lastAngle;
                // Crossing the ±180° line would read as a full turn the other way.
                if (delta > 180) {
                    delta -= 360;
                } else if (delta < -180) {
                    delta += 360;
                }
                lastAngle = angle;
                view.setDegrees(view.degrees + delta);
                if (listener != null) {
                    listener.onProgressChanged(view, delta);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(view);
                }
                return true;
            default:
                return true;
        }
    }
}
