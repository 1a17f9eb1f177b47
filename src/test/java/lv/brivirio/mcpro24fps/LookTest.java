/*
 * Turns the image-look controls of a freshly built camera screen and checks where their values
 * land. Those places are the tone curve the overlay renderer holds, the float and int buffers
 * CameraActivity keeps statically for the GPU preview, the static image fields, and which panels
 * the mode buttons show. Wheels are turned with applyTouchProgress, which sets a progress as a
 * touch would, so each test reads a value, turns further and compares. The last test draws views
 * into bitmaps under native graphics to measure where their text lands.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class LookTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    @Test
    public void contrastWheelSteepensTheToneCurve() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // The contrast wheel is looked up by its raw id. Progress 500 gives the baseline curve and
        // 800 a steeper one, and only the direction of the change is checked, not exact values.
        WheelViewHorizontal contrast = camera.view.findViewById(0x7f08025b);
        contrast.applyTouchProgress(500);
        float[] before = camera.overlayRenderer.grayCurve;
        contrast.applyTouchProgress(800);
        float[] after = camera.overlayRenderer.grayCurve;
        // Point 4 (input 0.125) darkens and point 28 (input 0.875) brightens.
        assertTrue(after[9] < before[9]);
        assertTrue(after[57] > before[57]);
    }

    @Test
    public void gpuContrastWheelSteepensThePreviewLookTheRendererUploads() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        WheelViewHorizontal contrast = camera.view.findViewById(R.id.pushed_preset_gpu_contrast);
        contrast.applyTouchProgress(600);
        // Green offsets of the 64 preview levels: level 8 is a shadow, level 56 a highlight.
        float shadow = CameraActivity.logPointsBuffer.get(8 * 4 + 1);
        float highlight = CameraActivity.logPointsBuffer.get(56 * 4 + 1);
        contrast.applyTouchProgress(900);
        // Besides lowering the shadow and raising the highlight, the turn must leave
        // logBlockEnabled on.
        assertTrue(CameraActivity.logBlockEnabled);
        assertTrue(CameraActivity.logPointsBuffer.get(8 * 4 + 1) < shadow);
        assertTrue(CameraActivity.logPointsBuffer.get(56 * 4 + 1) > highlight);
    }

    @Test
    public void theVibranceWheelTurnsOnThePreviewsVibrance() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        WheelViewHorizontal vibrance = camera.view.findViewById(0x7f080270);
        // The image preset's vibrance, 1, leaves the renderer's extras off.
        vibrance.applyTouchProgress(1000);
        assertFalse(CameraActivity.extrasEnabled);
        // 500 maps to 0.5, on the same scale on which 1000 matched the preset's 1, and because it
        // differs from the preset the extras turn on.
        vibrance.applyTouchProgress(500);
        // fVibrance and iVibrance, the fourth field of each block.
        assertTrue(CameraActivity.extrasEnabled);
        // Index 3 of each buffer is its fourth field, and the int field reads 1 once vibrance is
        // active.
        assertEquals(0.5f, CameraActivity.extrasFloatBuffer.get(3), 1e-6f);
        assertEquals(1, CameraActivity.extrasIntBuffer.get(3));
    }

    @Test
    public void theSaturationWheelStartsAtTheSaturationSoASmallTurnChangesItALittle() {
        // The image preset chosen is a saved one, its saturation 0.8.
        RuntimeEnvironment.getApplication().getSharedPreferences("image_presets", 0).edit()
                .putString("image_preset_100", "100|Muted|0.0|0.0|0.8|1.0|0.5|0.9|0.7|0.95|0.85|0.75|0.0|1.0").commit();
        // The preset's number, 100, is stored under image_preset_0 before the activity is built,
        // so the screen opens on the saved preset.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("image_preset_0", 100).commit();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        WheelViewHorizontal saturation = camera.view.findViewById(0x7f08026a);
        // Turning 50 below the wheel's current progress gives 0.75, which is 0.8 minus 0.05. So
        // the wheel started at the saved saturation, and 50 steps move it by 0.05.
        saturation.applyTouchProgress(saturation.getProgress() - 50);
        assertEquals(0.75f, CameraActivity.imageSaturation, 1e-6f);
    }

    @Test
    public void inTheGpuVideoModeTheModeButtonsOpenTheirPanels() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // The video menu's pipeline button turns the GPU video mode on for this camera.
        camera.view.findViewById(R.id.video_gpu_button).performClick();
        // The preference carries the _0 suffix and is set to 1 by the click.
        assertEquals(1, camera.preferences.getInt("video_gpu_0", 0));
        camera.view.findViewById(R.id.select_b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // select_b hides fallbackPanel and shows toolbarA, and the idle lets the posted panel
        // changes run first.
        assertEquals(View.GONE, camera.fallbackPanel.getVisibility());
        assertEquals(View.VISIBLE, camera.toolbarA.getVisibility());
        camera.view.findViewById(R.id.select_c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, camera.fallbackPanel.getVisibility());
        assertEquals(View.VISIBLE, camera.extraPanel.getVisibility());
        // select_c shows extraPanel and sets the static currentMode to 3.
        assertEquals(3, CameraActivity.currentMode);
        // The look panel lists the looks; the camera's own look (0) names the one it is near.
        camera.view.findViewById(R.id.select_a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, camera.seekPanel.getVisibility());
        android.widget.Spinner looks = camera.view.findViewById(R.id.mode_selector_spinner);
        // The first item is the camera's own look followed by the name of the nearest look inside
        // "(~...)", both built from raw resource ids.
        assertEquals(camera.resources.getString(2131624462) + " (~" + camera.resources.getString(2131624725) + ")", looks.getAdapter().getItem(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLabelsAndTheKelvinReadoutDrawTheirTextCentred() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // Idling the looper lets posted work finish before the views are drawn into bitmaps sized
        // from their width and height.
        shadowOf(Looper.getMainLooper()).idle();
        // A label the layout gives no text draws, empty, until its panel fills it.
        View presetLabel = camera.view.findViewById(R.id.preset_black_label);
        // Drawing a label that has no text must not throw, and nothing about its pixels is
        // checked.
        presetLabel.draw(new Canvas(Bitmap.createBitmap(presetLabel.getWidth(), presetLabel.getHeight(), Bitmap.Config.ARGB_8888)));
        // The labels' paint is centre-aligned, so their text is drawn at the middle.
        assertEquals(camera.gpuBlackLabel.getWidth() / 2f, camera.gpuBlackLabel.textX, 0f);
        CameraActivity.colorTemperature = 5600f;
        // refreshWbReadout puts the 5600 K temperature into the readout before it is drawn.
        camera.refreshWbReadout();
        View kelvins = camera.kelvinsView;
        Bitmap bitmap = Bitmap.createBitmap(kelvins.getWidth(), kelvins.getHeight(), Bitmap.Config.ARGB_8888);
        kelvins.draw(new Canvas(bitmap));
        // The corner pixel is taken as the background. left and right start at -1, so a bitmap
        // with no ink fails the first check.
        int background = bitmap.getPixel(0, 0), left = -1, right = -1;
        // The scan goes column by column, so right ends as the last column with any ink and left
        // as the first.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != background) {
                    right = x;
                    left = left < 0 ? x : left;
                }
            }
        }
        assertTrue("the readout draws its text", left > 0);
        // The ink's margins on both sides are the same, to a pixel or two of the glyphs' own.
        assertEquals("5600K is centred", left, bitmap.getWidth() - 1 - right, 2);
    }
}
