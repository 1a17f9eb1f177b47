/*
 * Starts the main activity through Robolectric's full lifecycle and checks what start-up wires
 * together. The camera screen must be placed and resumed in its container with its views bound,
 * and the saved application language must become the locale. An @After hook closes the screens
 * after each test.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import android.view.View;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActivityHost;
import unnamed.CameraActivity;
import unnamed.ClickTarget;
import unnamed.LifecycleState;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    @Test
    public void cameraScreenIsResumedInItsContainerWithItsViewsBound() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The screen is looked up in the host's store by the same id used below to find the
        // container view, so the screen's view must be that container's direct child.
        ClickTarget screen = ((ActivityHost) activity.fragmentController.target).store.findById(0x7f08010f);
        assertSame(activity.mainFragment, screen);
        assertEquals(LifecycleState.RESUMED, screen.lifecycle.currentState);
        assertSame(activity.findViewById(0x7f08010f), screen.view.getParent());
        CameraActivity camera = (CameraActivity) screen;
        assertNotNull(camera.settingsController);
        assertSame(camera.view.findViewById(R.id.record_button_a), camera.recordButtonA);
        // The progress view and the level panel wait until used: the level button shows its panel.
        assertEquals(View.GONE, camera.progressView.getVisibility());
        assertEquals(View.GONE, camera.levelPanel.getVisibility());
        camera.view.findViewById(R.id.level_button).performClick();
        assertEquals(View.VISIBLE, camera.levelPanel.getVisibility());

        // Pausing and stopping the activity must carry the screen back down to CREATED rather than
        // leave it RESUMED.
        controller.pause().stop();
        assertEquals(LifecycleState.CREATED, screen.lifecycle.currentState);
    }

    @Test
    public void applicationLanguageSetsTheLocale() {
        // commit() writes synchronously, so the language is stored before setup() builds the
        // activity that reads it.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("application_language", "lv").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Configuration configuration = activity.getBaseContext().getResources().getConfiguration();
        assertEquals("lv", configuration.getLocales().get(0).getLanguage());
        assertEquals("lv", Locale.getDefault().getLanguage());
    }
}
