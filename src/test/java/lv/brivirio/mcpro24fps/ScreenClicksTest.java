package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

/** Controls of the camera screen that threw once the camera opened: each click does its work. */
@RunWith(RobolectricTestRunner.class)
public class ScreenClicksTest {
    private final SharedPreferences preferences = PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication());
    private CameraActivity camera;

    @Before
    public void phone() {
        TestDevices.install();
        TestDevices.firstRunDone();
    }

    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    private void start() {
        camera = CameraOpenTest.start(null);
        CameraOpenTest.awaitPreview(camera, "0");
    }

    private static android.util.Range<Integer> fpsRange() {
        return TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
    }

    private void click(int id) {
        camera.view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePanelButtonsOpenTheirPanelsFilled() {
        start();
        // The toggles panel: a toggle the user checked stays checked as the panel refreshes.
        camera.secondToggle.setChecked(true);
        if (camera.fpsPanel.getVisibility() == View.VISIBLE) {
            click(R.id.fps_button);
        }
        click(R.id.fps_button);
        assertEquals(View.VISIBLE, camera.fpsPanel.getVisibility());
        assertTrue(camera.secondToggle.isChecked());
        assertFalse(camera.firstToggle.isChecked());

        // The info panel names the system it runs on.
        click(R.id.info_button);
        assertEquals(View.VISIBLE, camera.infoPanel.getVisibility());
        assertTrue(camera.infoText.getText().toString().contains("Android"));
        click(R.id.info_button);
        assertEquals(View.GONE, camera.infoPanel.getVisibility());

        // The video menu's button opens the menu and, again, closes it.
        click(R.id.video_mode_button);
        assertTrue(camera.videoModeButton.isSelected());
        click(R.id.video_mode_button);
        assertFalse(camera.videoModeButton.isSelected());

        // The LUT panel lists the presets it converts from and the cube sizes.
        click(R.id.lut_button);
        assertEquals(View.VISIBLE, camera.lutPanel.getVisibility());
        assertTrue(camera.presetFromTable.getChildCount() > 0);
        assertTrue(camera.cubeSizeTable.getChildCount() > 0);
        click(R.id.lut_button);
        assertEquals(View.GONE, camera.lutPanel.getVisibility());
    }

    @Test
    public void theIndicatorsComingBackFitThePreviewToTheScreen() {
        start();
        click(R.id.indicators_prev);
        click(R.id.indicators_next);
        assertEquals(0, preferences.getInt("indicators_hide", -1));
        // The 16:9 video fitted into the screen, centred.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) camera.previewContainer.getLayoutParams();
        assertEquals(16.0f / 9.0f, Math.max(params.width, params.height) / (float) Math.min(params.width, params.height), 0.02f);
        assertTrue(params.width <= camera.screenSize.getWidth() && params.height <= camera.screenSize.getHeight());
    }

    @Test
    public void theFormatPanelListsTheCamerasRatesAndSizesAndAppliesThem() {
        start();
        TestDevices.await("the format pickers", () -> camera.sizeSpinner.getMaxValue() > 0);
        assertEquals("1920_1080", camera.sizeSpinner.getIDValue());
        // The rates the camera runs (its fixed AE ranges), and the one in use named from the start.
        assertEquals(Arrays.asList("24", "30", "60"), Arrays.asList(camera.modeSpinner.idValues));
        assertEquals("30", camera.fpsLabel.getText().toString());
        camera.modeSpinner.setIDValue("60");
        camera.sizeSpinner.setIDValue("1280_720");
        assertEquals("60", camera.modeSpinner.getIDValue());

        click(R.id.format_apply_button);
        assertEquals(60, preferences.getInt("nifps_0", 0));
        assertEquals("60", camera.fpsLabel.getText().toString());
        assertEquals(View.GONE, camera.leftPanel.getVisibility());
        // The camera restarts in the new format: the request's rate, the encoder's size.
        TestDevices.await("the 60 fps session", () -> camera.ready && fpsRange().getUpper() == 60);
        assertEquals(1280, camera.primaryEncoder.getOutputFormat().getInteger(MediaFormat.KEY_WIDTH));
        // Its default bitrate is the new format's: 1280 x 720 x 60 at a quarter bit, 14 Mbit/s.
        assertEquals(14000000, camera.primaryEncoder.getOutputFormat().getInteger(MediaFormat.KEY_BIT_RATE));

        // A slow-down to 24 is named on its label.
        for (int i = 0; i < 3; i++) {
            TestDevices.touch(camera.view.findViewById(R.id.slow_down_next));
        }
        assertEquals("24fps", camera.slowDownLabel.getText().toString());

        // The picker panel's rate picker lists the same rates, and a pick applies at once: at 24
        // the slow-down to 24 is off.
        assertEquals(Arrays.asList(camera.modeSpinner.idValues), Arrays.asList(camera.pickerSecond.idValues));
        assertEquals("1280_720", camera.pickerFirst.getIDValue());
        camera.pickerSecond.setIDValue("24");
        camera.pickerSecond.onScrollStateChange(camera.pickerSecond, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("Off", camera.slowDownLabel.getText().toString());
        assertEquals(1.0, camera.speedFactor, 0.0);
        assertEquals(0, preferences.getInt("slowdown_0", -1));
        TestDevices.await("the 24 fps session", () -> camera.ready && fpsRange().getUpper() == 24);
        assertEquals(24, camera.primaryEncoder.getOutputFormat().getInteger(MediaFormat.KEY_FRAME_RATE));
        assertEquals(6000000, camera.primaryEncoder.getOutputFormat().getInteger(MediaFormat.KEY_BIT_RATE));
        assertEquals("24", camera.fpsLabel.getText().toString());
    }

    @Test
    public void theShutterButtonsStepTheShutter() {
        start();
        int index = CameraActivity.shutterIndex;
        click(R.id.shutter_up);
        TestDevices.await("the step up", () -> preferences.getInt("niexpo_0", -1) == index + 1);
        assertEquals(index + 1, (int) CameraActivity.shutterIndex);
        click(R.id.shutter_down);
        TestDevices.await("the step down", () -> CameraActivity.shutterIndex == index);
    }

    @Test
    public void savedSettingsComeBackAtTheStartAndTheGpuPreviewEnablesTheFrameGuides() {
        preferences.edit().putInt("preview_gpu", 1).putInt("histogram_type", 2).putString("raw_type", "raw10")
                .putBoolean("use_bitrate_hack", true).putInt("hot_pixels_0", 1).commit();
        start();
        assertEquals(2, (int) CameraActivity.histogramType);
        assertEquals("raw10", CameraActivity.rawType);
        assertTrue(CameraActivity.bitrateHack);
        assertEquals(1, CameraActivity.hotPixelValue);
        // With the GPU preview on, the 4:3 guide button shows its guide.
        click(R.id.button_alt43);
        assertTrue(camera.aspect43AltButton.isSelected());
        assertEquals(2, (int) CameraActivity.frameGuideMode);
        assertTrue(Arrays.asList(1, 2).contains(CameraActivity.previewGpu));
    }
}
