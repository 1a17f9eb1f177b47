package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraActivity;
import unnamed.PixelReadTask;

@RunWith(RobolectricTestRunner.class)
public class AssistsTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    @Test
    public void histogramShowsClippedBlackAndWhiteOfAFrame() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // A read-back RGBA frame, as the renderer hands it on: half black, half white.
        ByteBuffer frame = ByteBuffer.allocate(64 * 4);
        for (int i = 32 * 4; i < 64 * 4; i++) {
            frame.put(i, (byte) 255);
        }
        new PixelReadTask(frame, new WeakReference<>(camera.histogramView), new WeakReference<>(null), new WeakReference<>(null), true, false, false).run();
        CameraActivity.backgroundExecutor.submit(() -> { }).get();
        assertTrue(camera.histogramView.greenPeak);
        assertTrue(camera.histogramView.isGreenRange);
        assertFalse(camera.histogramView.fillPath.isEmpty());
    }
}
