/*
 * Robolectric tests of the camera screen's assist rows, its focus assist button and its histogram.
 * Each test builds the main activity and takes its mainFragment as the camera screen. It then
 * drives clicks, touches or a pixel read task, and checks saved preferences, view state and static
 * CameraActivity fields. Two @After methods close the screens and zero the static assist fields,
 * so one test's choices do not reach the next.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

    @After
    public void freshStatics() {
        // Static fields outlive the activity, so without this reset later tests would start with
        // the values these clicks set.
        CameraActivity.showRealFpsMode = CameraActivity.evZone = 0;
        CameraActivity.gridProportions = CameraActivity.frameGuideRatio = CameraActivity.gridType = 0;
    }

    @Test
    public void theAssistRowsSetRealFpsEvZonesAndGridProportions() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        camera.view.findViewById(R.id.real_fps_next).performClick();
        // Stepping forward from 0 saves 1 under show_real_fps and shows the readout; stepping back
        // hides it again.
        assertEquals(1, camera.preferences.getInt("show_real_fps", 0));
        assertEquals(View.VISIBLE, camera.realFpsView.getVisibility());
        camera.view.findViewById(R.id.real_fps_prev).performClick();
        assertEquals(View.GONE, camera.realFpsView.getVisibility());
        // The EV zones step 0, 2, 1; the row's label names the zone.
        camera.view.findViewById(R.id.ev_zones_next).performClick();
        assertEquals(2, camera.preferences.getInt("ev_zone", 0));
        assertEquals(camera.getStringRes(2131624816), camera.slideLabel.getText().toString());
        // The grid's proportion is the frame guide's ratio, kept for the camera.
        camera.view.findViewById(R.id.grid_proportions_next).performClick();
        // Index 1 lands both in the static ratio and in the saved preference.
        assertEquals(1, (int) CameraActivity.frameGuideRatio);
        assertEquals(1, camera.preferences.getInt("grid_proportions_0", 0));
        // The grid type's row shows the grid.
        camera.view.findViewById(R.id.grid_type_next).performClick();
        assertEquals(View.VISIBLE, camera.gridView.getVisibility());
        assertEquals(1, (int) camera.gridView.type);
        // Focus assist's button turns the preview's focus peaking on, and off again.
        TestDevices.touch(camera.view.findViewById(R.id.focus_assist_button));
        // Touching twice checks that the button toggles the static flag rather than only setting
        // it.
        assertTrue(CameraActivity.strengthEnabled);
        TestDevices.touch(camera.view.findViewById(R.id.focus_assist_button));
        assertFalse(CameraActivity.strengthEnabled);
    }

    @Test
    public void histogramShowsClippedBlackAndWhiteOfAFrame() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // A read-back RGBA frame, as the renderer hands it on: half black, half white.
        ByteBuffer frame = ByteBuffer.allocate(64 * 4);
        // Bytes 128 to 255 are pixels 32 to 63, set to 255 in every channel.
        for (int i = 32 * 4; i < 64 * 4; i++) {
            frame.put(i, (byte) 255);
        }
        new PixelReadTask(frame, new WeakReference<>(camera.histogramView), new WeakReference<>(null), new WeakReference<>(null), true, false, false).run();
        // Blocks until an empty task on the background executor has run, so work the read task
        // queued there ahead of it has finished.
        CameraActivity.backgroundExecutor.submit(() -> { }).get();
        assertTrue(camera.histogramView.greenPeak);
        assertTrue(camera.histogramView.isGreenRange);
        assertFalse(camera.histogramView.fillPath.isEmpty());
    }
}
