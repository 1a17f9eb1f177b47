package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraActivity;

/** The rules the focus and zoom controls rest on: the wheel's modes, the zoom keys, the lenses. */
@RunWith(RobolectricTestRunner.class)
public class FocusZoomRulesTest {
    private CameraActivity camera;

    @Before
    public void openTheCamera() {
        TestDevices.install();
        TestDevices.firstRunDone();
        camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        CameraOpenTest.awaitPreview(camera, "0");
    }

    @After
    public void freshStatics() {
        CameraActivity.focusMode = "auto";
        CameraActivity.zoomMode = 0;
        CameraActivity.zoomRatioSupported = false;
    }

    private static Button zoomButton(CameraActivity camera, String text) {
        TestDevices.await("the zoom buttons", () -> camera.buttonContainer.getChildCount() > 0);
        for (int i = 0; i < camera.buttonContainer.getChildCount(); i++) {
            Button button = (Button) camera.buttonContainer.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no zoom button " + text);
    }

    @Test
    public void zoomModeTurnsTheFocusWheelIntoTheZoomWheelAndAFocusModeTakesItBack() {
        camera.zoomModeButton.performClick();
        assertTrue(camera.zoomModeButton.isSelected());
        CaptureRequestTest.drag(camera.zoomView);
        // Zoom drags keep no focus mode of their own; the crop narrows.
        TestDevices.await("the zoom", () -> TestDevices.Session.lastRequest.get(CaptureRequest.SCALER_CROP_REGION).width() < 4032);
        assertTrue(CameraActivity.rangeValue > 0);
        camera.autoFocusButton.performClick();
        assertEquals(0, (int) CameraActivity.zoomMode);
        assertFalse(camera.zoomModeButton.isSelected());
        assertTrue(camera.autoFocusButton.isSelected());
    }

    @Test
    public void aCameraWithAZoomRatioTakesTheButtonsZoomAsItsRatio() {
        CameraActivity.zoomRatioSupported = true;
        zoomButton(camera, "x4.0").performClick();
        TestDevices.await("the zoom ratio", () -> TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_ZOOM_RATIO) != null);
        assertEquals(4.0f, TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_ZOOM_RATIO), 0.01f);
        assertEquals("x4.0", camera.zoomText.getText().toString());
    }

    @Test
    public void theFrontCameraHasNoManualFocusAndATapLandsMirrored() {
        camera.lensToggle.performClick();
        for (int i = 0; i < camera.lensContainer.getChildCount(); i++) {
            Button button = (Button) camera.lensContainer.getChildAt(i);
            if (button.getText().toString().startsWith("1.")) {
                button.performClick();
            }
        }
        CameraOpenTest.awaitPreview(camera, "1");
        shadowOf(Looper.getMainLooper()).idle();
        // Its lens focuses at no distance of its own.
        assertEquals(View.INVISIBLE, camera.manualFocusButton.getVisibility());
        camera.touchFocusButton.performClick();
        View preview = CameraActivity.previewView;
        long now = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, preview.getWidth() / 4f, preview.getHeight() / 4f, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, preview.getWidth() / 4f, preview.getHeight() / 4f, 0));
        // Mirrored, then three quarters of a turn from the upright preview: the sensor's
        // (3/4, 3/4) point of its 3264 x 2448 array.
        TestDevices.await("the touch region", () -> {
            MeteringRectangle[] regions = TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AF_REGIONS);
            return regions != null && regions[0].getMeteringWeight() > 0;
        });
        Rect region = TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AF_REGIONS)[0].getRect();
        assertEquals(2448, region.centerX(), 5);
        assertEquals(1836, region.centerY(), 5);
    }
}
