package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.params.TonemapCurve;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

import unnamed.CameraActivity;

/**
 * The controls of the open camera, from the start: a wheel turned or a value picked, then the
 * repeating request the session runs carries it.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureRequestTest {
    private CameraActivity camera;

    // The statics a fresh start has, which the sandbox keeps from test to test.
    @Before
    @After
    public void freshStatics() {
        TestDevices.closeScreens();
        CameraActivity.shutterIndex = 0;
        CameraActivity.focusMode = "auto";
        CameraActivity.zoomMode = 0;
        CameraActivity.focusValue = 0;
        CameraActivity.rampDuration = 0;
        CameraActivity.infinityMode = false;
        CameraActivity.stabilizationMode = 0;
        CameraActivity.currentEdge = CameraActivity.shadingMode = CameraActivity.hotPixelValue = 0;
        CameraActivity.aberrationMode = CameraActivity.dcMode = CameraActivity.deblockingLevel = 0;
        CameraActivity.noiseReductionMode = CameraActivity.antibandingMode = 0;
        CameraActivity.rawDistortionCorrection = 0;
        CameraActivity.rawBufferResize = 0;
        CameraActivity.vignetteMode = CameraActivity.vignetteLevel = 0;
        CameraActivity.exposureCompensation = CameraActivity.exposureMode = 0;
        CameraActivity.topExposure = CameraActivity.bottomExposure = 0;
        CameraActivity.torchMode = 0;
        CameraActivity.maxZoom = CameraActivity.minZoom = 0f;
    }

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

    @Test
    public void theLooksGammaWheelSetsTheToneCurveTheStartCarries() {
        // The session starts with the look's curve; gamma 1.5 (position 250) lifts its middle.
        float before = awaitRequest(CaptureRequest.TONEMAP_CURVE, c -> true).getPoint(TonemapCurve.CHANNEL_GREEN, 16).y;
        ((WheelViewHorizontal) camera.view.findViewById(0x7f08045e)).applyTouchProgress(250);
        shadowOf(Looper.getMainLooper()).idle();
        awaitRequest(CaptureRequest.TONEMAP_CURVE, c -> c.getPoint(TonemapCurve.CHANNEL_GREEN, 16).y > before);
    }

    // A drag down the left strip of the focus/zoom wheel, from below its centre to above it.
    static void drag(MCFocusWheelView wheel) {
        long now = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y + 60, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, y - 60, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, y - 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manualFocusThenAFocusWheelValueSetsTheFocusDistance() {
        assertEquals(View.VISIBLE, camera.manualFocusButton.getVisibility());
        camera.manualFocusButton.performClick();
        assertTrue(camera.manualFocusButton.isSelected());
        awaitRequest(CaptureRequest.CONTROL_AF_MODE, mode -> mode == CaptureRequest.CONTROL_AF_MODE_OFF);
        drag(camera.zoomView);
        // Half a turn of the wheel's range from the closest focus (10 diopters) towards infinity.
        float diopters = awaitRequest(CaptureRequest.LENS_FOCUS_DISTANCE, d -> d > 0f && d < 10f);
        assertEquals(4.85f, diopters, 0.01f);
    }

    @Test
    public void theManualFocusButtonsTakeTheFocusToTheWheelsEndsAtOnceOrByARamp() {
        camera.manualFocusButton.performClick();
        // With no ramp duration - jumps to the wheel's start, the closest focus (10 diopters).
        camera.view.findViewById(R.id.manual_down_button).performClick();
        awaitRequest(CaptureRequest.LENS_FOCUS_DISTANCE, d -> d == 10f);
        // With one, + ramps over the ticks to the wheel's end, infinity.
        CameraActivity.rampDuration = 2;
        camera.view.findViewById(R.id.manual_up_button).performClick();
        awaitRequest(CaptureRequest.LENS_FOCUS_DISTANCE, d -> d > 0f && d < 10f);
        awaitRequest(CaptureRequest.LENS_FOCUS_DISTANCE, d -> d == 0f);
        TestDevices.await("the ramp's end", () -> camera.settingsController.adjustTask == null);
    }

    @Test
    public void aZoomButtonSetsTheZoom() {
        // The camera zooms 8x digitally: buttons x1.0, x2.0, x4.0 and x8.0.
        TestDevices.await("the zoom buttons", () -> camera.buttonContainer.getChildCount() == 4);
        Button x2 = null;
        for (int i = 0; i < camera.buttonContainer.getChildCount(); i++) {
            Button button = (Button) camera.buttonContainer.getChildAt(i);
            if (button.getText().toString().equals("x2.0")) {
                x2 = button;
            }
        }
        x2.performClick();
        // Without a zoom ratio key the zoom is the crop of the 4032 x 3024 active array.
        Rect crop = awaitRequest(CaptureRequest.SCALER_CROP_REGION, c -> c.width() < 4000);
        assertEquals(2016, crop.width(), 2);
        assertEquals(1512, crop.height(), 2);
        assertEquals(2016, crop.centerX(), 2);
    }

    @Test
    public void aTapInTouchFocusFocusesAndMetersThere() {
        camera.touchFocusButton.performClick();
        awaitRequest(CaptureRequest.CONTROL_AF_MODE, mode -> mode == CaptureRequest.CONTROL_AF_MODE_AUTO);
        View preview = CameraActivity.previewView;
        float x = preview.getWidth() / 4f;
        float y = preview.getHeight() / 4f;
        long now = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, camera.touchMarkerView.getVisibility());
        // The back sensor lies a quarter turn from the upright preview: the upper left quarter of
        // the preview is the sensor's (1/4, 3/4) point, metered with a tenth of its width.
        MeteringRectangle region = awaitRequest(CaptureRequest.CONTROL_AF_REGIONS, r -> r.length == 1 && r[0].getMeteringWeight() > 0)[0];
        assertEquals(1008, region.getRect().centerX(), 5);
        assertEquals(2268, region.getRect().centerY(), 5);
        assertEquals(402, region.getWidth());
        assertEquals(region, TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AE_REGIONS)[0]);
        assertTrue(camera.touchFocusPending);
    }

    @Test
    public void infinityFocusPutsTheLensAtInfinityAndBackToTheWheel() {
        camera.manualFocusButton.performClick();
        drag(camera.zoomView);
        float wheel = awaitRequest(CaptureRequest.LENS_FOCUS_DISTANCE, d -> d > 0f);
        camera.view.findViewById(R.id.infinity_next).performClick();
        awaitRequest(CaptureRequest.LENS_FOCUS_DISTANCE, d -> d == 0f);
        assertEquals(View.VISIBLE, camera.infinityIndicator.getVisibility());
        camera.view.findViewById(R.id.infinity_prev).performClick();
        awaitRequest(CaptureRequest.LENS_FOCUS_DISTANCE, d -> d == wheel);
        assertEquals(View.GONE, camera.infinityIndicator.getVisibility());
    }

    // The camera's part: a completed capture with what its auto exposure and white balance measured.
    private void measured(long exposure, int iso, Rational... neutral) {
        camera.captureCallback.onCaptureCompleted(camera.captureSession, TestDevices.Session.lastRequest, TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AE_MODE, CaptureResult.CONTROL_AE_MODE_ON).set(CaptureResult.SENSOR_EXPOSURE_TIME, exposure)
                .set(CaptureResult.SENSOR_SENSITIVITY, iso).set(CaptureResult.SENSOR_NEUTRAL_COLOR_POINT, neutral).build());
        TestDevices.await("the measured capture", () -> camera.neutralColorPoint != null && camera.lastIso == iso);
    }

    @Test
    public void theLockButtonsLetTheCameraMeasureThenKeepWhatItMeasured() {
        // In manual exposure a press hands the exposure to the camera's auto exposure, unlocked.
        camera.aeLockButton.performClick();
        awaitRequest(CaptureRequest.CONTROL_AE_MODE, mode -> mode == CaptureRequest.CONTROL_AE_MODE_ON);
        assertFalse(TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AE_LOCK));
        camera.awbLockButton.performClick();
        awaitRequest(CaptureRequest.CONTROL_AWB_MODE, mode -> mode == CaptureRequest.CONTROL_AWB_MODE_AUTO);
        // It measures 1/60 s at ISO 400 and a neutral point (1/2, 1, 4/5): the next presses keep them.
        measured(16666667L, 400, new Rational(1, 2), new Rational(1, 1), new Rational(4, 5));
        camera.aeLockButton.performClick();
        awaitRequest(CaptureRequest.CONTROL_AE_MODE, mode -> mode == CaptureRequest.CONTROL_AE_MODE_OFF);
        awaitRequest(CaptureRequest.SENSOR_SENSITIVITY, iso -> iso == 400);
        awaitRequest(CaptureRequest.SENSOR_EXPOSURE_TIME, time -> time == 16666667L);
        camera.awbLockButton.performClick();
        awaitRequest(CaptureRequest.CONTROL_AWB_MODE, mode -> mode == CaptureRequest.CONTROL_AWB_MODE_OFF);
        RggbChannelVector gains = awaitRequest(CaptureRequest.COLOR_CORRECTION_GAINS, g -> g.getRed() == 2f);
        assertEquals(1.25f, gains.getBlue(), 1e-6f);
    }

    @Test
    public void theZoomInKeyHeldRampsTheZoomWhichIsKeptAndTheZoomButtonsZoom() {
        // The zoom buttons of a camera that zooms are touchable once it is open, the first moment a
        // new process knows its zoom range.
        TestDevices.await("the zoom buttons", () -> camera.zoomOutButton.isClickable() && camera.zoomResetButton.isClickable());
        // The speed arrows step the zoom's time while the zoom buttons zoom smoothly, and only then:
        // at the start the smooth zoom is off, both arrow pairs dimmed.
        View speedDown = camera.view.findViewById(R.id.zoom_speed_down_button);
        assertEquals(0.5f, ((View) speedDown.getParent()).getAlpha(), 0f);
        assertEquals(0.5f, ((View) camera.view.findViewById(R.id.zoom_step_down_button).getParent()).getAlpha(), 0f);
        assertEquals("0", camera.imText.getText().toString());
        TestDevices.touch(speedDown);
        assertEquals(20, (int) CameraActivity.zoomSpeed);
        // Held, the zoom ramps towards the zoom's end over the zoom speed wheel's time (its longest,
        // 10 s); let go, the ramp stops there and then, and the zoom stays.
        WheelViewHorizontal zoomTime = camera.view.findViewById(R.id.speed_settings_zoom_slider);
        zoomTime.setProgress(100);
        camera.hostActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ZOOM_IN));
        Rect crop = awaitRequest(CaptureRequest.SCALER_CROP_REGION, c -> c.width() < 4032);
        camera.hostActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ZOOM_IN));
        assertNull(camera.settingsController.callback);
        TestDevices.await("the saved zoom", () -> camera.preferences.getLong("range_value", 0) == CameraActivity.rangeValue);
        zoomTime.setProgress(20);
        assertTrue(CameraActivity.rangeValue > 0);
        assertEquals(2016, crop.centerX(), 2);
        // Reset is 1x, up the next zoom button's ratio, out ramps back to the widest.
        TestDevices.touch(camera.view.findViewById(R.id.zoom_reset_button));
        awaitRequest(CaptureRequest.SCALER_CROP_REGION, c -> c.width() == 4032);
        camera.view.findViewById(R.id.zoom_up_button).performClick();
        awaitRequest(CaptureRequest.SCALER_CROP_REGION, c -> Math.abs(c.width() - 2016) <= 2);
        TestDevices.touch(camera.view.findViewById(R.id.zoom_out_button));
        awaitRequest(CaptureRequest.SCALER_CROP_REGION, c -> c.width() == 4032);
        // With the smooth zoom on, the speed arrows act.
        camera.view.findViewById(R.id.smooth_zoom_next).performClick();
        TestDevices.touch(speedDown);
        assertEquals(19, (int) CameraActivity.zoomSpeed);
    }

    @Test
    public void aDoubleTapPunchesThePreviewInAndASecondTakesItBack() {
        View preview = CameraActivity.previewView;
        for (float scale : new float[]{4.0f, 1.0f}) {
            long t = SystemClock.uptimeMillis();
            for (int[] e : new int[][]{{0, MotionEvent.ACTION_DOWN}, {30, MotionEvent.ACTION_UP}, {90, MotionEvent.ACTION_DOWN}, {120, MotionEvent.ACTION_UP}}) {
                preview.dispatchTouchEvent(MotionEvent.obtain(t, t + e[0], e[1], preview.getWidth() / 4f, preview.getHeight() / 2f, 0));
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(scale, camera.cameraPrimaryView.getScaleX(), 0f);
        }
    }

    @Test
    public void theApertureButtonStepsThroughTheLensApertures() {
        // The back lens opens at f/1.8 and f/2.8: each click sends the next one and keeps it for the camera.
        camera.view.findViewById(R.id.aperture_button).performClick();
        awaitRequest(CaptureRequest.LENS_APERTURE, a -> a == 2.8f);
        assertEquals(2.8f, camera.preferences.getFloat("aperture_0", 0f), 0f);
        camera.view.findViewById(R.id.aperture_button).performClick();
        awaitRequest(CaptureRequest.LENS_APERTURE, a -> a == 1.8f);
    }

    @Test
    public void theStabilizerButtonStepsThroughTheCamerasStabilization() {
        // Off, optical, electronic, both, as the back camera has both kinds.
        View next = camera.view.findViewById(R.id.stabilizer_next_button);
        next.performClick();
        awaitRequest(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, m -> m == 1);
        next.performClick();
        awaitRequest(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, m -> m == 1);
        next.performClick();
        assertEquals(3, (int) CameraActivity.stabilizationMode);
        assertEquals(1, (int) TestDevices.Session.lastRequest.get(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE));
        assertEquals(1, (int) TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE));
        next.performClick();
        assertEquals(0, (int) CameraActivity.stabilizationMode);
        TestDevices.await("stabilization off", () -> TestDevices.Session.lastRequest.get(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE) == null
                && TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE) == null);
    }

    @Test
    public void volumeKeysStepTheEvInAutoExposureAndADoubleTapResetsIt() {
        // The row steps back 1 -> 0 -> 5: each release then steps once, the EV in auto exposure.
        camera.view.findViewById(R.id.volume_keys_prev).performClick();
        camera.view.findViewById(R.id.volume_keys_prev).performClick();
        assertEquals(5, camera.preferences.getInt("use_volume_keys_action", 1));
        camera.view.findViewById(R.id.display_mode_text).performClick();
        camera.hostActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        camera.hostActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1, (int) CameraActivity.exposureCompensation);
        awaitRequest(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, ev -> ev == 1);
        View reset = camera.view.findViewById(R.id.exposure_reset_button);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{0, MotionEvent.ACTION_DOWN}, {30, MotionEvent.ACTION_UP}, {90, MotionEvent.ACTION_DOWN}, {120, MotionEvent.ACTION_UP}}) {
            reset.dispatchTouchEvent(MotionEvent.obtain(t, t + e[0], e[1], 5, 5, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        awaitRequest(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, ev -> ev == 0);
        assertEquals(0, (int) CameraActivity.exposureCompensation);
    }

    // The screen as a later start shows it, with what the controls saved.
    private void startAgain() {
        TestDevices.closeScreens();
        camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        TestDevices.await("the preview session", () -> camera.captureSession != null && camera.ready);
    }

    @Test
    public void theExposureTypeRowSwitchesToAutoAndAPreviewTapBackToManual() {
        camera.view.findViewById(R.id.display_mode_text).performClick();
        awaitRequest(CaptureRequest.CONTROL_AE_MODE, mode -> mode == CaptureRequest.CONTROL_AE_MODE_ON);
        assertEquals(1, camera.preferences.getInt("exposure_mode", 0));
        // The preview tap acts in the exposure type auto only.
        View preview = camera.view.findViewById(R.id.preview_container);
        preview.performClick();
        awaitRequest(CaptureRequest.CONTROL_AE_MODE, mode -> mode == CaptureRequest.CONTROL_AE_MODE_OFF);
        assertEquals(0, camera.preferences.getInt("exposure_mode", 1));
        // In manual exposure the tap does nothing.
        preview.performClick();
        TestDevices.await("the tap", () -> true);
        assertEquals(0, (int) CameraActivity.exposureMode);
    }

    @Test
    public void theExposureLimitsAreKeptForTheNextStart() {
        camera.view.findViewById(R.id.exposure_top_next).performClick();
        assertEquals(975, camera.preferences.getInt("expitype_top", 0));
        CameraActivity.topExposure = 0;
        startAgain();
        assertEquals(0.975f, CameraActivity.topExposure, 0.0001f);
        assertEquals("97.5", camera.maxFpsText.getText().toString());
        // They are the bounds the GPU preview's zebras and false colour draw with; the bottom one
        // steps from 0 within its range, below the top's.
        assertEquals(0.975f, CameraActivity.limitTop, 0.0001f);
        camera.view.findViewById(R.id.exposure_bottom_next).performClick();
        assertEquals(5, camera.preferences.getInt("expitype_bottom", 0));
        assertEquals(0.005f, CameraActivity.limitBottom, 0.0001f);
    }

    @Test
    public void theTorchRowLightsTheTorchAndPutsItOut() {
        camera.view.findViewById(R.id.torch_next).performClick();
        awaitRequest(CaptureRequest.FLASH_MODE, m -> m == CaptureRequest.FLASH_MODE_TORCH);
        camera.view.findViewById(R.id.torch_prev).performClick();
        awaitRequest(CaptureRequest.FLASH_MODE, m -> m == CaptureRequest.FLASH_MODE_OFF);
    }

    @Test
    public void theProcessingRowsSetTheRequestsModes() {
        // Each row steps from off to the camera's next (fast) mode, sent with the request.
        for (int id : new int[]{R.id.edge_mode_next, R.id.shading_mode_next, R.id.hot_pixel_mode_next,
                R.id.aberration_mode_next, R.id.distortion_mode_next, R.id.deblocking_next, R.id.distortion_correction_button}) {
            camera.view.findViewById(id).performClick();
        }
        awaitRequest(CaptureRequest.EDGE_MODE, m -> m == 1);
        awaitRequest(CaptureRequest.SHADING_MODE, m -> m == 1);
        awaitRequest(CaptureRequest.HOT_PIXEL_MODE, m -> m == 1);
        awaitRequest(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, m -> m == 1);
        awaitRequest(CaptureRequest.DISTORTION_CORRECTION_MODE, m -> m == 1);
        // Deblocking and the RAW distortion correction are kept for the recording.
        assertEquals(1, camera.preferences.getInt("deblocking", 0));
        assertEquals(1, camera.preferences.getInt("raw_distortion_correction_0", 0));
        // Back from edge's fast mode past off to high quality, as the camera lists them.
        camera.view.findViewById(R.id.edge_mode_prev).performClick();
        camera.view.findViewById(R.id.edge_mode_prev).performClick();
        awaitRequest(CaptureRequest.EDGE_MODE, m -> m == 2);
        assertEquals(2, camera.preferences.getInt("edge_0", 0));
        assertEquals(camera.getStringRes(2131624501), camera.levelText.getText().toString());
        // The RAW vignette row steps back from off to the camera's high-quality shading, at full level.
        camera.view.findViewById(R.id.raw_vignette_prev).performClick();
        awaitRequest(CaptureRequest.SHADING_MODE, m -> m == 2);
        assertEquals(100, camera.preferences.getInt("raw_vignette_level_" + CameraActivity.profileSuffix, 0));
        // The RAW buffer resize row names the step it keeps.
        camera.view.findViewById(R.id.raw_buffer_resize_next).performClick();
        assertEquals(1, camera.preferences.getInt("raw_buffer_resize", 0));
        assertEquals(camera.getStringRes(2131624691), camera.effectLabel.getText().toString());
        // Antibanding steps to the camera's auto mode; noise reduction's step restarts the camera,
        // whose new session keeps every mode.
        camera.view.findViewById(R.id.ab_mode_button).performClick();
        awaitRequest(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, m -> m == 3);
        camera.view.findViewById(R.id.noise_reduction_next).performClick();
        awaitRequest(CaptureRequest.NOISE_REDUCTION_MODE, m -> m == 1);
        assertEquals(2, (int) TestDevices.Session.lastRequest.get(CaptureRequest.EDGE_MODE));
        assertEquals(3, (int) TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE));
    }
}
