package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class DeviceTogglesTest {
    @Test
    public void criticalHeatStopsARecordingWithTheOverheatGuardOn() {
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("overheat_control_allowed", 1).commit();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // A recording runs (the state the REC button's start leaves).
        camera.isRecording = true;

        shadowOf(camera.powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isRecording);

        shadowOf(camera.powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_CRITICAL);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.thermalStopped);
        assertFalse(camera.isRecording);
    }

    @Test
    public void doNotDisturbIsSetWhileTheScreenShowsAndRestoredOnPause() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CameraActivity camera = controller.get().mainFragment;

        // The level panel's Do Not Disturb options (CameraSettingsController2.refreshDoNotDisturbMenu).
        camera.settingsController.refreshDoNotDisturbMenu();
        View priority = camera.dndOptionsLayout.findViewWithTag("do_not_disturb_2");
        priority.performClick();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
        camera.settingsController.refreshDoNotDisturbMenu();
        assertTrue(priority.isSelected());

        controller.pause();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());
        controller.resume();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
    }

    @Test
    public void withTheOverheatGuardOffHeatOnlyWarns() {
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("overheat_control_allowed", 0).commit();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        camera.isRecording = true;
        shadowOf(camera.powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_CRITICAL);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.thermalStopped);
        assertTrue(camera.isRecording);
    }

    @Test
    public void withoutPolicyAccessDoNotDisturbOpensItsSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity camera = activity.mainFragment;
        camera.settingsController.refreshDoNotDisturbMenu();
        camera.dndOptionsLayout.findViewWithTag("do_not_disturb_2").performClick();
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getCurrentInterruptionFilter());
    }

    @Test
    public void theBrightnessRowStepsTheScreenBrightness() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity camera = activity.mainFragment;
        camera.rcText.performClick();
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0.0f);
        camera.rcText.performClick();
        camera.rcText.performClick();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 0.0f);
        assertEquals(0, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("brightness", -1));
    }
}
