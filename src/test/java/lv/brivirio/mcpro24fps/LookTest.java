package lv.brivirio.mcpro24fps;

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
}
