package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.params.TonemapCurve;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraActivity;

/**
 * The controls of the open camera, from the start: a wheel turned or a value picked, then the
 * repeating request the session runs carries it.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureRequestTest {
    private CameraActivity camera;

    @Before
    public void openTheCamera() {
        TestDevices.install();
        TestDevices.firstRunDone();
        camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        TestDevices.await("the preview session", () -> camera.captureSession != null && camera.ready);
    }

    private static <T> T awaitRequest(CaptureRequest.Key<T> key, Predicate<T> condition) {
        TestDevices.await(key.getName(), () -> {
            T value = TestDevices.Session.lastRequest.get(key);
            return value != null && condition.test(value);
        });
        return TestDevices.Session.lastRequest.get(key);
    }

    // A drag on an exposure wheel from right of its centre round by the given degrees.
    static void turn(MCISOWheelView wheel, double degrees) {
        long now = SystemClock.uptimeMillis();
        double r = Math.toRadians(degrees);
        float x = wheel.centerX + (float) (100 * Math.cos(r));
        float y = wheel.centerY - (float) (100 * Math.sin(r));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.centerX + 100, wheel.centerY, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartCarriesTheManualIso() {
        // Auto exposure is off at the start, so the sensor needs the ISO: none saved is the lowest.
        assertEquals(0, (int) TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(50, (int) awaitRequest(CaptureRequest.SENSOR_SENSITIVITY, iso -> true));
    }

    @Test
    public void theIsoWheelSetsTheSensitivity() {
        // Two steps up the ladder from ISO 50.
        turn(camera.isoWheel, 30);
        awaitRequest(CaptureRequest.SENSOR_SENSITIVITY, iso -> iso == 100);
    }

    @Test
    public void aShutterValueSetsTheExposureTime() {
        // From 1/30 s two half stops to 1/60 s.
        turn(camera.shutterWheel, 30);
        awaitRequest(CaptureRequest.SENSOR_EXPOSURE_TIME, time -> time == 16666667L);
    }

    @Test
    public void aKelvinPickTurnsAutoWhiteBalanceOffAndSetsTheGains() {
        MCNumberPicker picker = camera.kelvinPicker;
        int to = Arrays.asList(picker.idValues).indexOf("3200");
        picker.setValue(to);
        picker.onValueChange(picker, picker.getValue(), to);
        picker.onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        awaitRequest(CaptureRequest.CONTROL_AWB_MODE, mode -> mode == CaptureRequest.CONTROL_AWB_MODE_OFF);
        RggbChannelVector gains = awaitRequest(CaptureRequest.COLOR_CORRECTION_GAINS, g -> true);
        // Tungsten light needs more blue than red.
        assertTrue(gains.getBlue() > gains.getRed());
    }

    @Test
    public void aLookOnTheWheelSetsTheToneCurve() {
        WheelViewHorizontal contrast = camera.view.findViewById(0x7f08025b);
        contrast.applyTouchProgress(500);
        float before = awaitRequest(CaptureRequest.TONEMAP_CURVE, c -> true).getPoint(TonemapCurve.CHANNEL_GREEN, 4).y;
        contrast.applyTouchProgress(800);
        // More contrast darkens the shadows: the curve's point at input 0.125 comes down.
        awaitRequest(CaptureRequest.TONEMAP_CURVE, c -> c.getPoint(TonemapCurve.CHANNEL_GREEN, 4).y < before);
    }
}
