package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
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
import unnamed.CameraSettingsController2;

/**
 * The settings file written to the document the user picks, the factory reset,
 * the settings read back; the LUT written as a .cube file. The camera stays closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFileTest {
    MainActivity activity;
    CameraActivity camera;
    File dir;

    @Before
    public void start() throws Exception {
        CameraActivity.currentMode = 0;
        CameraActivity.currentPreset = 0;
        CameraActivity.currentGpuPreset = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        camera = CameraActivity.instance;
        dir = RuntimeEnvironment.getApplication().getCacheDir();
    }

    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    void idle() throws Exception {
        // The settings file is read and written on the background executor; its result reaches
        // the UI thread.
        CameraActivity.backgroundExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void confirm(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (text != null) {
            PresetsTest.findEditText(dialog.getWindow().getDecorView()).setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Clicks the button, then answers the document picker it opened with the file.
    void pick(int buttonId, int requestCode, File file) throws Exception {
        camera.view.findViewById(buttonId).performClick();
        ShadowActivity shadow = shadowOf((Activity) activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    @Test
    public void settingsExportedResetAndImportedBack() throws Exception {
        CameraActivity.currentMode = 1;
        camera.view.findViewById(R.id.preset_save_button).performClick();
        confirm("Night");
        camera.prefs.putIntPref("display_mode", 1);
        camera.prefs.putIntPref("nifps_" + CameraActivity.cameraId, 60);
        CameraActivity.frameRate = 60;
        // The white balance picked on the Kelvin picker, as a user scrolls it to 3200 K.
        MCNumberPicker picker = camera.kelvinPicker;
        int startKelvin = picker.getValue();
        int to = Arrays.asList(picker.idValues).indexOf("3200");
        picker.setValue(to);
        picker.onValueChange(picker, startKelvin, to);
        picker.onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        File file = new File(dir, "settings.json");

        pick(R.id.settings_export_button, 1035, file);
        JSONObject exported = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (int i = 1; i <= 9; i++) {
            assertTrue(exported.has("m0" + i));
        }

        camera.view.findViewById(R.id.factory_reset_button).performClick();
        confirm(null);
        assertTrue(camera.gpuPresetPrefs.getAll().isEmpty());
        assertFalse(camera.prefs.preferences.contains("display_mode"));
        assertEquals(Integer.valueOf(0), CameraActivity.currentGpuPreset);
        assertFalse(camera.gpuPresetIds.contains(100));
        // The main settings are back at their defaults, on the picker as at a first start.
        assertEquals(30, CameraActivity.frameRate.intValue());
        assertEquals(5600f, CameraActivity.wbTemperature, 0f);
        assertEquals(startKelvin, picker.getValue());

        pick(R.id.settings_import_button, 1036, file);
        assertTrue(camera.gpuPresetPrefs.getString("gpu_preset_100", "").startsWith("100|Night|"));
        assertEquals(1, camera.prefs.preferences.getInt("display_mode", 0));
        assertEquals(Integer.valueOf(100), CameraActivity.currentGpuPreset);
        assertTrue(camera.settingsController.getPresetNames().contains("Night"));
        assertEquals(60, CameraActivity.frameRate.intValue());
        assertEquals("3200", picker.getIDValue());
    }

    @Test
    public void aLutIsWrittenWithItsHeaderAndOneRowPerPoint() throws Exception {
        // The LUT panel: gamma 2.4 (preset 92) as the target, the teal type, which the LUT view shows.
        camera.lutPanel.setVisibility(View.GONE);
        camera.settingsController.rebuildLutMenu();
        camera.presetToTable.findViewWithTag("lut_preset_to_92").performClick();
        camera.presetTypeTable.findViewWithTag("lut_preset_type_4").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.presetToTable.findViewWithTag("lut_preset_to_92").isSelected());
        assertEquals(4, camera.typeView.mode);
        assertEquals(View.VISIBLE, camera.typeView.getVisibility());
        File file = new File(dir, "look.cube");
        pick(R.id.lut_export_button, 1037, file);
        // LutExportTask writes on its own thread; its last step closes the progress view.
        for (int i = 0; i < 200 && camera.progressView.getVisibility() == android.view.View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> lines = Files.readAllLines(file.toPath());
        int size = CameraSettingsController2.cachedZoomIndex;
        assertTrue(lines.get(0).startsWith("# mcpro24fps generated LUT"));
        assertTrue(lines.get(1).startsWith("TITLE \""));
        assertEquals("LUT_3D_SIZE " + size, lines.get(2));
        assertEquals(3 + size * size * size, lines.size());
        assertEquals("0 0 0", lines.get(3));
        assertEquals("1 1 1", lines.get(lines.size() - 1));
        // Mid grey (the middle point on each axis) comes out brighter under the 2.4 gamma.
        String[] grey = lines.get(3 + (size - 1) / 2 * (size * size + size + 1)).split(" ");
        assertTrue(Float.parseFloat(grey[0]) > 0.6f);
        assertEquals(grey[0], grey[2]);
        assertEquals("100%", camera.lutSavingView.newtext);
    }
}
