/*
 * Drives the camera screen's exposure wheels, look curve, colour transform and microphone gain
 * under Robolectric and checks the values they produce and save. Most tests build the main
 * activity through start and act on its CameraActivity, many of whose settings are static fields
 * that the tests set directly before acting. The wheels are moved by synthetic touch drags from
 * turn, which then idles the main looper so posted updates land before the assertions. The look
 * and transform checks call static CameraSettingsController2 methods without building a screen.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import unnamed.CameraActivity;
import unnamed.CameraSettingsController2;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class ControlRulesTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    private static CameraActivity start() {
        // setup runs create, start and resume, so the fragment's views and listeners exist before
        // a test touches them; mainFragment is the CameraActivity the tests drive.
        return Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
    }

    // A drag on an exposure wheel from right of its centre round by the given degrees.
    private static void turn(MCISOWheelView wheel, double degrees) {
        long now = SystemClock.uptimeMillis();
        double r = Math.toRadians(degrees);
        // Every drag keeps a 100 pixel radius and a single timestamp, and starts at angle 0,
        // straight right of the centre.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.centerX + 100, wheel.centerY, 0));
        // The y offset is subtracted because screen y grows downward, so positive degrees move the
        // finger counter-clockwise as seen on screen; 90 ends straight above the centre.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, wheel.centerX + (float) (100 * Math.cos(r)), wheel.centerY - (float) (100 * Math.sin(r)), 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.centerX + (float) (100 * Math.cos(r)), wheel.centerY - (float) (100 * Math.sin(r)), 0));
        // Idling the main looper runs whatever the wheel posted, so the static values are current
        // when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void isoWheelStepsTheIsoLadderAndStopsAtTheSensorsTop() {
        CameraActivity camera = start();
        CameraActivity.isoRange = new Range<>(50, 1000);
        CameraActivity.iso = 100;
        // 15 degrees a step: a quarter turn is six steps up the ladder.
        turn(camera.isoWheel, 90);
        assertEquals(800, (int) CameraActivity.iso);
        // The sensor range caps the climb: the second quarter turn would go past 1000 but stops
        // there.
        turn(camera.isoWheel, 90);
        assertEquals(1000, (int) CameraActivity.iso);
        // The reached value is also saved, under a key built from the camera id.
        assertEquals(1000, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("iso_" + CameraActivity.cameraId, 0));
        // A turn of -30 degrees is two steps down from 1000 and lands on 600.
        turn(camera.isoWheel, -30);
        assertEquals(600, (int) CameraActivity.iso);
    }

    @Test
    public void shutterStepsHalveTheFrameTimeDownToTheSensorsShortestExposure() {
        CameraActivity camera = start();
        // Frame rate 30 makes the first entry one frame time, 1e9 / 30 ns, which the list holds as
        // 33333334.
        CameraActivity.frameRate = 30;
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The exposure range starts at 10000 ns, that is 1/100000 s; the list ends at 1/92162 s,
        // which is still longer than that floor.
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10000L, 1000000000L));
        camera.readExposureSteps(characteristics);
        // 1/30 s (360 degrees), 1/45 s (the half step), 1/60 s ... down to 1/92162 s.
        assertEquals(24, CameraActivity.supportedShutterTimes.size());
        assertEquals(33333334L, CameraActivity.supportedShutterTimes.get(0));
        assertEquals(22222222L, CameraActivity.supportedShutterTimes.get(1));
        assertEquals(16666667L, CameraActivity.supportedShutterTimes.get(2));
        // Index 22 is the second-to-last of the 24 entries; the 45 degree turn moves it to 23, the
        // last, and the wheel's label shows that exposure as a fraction.
        CameraActivity.shutterIndex = 22;
        turn(camera.shutterWheel, 45);
        assertEquals(23, (int) CameraActivity.shutterIndex);
        assertEquals("1/92162", camera.shutterWheel.text);
    }

    @Test
    public void lookCurveEncodesRec709AndTheColourTransformKeepsGrey() {
        // The presets are static and shared with the other tests, so every one that shapes the
        // curve is zeroed first to get the neutral curve.
        CameraActivity.presetGamma = CameraActivity.presetContrast = CameraActivity.presetBlack = CameraActivity.presetBrightness = 0.0f;
        CameraActivity.presetRed = CameraActivity.presetGreen = CameraActivity.presetBlue = 0.0f;
        CameraActivity.presetShadows = CameraActivity.presetMiddles = CameraActivity.presetHighlights = 0.0f;
        CameraActivity.imageContrast = 0.0f;
        // Curve 3 is the neutral reference: entries 1 and 65 hold its ends at 0 and 1, and entry
        // 33 the Rec.709 encoding of half-scale input, 1.099 * 0.5^0.45 - 0.099, about 0.705.
        float[] neutral = CameraSettingsController2.lookCurve(3);
        assertEquals(0f, neutral[1], 1e-6f);
        assertEquals(1f, neutral[65], 1e-3f);
        assertEquals(1.099f * (float) Math.pow(0.5, 0.45) - 0.099f, neutral[33], 1e-4f);
        // A red balance of 0.75 is a gain of 1.5 on the red curve only.
        CameraActivity.presetRed = 0.75f;
        // Red curve 0 takes the gain and is clipped at 1; green curve 1 must match the neutral
        // curve exactly, with a tolerance of 0.
        assertEquals(Math.min(1f, neutral[17] * 1.5f), CameraSettingsController2.lookCurve(0)[17], 1e-4f);
        assertArrayEquals(neutral, CameraSettingsController2.lookCurve(1), 0f);

        CameraActivity.imageSaturation = 1.5f;
        // Each row of the matrix must sum to 1, so an input with equal R, G and B comes out
        // unchanged; getElement takes the column first.
        ColorSpaceTransform transform = CameraSettingsController2.saturationTransform();
        for (int row = 0; row < 3; row++) {
            float sum = 0;
            for (int column = 0; column < 3; column++) {
                sum += transform.getElement(column, row).floatValue();
            }
            assertEquals(1f, sum, 2e-3f);
        }
        // The red diagonal term follows s - (s - 1) * 0.2126 with saturation s = 1.5, about 1.394,
        // where 0.2126 is the Rec.709 red luma weight.
        assertEquals(1.5f - 0.5f * 0.2126f, transform.getElement(0, 0).floatValue(), 2e-3f);
    }

    @Test
    public void microphoneGainScalesClampsMixesDownAndFeedsThePeakMeters() {
        CameraActivity camera = start();
        // Two stereo frames: (1000, -3000) and (20000, 0).
        byte[] pcm = {(byte) 0xE8, 0x03, 0x48, (byte) 0xF4, 0x20, 0x4E, 0x00, 0x00};
        // With gain 2 the left samples 1000 and 20000 become 2000 and 40000, the second clamped to
        // 32767, which is the left peak; the right sample -3000 becomes -6000, counted as 6000 in
        // the right peak, and 0 stays 0.
        CameraActivity.applyCurveBytesL(camera, pcm, 2.0f);
        assertArrayEquals(new byte[]{(byte) 0xD0, 0x07, (byte) 0x90, (byte) 0xE8, (byte) 0xFF, 0x7F, 0x00, 0x00}, pcm);
        assertEquals(32767, camera.pcmPeakLeft);
        assertEquals(6000, camera.pcmPeakRight);
        float[] samples = {0.5f, -0.1f};
        // At gain 1 the float path gives both channels the mean of the pair, (0.5 - 0.1) / 2 =
        // 0.2, and the left meter reads that value.
        CameraActivity.applyCurveFloatsB(camera, samples, 1.0f);
        assertArrayEquals(new float[]{0.2f, 0.2f}, samples, 1e-6f);
        assertEquals(0.2f, camera.peakLeft, 1e-6f);
    }

    @Test
    public void theMicrophoneGainComesBackWithTheScreen() {
        CameraActivity camera = start();
        WheelViewHorizontal gain = camera.view.findViewById(R.id.depth_fovLinearSlider);
        // A slider progress of 1500 stands for a gain of 1.5; the stop of the touch commits it, so
        // the second start reads it back from the saved settings.
        gain.applyTouchProgress(1500);
        gain.listener.onStopTrackingTouch(gain);
        CameraActivity again = start();
        assertEquals(1.5f, again.audioGain, 1e-6f);
        // The label shows 50.0 for that gain of 1.5.
        assertEquals("50.0", again.microValueText.getText().toString());
        // A double tap on the wheel sets its gain back to 0 (1x) and keeps that.
        WheelViewHorizontal wheel = again.view.findViewById(R.id.depth_fovLinearSlider);
        wheel.listener.onDoubleTap(wheel);
        // Idling 200 ms lets the main looper run what the double tap scheduled before the gain is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(1.0f, again.audioGain, 1e-6f);
        // The gain is saved in thousandths, so 1x is stored as 1000.
        assertEquals(1000, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("micro_value", 0));
    }
}
