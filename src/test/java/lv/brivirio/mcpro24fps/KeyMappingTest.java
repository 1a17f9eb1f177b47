/*
 * Checks that the key-mapping table binds a hardware key to a camera function. A row is either
 * created through its dialog or seeded as JSON in the "mapping_presets" preferences under
 * preset_0. A key event sent through MainActivity then runs the bound function, and deleting the
 * row hands the key back. Each test builds its own activity and uses camera.isRecording as the
 * visible sign that the REC function ran. The table is stored as a JSON array of rows, each with a
 * title and shortButton, longButton and doubleButton objects holding down and up codes and
 * functions.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CameraActivity;

@RunWith(RobolectricTestRunner.class)
public class KeyMappingTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    /**
     * Sends a key's down and then its up through the activity, as a real press would. It then
     * idles the main looper so any work the handlers posted has run before the caller asserts.
     */
    private static void press(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aKeyMappedInTheTableRunsItsFunction() throws Exception {
        // setup() takes the activity through create, start and resume, so mainFragment and its
        // views exist.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CameraActivity camera = activity.mainFragment;

        // The table opens; a row is added under a name.
        camera.panelToggle.performClick();
        // The add button opens an AlertDialog whose content view's first child is the name field.
        // Its positive button adds the row as the table's first child.
        camera.view.findViewById(R.id.key_add_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        name.setText("Remote A");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row's children are used by position: child 1 starts key capture, child 2 is the
        // short-press function spinner, and the second test uses child 7 to delete a row.
        ViewGroup row = (ViewGroup) camera.panelContainer.getChildAt(0);

        // The short press takes the next key's press and release codes, and OK keeps them.
        row.getChildAt(1).performClick();
        // While capture is on, this press fills the row's down and up codes, and the OK button
        // then keeps them.
        press(activity, KeyEvent.KEYCODE_BUTTON_A);
        camera.view.findViewById(R.id.key_capture_ok).performClick();
        // Its function list opens.
        Spinner shortFunction = (Spinner) row.getChildAt(2);
        assertTrue(shortFunction.performClick() && shortFunction.isPopupShowing());
        // List position 1 is saved as function code 11, as the JSON check further down shows. The
        // looper idle lets the spinner's posted selection callback run.
        shortFunction.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Function 1 is the REC button: the key stops the running recording.
        camera.isRecording = true;
        // isRecording is set by hand so the REC function has a recording to stop, and the false
        // afterwards shows the mapped key ran it.
        press(activity, KeyEvent.KEYCODE_BUTTON_A);
        assertFalse(camera.isRecording);

        // Closing the table keeps it as JSON under preset_0.
        camera.panelToggle.performClick();
        // "[]" is the fallback when nothing was saved, which would make getJSONObject(0) throw and
        // fail the test.
        JSONArray table = new JSONArray(RuntimeEnvironment.getApplication().getSharedPreferences("mapping_presets", 0).getString("preset_0", "[]"));
        JSONObject shortButton = table.getJSONObject(0).getJSONObject("shortButton");
        assertEquals("Remote A", table.getJSONObject(0).getString("title"));
        // Each code is the key code followed by ":0" for the press or ":1" for the release.
        assertEquals(KeyEvent.KEYCODE_BUTTON_A + ":0", shortButton.getString("codeDown"));
        assertEquals(KeyEvent.KEYCODE_BUTTON_A + ":1", shortButton.getString("codeUp"));
        assertEquals(11, shortButton.getInt("funcDown"));
        // tagMap is keyed on the release code, which shows the mapping is live in memory as well
        // as saved.
        assertTrue(camera.tagMap.containsKey(KeyEvent.KEYCODE_BUTTON_A + ":1"));
    }

    @Test
    public void aDeletedRowsKeyNoLongerRunsItsFunction() throws Exception {
        String key = KeyEvent.KEYCODE_BUTTON_B + ":";
        // Two rows are saved before the activity is built, so it loads them at start. "Pedal"
        // binds button B to functions 11 and 12, and "Knob" binds button C to 9 and 10. Both leave
        // their long and double presses empty, with code "" and function 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("mapping_presets", 0).edit().putString("preset_0", "[{\"index\":0,\"title\":\"Pedal\","
                + "\"shortButton\":{\"codeDown\":\"" + key + "0\",\"funcDown\":11,\"codeUp\":\"" + key + "1\",\"funcUp\":12},"
                + "\"longButton\":{\"codeDown\":\"\",\"funcDown\":0,\"codeUp\":\"\",\"funcUp\":0},"
                + "\"doubleButton\":{\"codeDown\":\"\",\"funcDown\":0,\"codeUp\":\"\",\"funcUp\":0}},{\"index\":1,\"title\":\"Knob\","
                + "\"shortButton\":{\"codeDown\":\"" + KeyEvent.KEYCODE_BUTTON_C + ":0\",\"funcDown\":9,\"codeUp\":\"" + KeyEvent.KEYCODE_BUTTON_C + ":1\",\"funcUp\":10},"
                + "\"longButton\":{\"codeDown\":\"\",\"funcDown\":0,\"codeUp\":\"\",\"funcUp\":0},"
                + "\"doubleButton\":{\"codeDown\":\"\",\"funcDown\":0,\"codeUp\":\"\",\"funcUp\":0}}]").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CameraActivity camera = activity.mainFragment;

        // The saved table works from the start.
        camera.isRecording = true;
        press(activity, KeyEvent.KEYCODE_BUTTON_B);
        assertFalse(camera.isRecording);
        // Function 2 is the exposure button: its first press starts the ramps.
        press(activity, KeyEvent.KEYCODE_BUTTON_C);
        // The Knob press is seen through settingsController.cameraIndex taking the expected value.
        assertEquals(Integer.valueOf(2131231148), camera.settingsController.cameraIndex);

        // Its row is deleted in the table; the key goes to the platform again.
        camera.panelToggle.performClick();
        ((ViewGroup) camera.panelContainer.getChildAt(0)).getChildAt(7).performClick();
        // Recording is set again after the delete, and this time the B press must leave it
        // running.
        camera.isRecording = true;
        press(activity, KeyEvent.KEYCODE_BUTTON_B);
        assertTrue(camera.isRecording);
        // The delete alone rewrites preset_0 without the table being closed again, so "Pedal" is
        // gone from the saved JSON.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mapping_presets", 0).getString("preset_0", null).contains("Pedal"));
    }
}
