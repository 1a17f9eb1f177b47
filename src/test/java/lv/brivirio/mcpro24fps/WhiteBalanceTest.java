/*
 * Robolectric tests for the camera screen's white balance controls: the Kelvin picker, saved
 * presets and the mix wheel. Each test installs the fake devices, marks the first run done, starts
 * the activity and waits for camera "0" to show a preview before it touches anything. Results are
 * checked in three places: the saved preferences, the static fields on CameraActivity
 * (wbTemperature, segmentStart, segmentEnd, mixValue), and the last capture request seen by the
 * TestDevices session. Those static fields outlive a closed screen, so the tests zero them by hand
 * before a restart to act like a new process.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.RggbChannelVector;
import android.os.Looper;
import android.widget.NumberPicker;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class WhiteBalanceTest {
    @After
    public void leave() {
        // Runs after every test, pass or fail, so the screens one test opened are closed before
        // the next one starts.
        TestDevices.closeScreens();
    }

    @Test
    public void kelvinPickSetsTheWhiteBalancePointAndIsSavedForTheNextStart() {
        TestDevices.install();
        TestDevices.firstRunDone();
        CameraActivity camera = CameraOpenTest.start(null);
        CameraOpenTest.awaitPreview(camera, "0");
        // A fresh install's white balance is a Kelvin the picker shows.
        assertEquals("5600K", camera.awbButton.getText().toString());
        assertEquals("5600", camera.kelvinPicker.getIDValue());
        // Cloudy from the list first: the Kelvin pick then takes its place.
        camera.view.findViewById(R.id.wb_button).performClick();
        camera.whiteBalanceList.findViewWithTag("wb_list_button_6").performClick();
        MCNumberPicker picker = camera.kelvinPicker;
        int from = picker.getValue();
        // The picker's value is an index into idValues, so the 3200 K slot is found by its label;
        // the starting index is kept so onValueChange can be given a real change from one value to
        // another.
        int to = Arrays.asList(picker.idValues).indexOf("3200");
        // A scroll to 3200 K and the finger let go.
        picker.setValue(to);
        picker.onValueChange(picker, from, to);
        picker.onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        // Draining the main looper runs any work the release posted, so the saved preference and
        // the button text are final before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();

        // A zero delta demands exactly 3200, the same value that was picked, stored under
        // "wb_temperature".
        assertEquals(3200f, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getFloat("wb_temperature", 0f), 0f);
        // Tungsten light needs more blue than red gain.
        assertTrue(CameraActivity.segmentStart > CameraActivity.segmentEnd);
        // The pointer's relative position is segmentEnd on a 0 to 2000 scale: for example, a
        // segmentEnd of 1000 would put relX at 0.5.
        assertEquals(CameraActivity.segmentEnd / 2000f, camera.wbPointer.relX, 1e-6f);
        assertEquals("3200K", camera.awbButton.getText().toString());
        // The next start, in a new process with no point yet, opens with it: the manual white balance
        // at 3200 K, its gains in the request.
        TestDevices.closeScreens();
        // Without this reset the same JVM would still hold the point from the first screen, and
        // the restart could pass without ever reading the saved preference.
        CameraActivity.segmentStart = CameraActivity.segmentEnd = 0;
        camera = CameraOpenTest.start(null);
        CameraOpenTest.awaitPreview(camera, "0");
        // Polls until the fake session's latest request has auto white balance off and colour
        // correction gains set, which shows the restored Kelvin value reached the camera and not
        // just the UI.
        TestDevices.await("the Kelvin's gains", () -> TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AWB_MODE) == CaptureRequest.CONTROL_AWB_MODE_OFF
                && TestDevices.Session.lastRequest.get(CaptureRequest.COLOR_CORRECTION_GAINS) != null);
        assertEquals(3200f, CameraActivity.wbTemperature, 0f);
        assertEquals("3200K", camera.awbButton.getText().toString());
    }

    @Test
    public void aSavedPresetIsListedAndItsPickIsItsManualWhiteBalance() {
        TestDevices.install();
        TestDevices.firstRunDone();
        CameraActivity camera = CameraOpenTest.start(null);
        CameraOpenTest.awaitPreview(camera, "0");
        // The preset is saved while in auto mode, and the wait makes sure AWB_MODE_AUTO has really
        // gone out in a request before the save.
        camera.view.findViewById(R.id.awb_button).performClick();
        assertEquals("auto", camera.awbButton.getText().toString());
        TestDevices.await("auto white balance", () -> TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AWB_MODE) == CaptureRequest.CONTROL_AWB_MODE_AUTO);
        // The save takes whatever wbTemperature holds when the button is pressed; the picker
        // showing 4300 after the restart confirms that this value was stored.
        CameraActivity.wbTemperature = 4300.0f;
        camera.view.findViewById(R.id.wb_preset_save_button).performClick();
        // The save button opens an AlertDialog; its text field gets the name, and the positive
        // button confirms it.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        PresetsTest.findEditText(dialog.getWindow().getDecorView()).setText("Studio");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list lists it after the manual white balance, and so does the camera opened again.
        camera.view.findViewById(R.id.wb_button).performClick();
        // The check is by position, so if an entry is added ahead of the saved presets in
        // whiteBalanceList, index 2 changes and this test breaks.
        assertEquals("Studio", ((android.widget.Button) camera.whiteBalanceList.getChildAt(2)).getText().toString());
        TestDevices.closeScreens();
        // Cleared so that the 4300 seen after the restart can only come from the saved selection.
        CameraActivity.wbTemperature = 0f;
        camera = CameraOpenTest.start(null);
        CameraOpenTest.awaitPreview(camera, "0");
        // It is still the one chosen: named, its temperature on the picker.
        assertEquals("Studio", camera.awbButton.getText().toString());
        assertEquals("4300", camera.kelvinPicker.getIDValue());
        camera.view.findViewById(R.id.wb_button).performClick();
        android.widget.Button studio = (android.widget.Button) camera.whiteBalanceList.getChildAt(2);
        assertEquals("Studio", studio.getText().toString());
        // Clicking the preset must turn auto white balance off and send gains; at 4300 K, just as
        // at 3200 K, segmentStart ends up above segmentEnd.
        studio.performClick();
        TestDevices.await("the preset's gains", () -> TestDevices.Session.lastRequest.get(CaptureRequest.COLOR_CORRECTION_GAINS) != null
                && TestDevices.Session.lastRequest.get(CaptureRequest.CONTROL_AWB_MODE) == CaptureRequest.CONTROL_AWB_MODE_OFF);
        assertEquals(4300f, CameraActivity.wbTemperature, 0f);
        assertTrue(CameraActivity.segmentStart > CameraActivity.segmentEnd);
        // Picked, the button names it.
        assertEquals("Studio", camera.awbButton.getText().toString());
    }

    @Test
    public void theMixWheelLetGoIsTheManualWhiteBalance() {
        TestDevices.install();
        TestDevices.firstRunDone();
        CameraActivity camera = CameraOpenTest.start(null);
        CameraOpenTest.awaitPreview(camera, "0");
        WheelViewHorizontal mix = camera.view.findViewById(0x7f08061f);
        // Moves the wheel the way a drag would; onStopTrackingTouch stands for the release, which
        // is what commits the manual balance.
        mix.applyTouchProgress(1500);
        mix.listener.onStopTrackingTouch(mix);
        TestDevices.await("the mixed gains", () -> TestDevices.Session.lastRequest.get(CaptureRequest.COLOR_CORRECTION_GAINS) != null);
        CaptureRequest request = TestDevices.Session.lastRequest;
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_OFF, (int) request.get(CaptureRequest.CONTROL_AWB_MODE));
        // The mix is the blue share, its complement (of 2000) the red.
        RggbChannelVector gains = request.get(CaptureRequest.COLOR_CORRECTION_GAINS);
        // Gains are mixValue and its complement divided by 500: for example, a mixValue of 1500
        // gives blue 3.0 and red 1.0, and the two always add up to 4.
        assertEquals(CameraActivity.mixValue / 500f, gains.getBlue(), 1e-6f);
        assertEquals((2000 - CameraActivity.mixValue) / 500f, gains.getRed(), 1e-6f);
        assertEquals(CameraActivity.segmentEnd / 2000f, camera.wbPointer.relX, 1e-6f);
    }
}
