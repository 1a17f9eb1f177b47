/*
 * Exercises the presets end to end through the camera screen's widgets. Wheels are turned with
 * applyTouchProgress, buttons are clicked, and the latest AlertDialog is answered, with the main
 * looper idled after each step so posted work is done before the checks. A saved preset is checked
 * through its SharedPreferences line, its family's id list and the settings controller's names. A
 * load or a spinner selection must restore the exact value saved. The last test saves a full
 * configuration from the configs overlay and applies it again over changed settings.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CameraActivity;

/**
 * Presets of the five families and the saved configurations, from the camera screen's
 * buttons and dialogs. The camera stays closed (no capture request is asserted here).
 */
@RunWith(RobolectricTestRunner.class)
public class PresetsTest {
    MainActivity activity;
    CameraActivity camera;

    @Before
    public void start() {
        // The settings are statics on CameraActivity and outlive a Robolectric test.
        CameraActivity.currentMode = 0;
        CameraActivity.currentPreset = 0;
        CameraActivity.currentGpuPreset = 0;
        CameraActivity.selectedListPreset = 0;
        CameraActivity.selectedPanelPreset = 0;
        CameraActivity.videoProportion = 0;
        // setup() runs the activity through to resumed and visible; the tests then reach the
        // screen through the static instance.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        camera = CameraActivity.instance;
    }

    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    void click(int id) {
        camera.view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Types the name into the latest dialog's text field and confirms.
    void answer(String name) {
        answer(name, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * A null name leaves the text field alone, for dialogs that only ask a question.
     */
    void answer(String name, int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (name != null) {
            findEditText(dialog.getWindow().getDecorView()).setText(name);
        }
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first EditText found, or null if there
     * is none. PresetRulesTest uses the null to tell a question from a name prompt.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void turn(int wheelId, int position) {
        ((WheelViewHorizontal) camera.view.findViewById(wheelId)).applyTouchProgress(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String gammaLabel() {
        // The label's pending text, compared before and after a turn to show the label follows the
        // value.
        return camera.gpuGammaLabel.pendingText;
    }

    // The GPU look panel is up: its mode button (CameraClickListener 21, applyMode(1)) leaves
    // preset mode 1.
    void gpuPanel() {
        CameraActivity.currentMode = 1;
    }

    @Test
    public void aGpuPresetSavedUnderANameIsLoadedBackAfterAChange() {
        gpuPanel();
        turn(R.id.pushed_preset_gpu_gamma, 175);
        float saved = CameraActivity.gpuGamma;
        String savedLabel = gammaLabel();

        click(R.id.preset_save_button);
        answer("Flat");
        String stored = camera.gpuPresetPrefs.getString("gpu_preset_100", null);
        // The stored line starts with id 100, the name and then the gamma in float's own string
        // form.
        assertTrue(stored, stored.startsWith("100|Flat|" + saved + "|"));
        assertEquals(Integer.valueOf(100), CameraActivity.currentGpuPreset);
        assertTrue(camera.settingsController.getPresetNames().contains("Flat"));

        turn(R.id.pushed_preset_gpu_gamma, 40);
        // A delta of 0 requires a different value, so the equality after the load proves the load
        // put the saved one back.
        assertNotEquals(saved, CameraActivity.gpuGamma, 0.0f);
        assertNotEquals(savedLabel, gammaLabel());

        click(R.id.preset_load_button);
        assertEquals(saved, CameraActivity.gpuGamma, 0.0f);
        assertEquals(savedLabel, gammaLabel());
    }

    @Test
    public void aDeletedPresetIsGone() {
        gpuPanel();
        click(R.id.preset_save_button);
        answer("Gone");
        assertEquals(Integer.valueOf(100), CameraActivity.currentGpuPreset);

        click(R.id.preset_delete_button);
        // The delete confirmation has no text field, hence no name.
        answer(null);
        assertNull(camera.gpuPresetPrefs.getString("gpu_preset_100", null));
        assertFalse(camera.gpuPresetIds.contains(100));
        assertFalse(camera.settingsController.getPresetNames().contains("Gone"));
        // With its preset gone, the current GPU preset falls back to 0.
        assertEquals(Integer.valueOf(0), CameraActivity.currentGpuPreset);
    }

    // A second preset while a stored one is chosen: the overwrite question is declined first.
    void saveAnother(String name) {
        click(R.id.preset_save_button);
        // The negative button declines overwriting the selected preset and brings up the name
        // prompt.
        answer(null, DialogInterface.BUTTON_NEGATIVE);
        answer(name);
    }

    @Test
    public void aStoredPresetIsPickedBackFromItsFamilysList() {
        // The camera looks (family 0): the menu's spinner, its list opened by the user's tap.
        turn(R.id.wheel_045e, 40);
        float saved = CameraActivity.presetGamma;
        click(R.id.preset_save_button);
        answer("Dusk");
        turn(R.id.wheel_045e, 160);
        saveAnother("Noon");
        Spinner looks = camera.view.findViewById(R.id.navController);
        TestDevices.touch(looks);
        assertTrue(looks.isPopupShowing());
        // Selecting the position of id 100 in modeList, the list the spinner shows, applies that
        // look's stored gamma.
        looks.setSelection(camera.modeList.indexOf(100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(100), CameraActivity.currentPreset);
        assertEquals(saved, CameraActivity.presetGamma, 0.0f);

        // The GPU looks: their spinner, listed as the look panel opens in the GPU video mode.
        click(R.id.video_gpu_button);
        click(R.id.select_a);
        Spinner gpuLooks = camera.view.findViewById(R.id.spinner_020d);
        // The GPU spinner lists exactly the GPU preset ids.
        assertEquals(camera.gpuPresetIds.size(), gpuLooks.getAdapter().getCount());
        turn(R.id.pushed_preset_gpu_gamma, 175);
        float gpuSaved = CameraActivity.gpuGamma;
        click(R.id.preset_save_button);
        answer("Flat");
        turn(R.id.pushed_preset_gpu_gamma, 40);
        saveAnother("Punchy");
        gpuLooks.setSelection(camera.gpuPresetIds.indexOf(100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(100), CameraActivity.currentGpuPreset);
        assertEquals(gpuSaved, CameraActivity.gpuGamma, 0.0f);
    }

    @Test
    public void aFullConfigurationIsSavedAndApplied() {
        click(R.id.configs_button);
        assertEquals(View.VISIBLE, camera.overlayView.getVisibility());
        // The rate and size are stored under keys ending in the camera id, so they belong to the
        // current camera.
        camera.prefs.putIntPref("nifps_" + CameraActivity.cameraId, 25);
        // In the GPU video mode it names the size it records: 1920x1080 cropped to 4:3.
        camera.prefs.putIntPref("width_" + CameraActivity.cameraId, 1920);
        camera.prefs.putIntPref("height_" + CameraActivity.cameraId, 1080);
        click(R.id.video_gpu_button);
        // videoProportion starts at 0, and four presses of the next arrow reach the 4:3 crop the
        // output label checks.
        for (int i = 0; i < 4; i++) {
            click(R.id.video_proportions_next);
        }
        click(R.id.config_save_button);
        answer("Evening");
        // The configuration is stored under a generated key starting main_preset_, and its list
        // row carries that key as its tag.
        String name = camera.preferenceIndex.getAll().keySet().iterator().next();
        assertTrue(name.startsWith("main_preset_"));
        View item = camera.presetList.findViewWithTag(name);
        assertEquals("Evening", ((TextView) item.findViewById(R.id.description_label)).getText().toString());
        assertTrue(((TextView) item.findViewById(R.id.fps_label_2)).getText().toString().startsWith("25"));
        // 1080 high at 4:3 is 1080 × 4 / 3 = 1440 wide.
        assertEquals("=1440x1080", ((TextView) item.findViewById(R.id.output_size_label)).getText().toString());

        // Both the stored rate and the live frameRate are changed, so applying must restore each
        // to 25.
        camera.prefs.putIntPref("nifps_" + CameraActivity.cameraId, 60);
        CameraActivity.frameRate = 60;
        item.performClick();
        // Clicking the row selects it; its button_0506 then applies it.
        item.findViewById(R.id.button_0506).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, CameraActivity.frameRate.intValue());
        assertEquals(25, camera.prefs.preferences.getInt("nifps_" + CameraActivity.cameraId, 0));
        click(R.id.configs_close_button);
        assertEquals(View.GONE, camera.overlayView.getVisibility());
    }
}
