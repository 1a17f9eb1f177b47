package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class HdmiMirrorTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    @Test
    public void anAddedDisplayGetsThePreviewMirror() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;

        // The preview's HDMI mirror is turned on with no external display yet.
        camera.hdmiPreviewText.performClick();
        assertEquals(1, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("preview_hdmi", 0));
        assertNull(camera.focusOverlay);

        // An HDMI display is plugged in (display type 2 is external; such a display is a presentation one).
        int id = ShadowDisplayManager.addDisplay("w1920dp-h1080dp", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.focusOverlay.isShowing());
        assertEquals(id, camera.focusOverlay.getDisplay().getDisplayId());
        // With the CPU preview the mirror shows its CPU surface once the preview's textures are updated.
        TestDevices.await("the mirror's CPU preview", () -> camera.focusOverlay.cameraPrimaryOverlay.getVisibility() == View.VISIBLE);

        // Unplugged and another plugged in: the mirror goes to the new display.
        ShadowDisplayManager.removeDisplay(id);
        shadowOf(Looper.getMainLooper()).idle();
        int next = ShadowDisplayManager.addDisplay("w1280dp-h720dp", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.focusOverlay.isShowing());
        assertEquals(next, camera.focusOverlay.getDisplay().getDisplayId());

        // The HDMI button sends the video there, and again takes it off.
        View hdmi = camera.view.findViewById(R.id.hdmi_button);
        hdmi.performClick();
        assertEquals(1, CameraActivity.videoHdmi);
        hdmi.performClick();
        assertEquals(0, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("video_hdmi", 1));
    }
}
