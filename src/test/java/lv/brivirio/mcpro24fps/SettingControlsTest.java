/*
 * Robolectric tests that open the camera screen on the devices TestDevices installs, press its
 * controls, and check CameraActivity's statics, its views and the saved preferences. open prepares
 * the devices and the stored first-run answers, then calls start. start builds MainActivity and
 * blocks until the preview session is ready. A test can write preferences and call start again to
 * rebuild the screen with them. After each test the screens are closed and the statics a start
 * changes are reset.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

/** Controls and saved settings that reach the open camera screen through another name's value. */
@RunWith(RobolectricTestRunner.class)
public class SettingControlsTest {
    // Statics a start sets stay in the sandbox for the next test: they are put back.
    private final int frameRate = CameraActivity.frameRate;
    /**
     * JUnit builds a new instance for each test, so both values are read before that test's start
     * changes them.
     */
    private final long rangeValue = CameraActivity.rangeValue;

    @After
    public void restoreStatics() {
        // Closing first pauses and stops every started screen, so its camera and threads end
        // before the next test builds another.
        TestDevices.closeScreens();
        CameraActivity.frameRate = frameRate;
        CameraActivity.rangeValue = rangeValue;
        // These three go back to 0, not to a captured value, so each test starts from mode 0
        // whatever it saved.
        CameraActivity.constantFpsType = 0;
        CameraActivity.exposureMode = 0;
        CameraActivity.currentMode = 0;
    }

    /**
     * Only a first opening needs the devices and the first-run answers; start alone reopens on
     * what is already installed and stored.
     */
    private static CameraActivity open() {
        TestDevices.install();
        TestDevices.firstRunDone();
        return start();
    }

    private static CameraActivity start() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // The session is made on real threads, so this polls the main looper for up to ten
        // seconds.
        TestDevices.await("the preview session", () -> camera.captureSession != null && camera.ready);
        return camera;
    }

    @Test
    public void theBitrateButtonOpensItsPicker() {
        CameraActivity camera = open();
        camera.view.findViewById(R.id.bitrate_button).performClick();
        assertEquals(View.VISIBLE, camera.pickerPanel.getVisibility());
        assertTrue(camera.tabBitrate.isSelected());
    }

    @Test
    public void theAePanelOpensInAutoExposureOnly() {
        // With no exposure_mode saved, the toggle is clicked but does not become selected.
        CameraActivity manual = open();
        manual.view.findViewById(R.id.ae_toggle).performClick();
        assertFalse(manual.aeToggle.isSelected());
        // commit writes synchronously, so the rebuilt screen reads exposure_mode 1 when it starts.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("exposure_mode", 1).commit();
        CameraActivity auto = start();
        auto.view.findViewById(R.id.ae_toggle).performClick();
        assertTrue(auto.aeToggle.isSelected());
        assertEquals(View.VISIBLE, auto.aePanel.getVisibility());
        assertFalse(auto.settingsController.isIdle());
    }

    @Test
    public void aWheelDraggedInTheNoiseReductionPanelKeepsItsValueThere() {
        CameraActivity camera = open();
        camera.view.findViewById(R.id.select_b).performClick();
        WheelViewHorizontal wheel = camera.nrNlmHSeek;
        // The start and stop calls bracket the progress change as a finger's drag does.
        wheel.listener.onStartTrackingTouch(wheel);
        wheel.applyProgress(500, true);
        wheel.listener.onStopTrackingTouch(wheel);
        // The default of -1 makes the check fail if the key was never written.
        assertEquals(CameraActivity.nrRadius, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getFloat("nr_preset_nr_radius", -1f), 0f);
    }

    @Test
    public void theZoomButtonsRunToTheZoomsEndsWhenNoBoundsAreSaved() {
        CameraActivity camera = open();
        camera.view.findViewById(R.id.plusEV).performClick();
        // The zoom moves asynchronously, so the test waits until rangeValue reaches wheelRange,
        // then waits for it to return to 0.
        TestDevices.await("the zoom's end", () -> CameraActivity.rangeValue == CameraActivity.wheelRange);
        camera.view.findViewById(R.id.minusEV).performClick();
        TestDevices.await("the zoom's start", () -> CameraActivity.rangeValue == 0L);
    }

    @Test
    public void aSavedConstantFpsTypeSetsTheCaptureRate() {
        // Type 1 is the 25/50 base: 30 fps are captured at 50 and written at 30.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("constant_fps_mode_type", 1).putInt("nifps_0", 30).commit();
        open();
        // frameRate is boxed; the cast unboxes it so the number overload of assertEquals is used.
        assertEquals(30, (int) CameraActivity.frameRate);
        assertEquals(50f, CameraActivity.captureFrameRate, 0f);
    }

    @Test
    public void theToneArrowsStepTheGpuToneAndSaveIt() {
        CameraActivity camera = open();
        // One right click moves toneLevel from 0 to 1, saves it under "evvalue" and sets the label
        // to that string resource.
        camera.view.findViewById(R.id.ev_right_button).performClick();
        assertEquals(1, CameraActivity.toneLevel);
        assertEquals(1, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("evvalue", -1));
        assertEquals(RuntimeEnvironment.getApplication().getString(2131624563), camera.evValueLabel.getText().toString());
        // The left click steps back to 0, which is checked on evValue.
        camera.view.findViewById(R.id.ev_left_button).performClick();
        assertEquals(0, (int) CameraActivity.evValue);
    }

    @Test
    public void theGridArrowNamesTheGridTypeItSteps() {
        CameraActivity camera = open();
        // One click moves gridType from 0 to 1, and the label names that type.
        camera.view.findViewById(R.id.grid_type_next).performClick();
        assertEquals(1, (int) CameraActivity.gridType);
        assertEquals(RuntimeEnvironment.getApplication().getString(2131624326), camera.guideLabel.getText().toString());
    }
}
