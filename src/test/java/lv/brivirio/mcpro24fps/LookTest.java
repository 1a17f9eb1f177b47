package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraActivity;

@RunWith(RobolectricTestRunner.class)
public class LookTest {
    @Test
    public void contrastWheelSteepensTheToneCurve() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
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
        vibrance.applyTouchProgress(500);
        // fVibrance and iVibrance, the fourth field of each block.
        assertTrue(CameraActivity.extrasEnabled);
        assertEquals(0.5f, CameraActivity.extrasFloatBuffer.get(3), 1e-6f);
        assertEquals(1, CameraActivity.extrasIntBuffer.get(3));
    }
}
