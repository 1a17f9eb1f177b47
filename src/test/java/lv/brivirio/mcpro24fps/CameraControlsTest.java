/*
 * Drives the camera screen under Robolectric by clicking its views by id or dispatching key events
 * through the activity, then reading back view visibility, window attributes, requested
 * orientation, CameraActivity statics and saved preferences. JUnit makes a new instance per test,
 * so the field initialisers build a fresh MainActivity and snapshot some statics before each test
 * body runs. restoreStatics runs after every test because statics outlive the test in the sandbox.
 * Several tests build a second activity in the same sandbox to check that what the first one saved
 * to preferences is read back at a later start.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import unnamed.CameraActivity;

/** The camera screen's buttons and keys, from the start: click or key, then read what changed. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {
    /**
     * setup() takes the activity through create, start and resume, so the next two initialisers
     * can read its mainFragment and that fragment's views.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final CameraActivity camera = activity.mainFragment;

    // Statics the tests set stay in the sandbox for the next test: they are put back.
    private final int frameRate = CameraActivity.frameRate;
    /**
     * These values are copied before the test body runs and written back afterwards, so a test may
     * overwrite them freely.
     */
    private final Long zoomLong = CameraActivity.zoomLongValue;
    private final Long zoomLimit = CameraActivity.zoomLimitValue;
    private final long rangeValue = CameraActivity.rangeValue;

    @After
    public void restoreStatics() {
        TestDevices.closeScreens();
        CameraActivity.frameRate = frameRate;
        CameraActivity.zoomLongValue = zoomLong;
        CameraActivity.zoomLimitValue = zoomLimit;
        CameraActivity.rangeValue = rangeValue;
        // These are not snapshotted; they go back to fixed start values, 0 or a ratio of 1.0.
        CameraActivity.slowDownValue = 0;
        CameraActivity.desqueezeRatio = 1.0f;
        CameraActivity.recordingButtonHide = 0;
        CameraActivity.bottomMenuButtonsHide = CameraActivity.bottomColorButtonsHide = CameraActivity.rightMenuButtonsHide = CameraActivity.indicatorsHide = 0;
    }

    /**
     * Looks up ids under the fragment's root view only; performClick runs the listener
     * synchronously, so the assertions can follow at once.
     */
    private void click(int id) {
        camera.view.findViewById(id).performClick();
    }

    /**
     * Sends a down then an up, one full press; tests that need a held key send only ACTION_DOWN
     * themselves.
     */
    private void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void hidingTheMenusHidesThem() {
        // The top menu's hiding steps 0..3; at 3 the top block goes, and stepping on brings it back.
        for (int i = 0; i < 3; i++) {
            // Three clicks take the top menu's step from 0 to 3, the hidden step.
            click(R.id.top_menu_next);
        }
        assertEquals(View.GONE, camera.topPanel.getVisibility());
        assertEquals("Off screen", camera.topMenuButtonsText.getText().toString());
        assertEquals(3, camera.preferences.getInt("top_menu_buttons_hide", 0));
        // A fourth click wraps 3 back to 0, and prev from 0 wraps back to 3, so the row cycles
        // both ways.
        click(R.id.top_menu_next);
        assertEquals(View.VISIBLE, camera.topPanel.getVisibility());
        click(R.id.top_menu_prev);
        assertEquals(View.GONE, camera.topPanel.getVisibility());
        // A new start names each saved hiding before any arrow is touched.
        for (int id : new int[]{R.id.bottom_menu_next, R.id.bottom_color_next, R.id.right_menu_next, R.id.indicators_next}) {
            // These rows are only touched, not stepped, so the new start below should still show
            // their default label on all four.
            TestDevices.touch(camera.view.findViewById(id));
        }
        // The second activity shares the sandbox's preferences, so it shows the top menu's saved
        // step 3 as soon as it starts.
        CameraActivity again = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        assertEquals("Off screen", again.topMenuButtonsText.getText().toString());
        for (TextView label : new TextView[]{again.bottomMenuButtonsText, again.bottomColorButtonsText, again.overlayModeText, again.focusModeText}) {
            assertEquals("Always", label.getText().toString());
        }
    }

    @Test
    public void volumeUpWithItsActionSetStartsTheMappedAction() {
        // The volume keys' row steps 1 -> 3 -> 4: the keys then run the range ramp to its ends.
        click(R.id.volume_keys_next);
        // Two clicks from the default 1 save 4, so the row skips 2 on its way up.
        click(R.id.volume_keys_next);
        assertEquals(4, camera.preferences.getInt("use_volume_keys_action", 1));
        // reloadItem runs the zoom ramp between the zoom's saved upper and lower bounds.
        CameraActivity.zoomLongValue = 8000L;
        CameraActivity.zoomLimitValue = 2000L;
        CameraActivity.rangeValue = 5000L;
        // Held, a key runs it (over the zoom speed wheel's time) to its bound.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The ramp advances over time, so the test waits for rangeValue to reach 8000 rather than
        // asserting at once.
        TestDevices.await("the upper bound", () -> CameraActivity.rangeValue == 8000L);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // Releasing up and holding down reverses the ramp, which runs from 8000 down to the lower
        // bound 2000.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        TestDevices.await("the lower bound", () -> CameraActivity.rangeValue == 2000L);
    }

    @Test
    public void backClosesALayerAndTwiceExits() {
        click(R.id.lens_toggle);
        assertEquals(View.VISIBLE, camera.lensPanel.getVisibility());
        // The first Back closes the lens panel and leaves the settings controller idle.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, camera.lensPanel.getVisibility());
        assertTrue(camera.settingsController.isIdle());
        key(KeyEvent.KEYCODE_BACK);
        // On an idle screen one Back does not finish the activity; only a second one does.
        assertFalse(activity.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uiOptionsWorkFromTheirControls() {
        // Slider progress 40 gives an alpha of 0.5 and saves 50, so the slider's progress is not
        // stored as it stands.
        camera.opacitySlider.applyProgress(40, true);
        assertEquals(0.5f, camera.view.findViewById(R.id.screen_controls_scroll).getAlpha(), 0.001f);
        assertEquals(50, camera.preferences.getInt("ui_opacity", 100));
        click(R.id.orientation_text);
        assertEquals(View.VISIBLE, camera.orientationPanel.getVisibility());
        // Picking a choice in the panel sets portrait, closes the panel and saves 1.
        click(R.id.button_0341);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.GONE, camera.orientationPanel.getVisibility());
        assertEquals(1, camera.preferences.getInt("orientation", 10));
        click(R.id.rec_style_next);
        assertEquals(1, camera.preferences.getInt("recording_button_hide", 0));
        // The REC button's style 3 moves the side panel aside, and its label names the style.
        click(R.id.rec_style_prev);
        // The first click took the REC style from 0 to 1; these two prev clicks go 1 to 0, then
        // wrap to 3.
        click(R.id.rec_style_prev);
        assertEquals(-146, ((ViewGroup.MarginLayoutParams) camera.sidePanel.getLayoutParams()).rightMargin);
        assertEquals(activity.getString(2131624141), camera.profileLabel.getText().toString());
        // Theme step 1 to 2 recreates the activity, hence the idle looper and the search for the
        // resumed one below.
        click(R.id.theme_next);
        assertEquals(2, camera.preferences.getInt("theme_mode", 1));
        // The recreated screen gets its camera screen back, and keys reach it.
        shadowOf(Looper.getMainLooper()).idle();
        // The controller still holds the old activity, so the recreated one is found among
        // activities in the RESUMED stage.
        MainActivity recreated = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertNotSame(activity, recreated);
        // Checks that the fragment's root view sits again under a container looked up by id in the
        // new activity.
        assertSame(recreated.findViewById(0x7f08010f), recreated.mainFragment.view.getParent());
        // A true result shows the new activity consumes the volume key.
        assertTrue(recreated.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Theme step 2 gives night mode at a later start.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // A restart keeps the REC style; stepping on to 0 brings the side panel back.
        assertEquals(-146, ((ViewGroup.MarginLayoutParams) again.mainFragment.sidePanel.getLayoutParams()).rightMargin);
        again.mainFragment.view.findViewById(R.id.rec_style_next).performClick();
        // The margin is checked only after the looper is idle, once the side panel has gone back
        // to a right margin of 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup.MarginLayoutParams) again.mainFragment.sidePanel.getLayoutParams()).rightMargin);
    }

    @Test
    public void themeAndLanguageRowsWrapBothWays() {
        // false steps back and true steps forward: the theme goes 1 to 0, wraps to 2, then forward
        // wraps to 0.
        camera.onChoiceClicked(false);
        assertEquals(0, camera.preferences.getInt("theme_mode", 1));
        camera.onChoiceClicked(false);
        assertEquals(2, camera.preferences.getInt("theme_mode", 1));
        camera.onChoiceClicked(true);
        assertEquals(0, camera.preferences.getInt("theme_mode", 1));
        // Back from the empty default gives "lv", and forward from "lv" returns to the empty
        // string.
        camera.onOptionClicked(false);
        assertEquals("lv", camera.preferences.getString("application_language", ""));
        camera.onOptionClicked(true);
        assertEquals("", camera.preferences.getString("application_language", "x"));
        camera.preferences.edit().putString("application_language", "de").commit();
        // Forward from a stored "de" also yields the empty string.
        camera.onOptionClicked(true);
        assertEquals("", camera.preferences.getString("application_language", "x"));
    }

    @Test
    public void orientationArrowsStepTheLock() {
        // From full sensor (10) on to landscape (0), back past it to full sensor and portrait (9).
        click(R.id.orientation_next);
        // Next from the default 10 wraps to 0, which maps to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(0, camera.preferences.getInt("orientation", 10));
        // Two prev clicks go 0 to 10 to 9, and 9 maps to reverse portrait.
        click(R.id.orientation_prev);
        click(R.id.orientation_prev);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void orientationChoiceTogglesItsLock() {
        click(R.id.orientation_text);
        click(R.id.button_0342);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        click(R.id.orientation_text);
        // Picking the choice that is already locked releases the lock to full sensor, and the
        // panel is closed afterwards.
        click(R.id.button_0342);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        assertFalse(camera.settingsController.orientationPanelShown);
    }

    @Test
    public void slowDownRateSetsTheSpeedFactor() {
        CameraActivity.frameRate = 120;
        CameraActivity.slowDownValue = 0;
        // At 120 fps the first step sets 6, and the factor 20 matches 120 / 6; the second step's
        // factor 10 matches a value of 12.
        click(R.id.slow_down_next);
        assertEquals(6, (int) CameraActivity.slowDownValue);
        assertEquals(20.0f, camera.speedFactor, 0.001f);
        click(R.id.slow_down_next);
        assertEquals(10.0f, camera.speedFactor, 0.001f);
        // At 12 fps the next step leaves the factor at 1.0.
        CameraActivity.frameRate = 12;
        click(R.id.slow_down_next);
        assertEquals(1.0f, camera.speedFactor, 0.001f);
        // The next start reads it back from camera 0's key.
        CameraActivity.slowDownValue = 0;
        // The static is cleared first, so the 24 read back at this start comes from what the last
        // click saved for camera 0.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(24, (int) CameraActivity.slowDownValue);
    }

    @Test
    public void theDesqueezeRatioArrowsStepTheRatioTheCameraKeeps() {
        // One step from 1.0 gives 1.25, stored under camera 0's key desqueeze_0.
        click(R.id.desqueeze_ratio_next);
        assertEquals(1.25f, CameraActivity.desqueezeRatio, 0f);
        assertEquals(1.25f, camera.preferences.getFloat("desqueeze_0", 0f), 0f);
        // The next start reads it back from camera 0's key.
        CameraActivity.desqueezeRatio = 1.0f;
        // The static is reset to 1.0 first, so 1.25 here can only come from the saved value.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1.25f, CameraActivity.desqueezeRatio, 0f);
    }

    @Test
    public void screenBrightnessCyclesFullDimAndSystem() {
        click(R.id.brightness_next);
        // Step 1 forces full brightness, 1.0.
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        click(R.id.brightness_next);
        // Step 2 dims the screen to 0.01.
        assertEquals(0.01f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        click(R.id.brightness_next);
        // -1 is the window's no-override value, which hands brightness back to the system.
        assertEquals(-1.0f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // Prev from the system step saves 2, the dim step.
        click(R.id.brightness_prev);
        assertEquals(2, camera.preferences.getInt("brightness", 0));
    }

    @Test
    public void modeButtonShowsTheOpenModeAndClosesIt() {
        // The first click opens mode A, and A's button alone shows as selected.
        click(R.id.mode_button);
        assertTrue(camera.btnModeA.isSelected());
        assertFalse(camera.btnModeC.isSelected());
        // A second click closes it, and the settings controller is idle again.
        click(R.id.mode_button);
        assertFalse(camera.btnModeA.isSelected());
        assertTrue(camera.settingsController.isIdle());
    }
}
