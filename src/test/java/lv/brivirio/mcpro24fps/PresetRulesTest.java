/*
 * Checks the rules presets and the settings file follow, driving the camera screen's buttons and
 * dialogs and reading the SharedPreferences the presets are stored in. Stored ids start at 100 and
 * close up after a delete, and each stored line is pipe-separated fields read by position. A
 * built-in survives a delete, and a white-balance preset joins the camera's list. An imported file
 * is either rejected or asks before it applies. The last test builds LUT tables directly through
 * CameraMathUtils and reads them back as the export does.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CameraActivity;
import unnamed.CameraMathUtils;

/** The rules the presets and the settings file rest on: names, ids, overwrite, built-ins, bad files. */
@RunWith(RobolectricTestRunner.class)
public class PresetRulesTest {
    MainActivity activity;
    CameraActivity camera;

    @Before
    public void start() {
        // These are statics on CameraActivity, so values an earlier test left would otherwise
        // carry into this one.
        CameraActivity.currentMode = 0;
        CameraActivity.currentPreset = 0;
        CameraActivity.currentGpuPreset = 0;
        CameraActivity.selectedListPreset = 0;
        CameraActivity.selectedPanelPreset = 0;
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

    /**
     * Fills the latest dialog's text field when text is given, presses the button, then idles the
     * looper so the button's work has run before the test reads any state.
     */
    void answer(int button, String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (text != null) {
            PresetsTest.findEditText(dialog.getWindow().getDecorView()).setText(text);
        }
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Save with nothing stored selected: the name prompt comes at once.
    void saveNew(String name) {
        click(R.id.preset_save_button);
        if (ShadowAlertDialog.getLatestDialog() != null && PresetsTest.findEditText(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()) == null) {
            // A stored preset is selected: "save as new" first.
            answer(DialogInterface.BUTTON_NEGATIVE, null);
        }
        answer(DialogInterface.BUTTON_POSITIVE, name);
    }

    @Test
    public void namesThatClashGetTheirOwnIdsAndIdsCloseUpAfterADelete() {
        CameraActivity.currentMode = 3;
        saveNew("A");
        saveNew("A");
        saveNew("C");
        // Both presets named A are kept, each under its own id (100 and 101), with the name in the
        // second field.
        assertTrue(camera.imagePresetPrefs.getString("image_preset_100", "").startsWith("100|A|"));
        assertTrue(camera.imagePresetPrefs.getString("image_preset_101", "").startsWith("101|A|"));
        // The list shows the two built-ins and the three stored presets; the fourth is 101.
        ViewGroup list = camera.listPresetContainer;
        assertEquals(5, list.getChildCount());
        list.getChildAt(3).performClick();
        assertEquals(Integer.valueOf(101), CameraActivity.selectedListPreset);

        click(R.id.preset_delete_button);
        answer(DialogInterface.BUTTON_POSITIVE, null);
        // Deleting the selected 101 sets the selection back to 0, so the next save goes straight
        // to the name prompt.
        assertEquals(Integer.valueOf(0), CameraActivity.selectedListPreset);
        saveNew("D");
        // Ids close up after the delete: C moves from 102 down to 101 and the new D takes 102. Had
        // the gap stayed, D would be 103.
        assertTrue(camera.imagePresetPrefs.getString("image_preset_100", "").startsWith("100|A|"));
        assertTrue(camera.imagePresetPrefs.getString("image_preset_101", "").startsWith("101|C|"));
        assertTrue(camera.imagePresetPrefs.getString("image_preset_102", "").startsWith("102|D|"));
        assertEquals(3, camera.imagePresetPrefs.getAll().size());
    }

    @Test
    public void anEmptyNameIsKeptAndAPipeInANameIsDropped() {
        saveNew("");
        saveNew("x|y");
        String empty = camera.presetPrefs.getString("preset_100", null);
        String piped = camera.presetPrefs.getString("preset_101", null);
        // The limit -1 keeps trailing empty strings, so an empty name still gives an empty field 1
        // and the field count stays the same.
        assertEquals("", empty.split("\\|", -1)[1]);
        assertEquals("xy", piped.split("\\|", -1)[1]);
        // id, name, 13 values and the option: the loaders read the fields by position.
        assertEquals(16, empty.split("\\|", -1).length);
        assertEquals(16, piped.split("\\|", -1).length);
    }

    @Test
    public void overwriteKeepsTheIdAndNameAndBuiltInsAreNotDeleted() {
        CameraActivity.currentMode = 1;
        // Preset 0 is a built-in: after the confirmed delete it is still listed and still current.
        click(R.id.preset_delete_button);
        answer(DialogInterface.BUTTON_POSITIVE, null);
        assertTrue(camera.gpuPresetIds.contains(0));
        assertEquals(Integer.valueOf(0), CameraActivity.currentGpuPreset);

        saveNew("Soft");
        ((WheelViewHorizontal) camera.view.findViewById(R.id.pushed_preset_gpu_gamma)).applyTouchProgress(200);
        float gamma = CameraActivity.gpuGamma;
        click(R.id.preset_save_button);
        // Confirming the overwrite question rewrites preset 100 in place, keeping its id and name;
        // the single entry afterwards shows no new preset was added.
        answer(DialogInterface.BUTTON_POSITIVE, null);
        String stored = camera.gpuPresetPrefs.getString("gpu_preset_100", "");
        assertTrue(stored, stored.startsWith("100|Soft|" + gamma + "|"));
        assertEquals(1, camera.gpuPresetPrefs.getAll().size());
    }

    @Test
    public void aWhiteBalancePresetJoinsTheCamerasListAndIsSelected() {
        CameraActivity.wbTemperature = 3200.0f;
        CameraActivity.wbTint = 0.25f;
        click(R.id.wb_preset_save_button);
        answer(DialogInterface.BUTTON_POSITIVE, "Tungsten");
        assertEquals("100|Tungsten|3200.0|0.25", camera.wbPresetPrefs.getString("wb_preset_100", null));
        assertTrue(camera.awbIds.contains(100));
        assertEquals(Integer.valueOf(100), CameraActivity.selectedWhiteBalance);
        // The choice is also saved per camera, under a key ending in the camera id.
        assertEquals(100, camera.prefs.preferences.getInt("wb_preset_" + CameraActivity.cameraId, 0));
        assertEquals("Tungsten", camera.getWbPresetName(100, true));
    }

    void importFile(String text) throws Exception {
        // The file goes back as a file URI in the result of the activity the import button starts
        // for a result.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.json");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        click(R.id.settings_import_button);
        ShadowActivity shadow = shadowOf((Activity) activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waiting up to 10 seconds on an empty task submitted to backgroundExecutor, then idling
        // the main looper, gives the import run there time to post its dialog.
        CameraActivity.backgroundExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMalformedFileChangesNothingAndAnotherDevicesFileAsksFirst() throws Exception {
        camera.prefs.putIntPref("display_mode", 1);
        importFile("not a settings file");
        // No device name: the other-device dialog; confirming it finds no part to apply.
        answer(DialogInterface.BUTTON_POSITIVE, null);
        assertEquals(1, camera.prefs.preferences.getInt("display_mode", 0));

        // A file made with the app's own encoder. Part m03 holds one GPU preset line: id 100, the
        // name Far and 13 values.
        String gpu = CameraActivity.encodePreset(new org.json.JSONObject().put("gpu_preset_100", new org.json.JSONArray().put("s").put("100|Far|1.0|1.0|0.435|0.0|1.0|0.5|0.5|0.5|0.0|0.0|0.0|0.0|0.5")));
        importFile(new org.json.JSONObject().put("p", "other phone").put("m03", gpu).toString());
        // The device name differs, so nothing is applied until the question is confirmed.
        assertNull(camera.gpuPresetPrefs.getString("gpu_preset_100", null));
        answer(DialogInterface.BUTTON_POSITIVE, null);
        assertTrue(camera.gpuPresetPrefs.getString("gpu_preset_100", "").startsWith("100|Far|"));
        // Parts the file lacks are left as they were.
        assertEquals(1, camera.prefs.preferences.getInt("display_mode", 0));
        assertFalse(camera.gpuPresetPrefs.getAll().isEmpty());
    }

    // The LUT tables of a look: profile presets (the source marked by + 1000), gamuts and the
    // LUT panel's adjustments, 1024 points per curve.
    static float[] lut(int exposure, int saturation, int target, int fromGamut, int toGamut, int recoverHighlights, int recoverShadows) {
        return CameraMathUtils.buildLutTables(exposure, 0, 0, 0, saturation, 1000, 1024, 1024, target, toGamut, 0f, 0f, fromGamut, 0,
                recoverHighlights, 0, recoverShadows, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0, false);
    }

    // A grey level through the input curve, the matrix (its first row) and the output curve, as LutExportTask reads them.
    static float grey(float[] t, float level) {
        // The input curve is entries 0 to 1023, indexed by the level scaled to 0..1023, and adds
        // its entry to the level. For example, level 0.5 reads entry Math.round(511.5) = 512.
        float v = level + t[Math.round(level * 1023)];
        // Entries 2048 to 2056 are a 3x3 matrix. For a grey input the channels are equal, so red
        // out is the grey times the sum of the first row, clamped to 0..1.
        v = Math.max(0f, Math.min(1f, v * (t[2048] + t[2049] + t[2050])));
        // The output curve, entries 1024 to 2047, adds its offset the same way.
        return v + t[1024 + Math.round(v * 1023)];
    }

    @Test
    public void lutTablesFollowTheProfilesGamutsAndAdjustments() {
        float[] neutral = lut(0, 0, 0, 0, 0, 0, 0);
        for (float level : new float[]{0f, 0.25f, 0.5f, 1f}) {
            // With every adjustment at zero both curves add nothing and the matrix is identity, so
            // each grey level comes back within 0.01.
            assertEquals(level, grey(neutral, level), 0.01f);
        }
        assertArrayEquals(new float[]{1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f}, Arrays.copyOfRange(neutral, 2048, 2057), 0f);
        // Gamma 2.4 (preset 92) brightens mid grey; one stop more exposure brightens a dark grey.
        assertTrue(grey(lut(0, 0, 92, 0, 0, 0, 0), 0.5f) > 0.7f);
        assertTrue(grey(lut(10, 0, 0, 0, 0, 0, 0), 0.25f) > 0.3f);
        // BT.709 to BT.2020 and back; white stays white.
        float[] wide = lut(0, 0, 0, 0, 2, 0, 0);
        assertEquals(0.6274f, wide[2048], 1e-6f);
        assertEquals(1f, wide[2048] + wide[2049] + wide[2050], 1e-3f);
        assertEquals(1.6605f, lut(0, 0, 0, 2, 0, 0, 0)[2048], 1e-6f);
        // No saturation: every output channel is the Rec.709 luma.
        float[] mono = lut(0, -1000, 0, 0, 0, 0, 0);
        // Entries 2054 to 2056 are the matrix's third row; at saturation -1000 it holds the luma
        // weights.
        assertArrayEquals(new float[]{0.2126f, 0.7152f, 0.0722f}, Arrays.copyOfRange(mono, 2054, 2057), 1e-6f);
        // The recover switches pull the highlights down and the shadows up.
        assertTrue(grey(lut(0, 0, 0, 0, 0, 1, 0), 0.9f) < 0.88f);
        assertTrue(grey(lut(0, 0, 0, 0, 0, 0, 1), 0.1f) > 0.12f);
    }
}
