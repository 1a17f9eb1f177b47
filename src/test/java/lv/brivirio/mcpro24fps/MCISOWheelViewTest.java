/*
 * Drives the wheel view with touch events passed straight to onTouchEvent, so no window or layout
 * is needed. It checks that a drag around the centre turns the wheel and reaches the listener.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WheelChangeListener2;

@RunWith(RobolectricTestRunner.class)
public class MCISOWheelViewTest {
    /**
     * Sum of every delta the listener is given, so the check holds however the turn is split
     * across calls.
     */
    float reported;
    boolean stopped;

    private void touch(MCISOWheelView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragAroundCentreTurnsWheelAndReportsTurn() {
        MCISOWheelView view = new MCISOWheelView(RuntimeEnvironment.getApplication(), null);
        view.setOnSeekBarChangeListener(new WheelChangeListener2() {
            public void onProgressChanged(MCISOWheelView v, float delta) { reported += delta; }
            public void onStopTrackingTouch(MCISOWheelView v) { stopped = true; }
        });
        float r = 100;
        // From right of the centre to straight above it: a quarter turn anticlockwise.
        touch(view, MotionEvent.ACTION_DOWN, view.centerX + r, view.centerY);
        touch(view, MotionEvent.ACTION_MOVE, view.centerX, view.centerY - r);
        touch(view, MotionEvent.ACTION_UP, view.centerX, view.centerY - r);
        // Going from right of the centre to above it is 90 degrees. The wheel's own reading and
        // the summed deltas must both equal it.
        assertEquals(90f, view.getDegrees(), 0.01);
        assertEquals(90f, reported, 0.01);
        assertEquals(true, stopped);
    }
}
