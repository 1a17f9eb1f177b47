/*
 * Clicks the device-setting rows of the camera screen and checks the saved preferences, the static
 * mode fields and the system services they touch: GPS tagging and the mode toggles, the thermal
 * guard during a recording, Do Not Disturb while the screen is shown, and the screen-off cover.
 * Each test builds MainActivity under Robolectric and acts on its CameraActivity. Heat and timed
 * behaviour are reached by changing the shadowed PowerManager's thermal status or by advancing and
 * idling the main looper.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class DeviceTogglesTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    @After
    public void freshStatics() {
        // Every mode field toggled below is put back to 0, the value each toggle test expects
        // before one click takes it to 1.
        CameraActivity.gpsLocationEnabled = CameraActivity.lutMode = CameraActivity.kelvinMode = 0;
        CameraActivity.lockBlackLevel = CameraActivity.alarmMode = CameraActivity.previewGpu = 0;
        CameraActivity.timecodeMode = 0;
        CameraActivity.dofAdapter = false;
    }

    @Test
    public void theToggleRowsSetGpsTaggingLutGpuPreviewWhiteBalanceAndTheLocks() {
        // A camera is installed and the first run marked done so a preview session can open; the
        // test waits for a session and the ready flag before clicking.
        TestDevices.install();
        TestDevices.firstRunDone();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        TestDevices.await("the preview session", () -> camera.captureSession != null && camera.ready);
        // Location is granted: GPS tagging turns on for the photos' EXIF.
        camera.view.findViewById(R.id.gps_button).performClick();
        assertEquals(1, camera.preferences.getInt("use_gps_location", 0));
        assertEquals("1", camera.gpsLocationText.getText().toString());
        // One click on each row moves its setting from 0 to 1, which is why the static reset
        // matters.
        for (int id : new int[]{R.id.lut_mode_next, R.id.wb_mode_next, R.id.alarm_next, R.id.timecode_next,
                R.id.black_level_lock_button, R.id.dof_adapter_button, R.id.preview_gpu_next}) {
            camera.view.findViewById(id).performClick();
        }
        assertEquals(1, camera.preferences.getInt("use_lut_value", 0));
        assertEquals(1, camera.preferences.getInt("kelvins", 0));
        assertEquals(1, camera.preferences.getInt("alm", 0));
        assertEquals(1, camera.preferences.getInt("use_local_timecode", 0));
        assertEquals(1, camera.preferences.getInt("lock_black_level_0", 0));
        assertTrue(camera.preferences.getBoolean("dof_adapter_0", false));
        // The GPU preview restarts the camera with it.
        assertEquals(1, camera.preferences.getInt("preview_gpu", 0));
        // The label is looked up by its resource id and compared with the text shown.
        assertEquals(camera.getStringRes(2131624609), camera.previewGpuText.getText().toString());
        // Waiting again checks that the restarted camera reaches a session and the ready state.
        TestDevices.await("the camera again", () -> camera.captureSession != null && camera.ready);
    }

    @Test
    public void criticalHeatStopsARecordingWithTheOverheatGuardOn() {
        // The guard setting is committed before the activity is built, so the screen can read it
        // at start.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("overheat_control_allowed", 1).commit();
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // A recording runs (the state the REC button's start leaves).
        camera.isRecording = true;

        // SEVERE heat leaves the recording running; idling the looper delivers the thermal
        // callback before the check.
        shadowOf(camera.powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isRecording);

        // CRITICAL heat with the guard on stops the recording and sets thermalStopped.
        shadowOf(camera.powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_CRITICAL);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.thermalStopped);
        assertFalse(camera.isRecording);
    }

    @Test
    public void doNotDisturbIsSetWhileTheScreenShowsAndRestoredOnPause() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Policy access is granted and the filter starts at ALL, the value pausing must restore.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CameraActivity camera = controller.get().mainFragment;

        // The level panel's Do Not Disturb options (CameraSettingsController2.refreshDoNotDisturbMenu).
        camera.settingsController.refreshDoNotDisturbMenu();
        // Options are found by tag; number 2 is the priority-only choice, which must be applied,
        // marked selected and named in the value text.
        View priority = camera.dndOptionsLayout.findViewWithTag("do_not_disturb_2");
        priority.performClick();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
        assertTrue(priority.isSelected());
        assertEquals("Priority only", camera.dndValueText.getText().toString());

        // Pausing restores the filter that was set before, and resuming applies the chosen one
        // again.
        controller.pause();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());
        controller.resume();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
    }

    @Test
    public void withTheOverheatGuardOffHeatOnlyWarns() {
        // With the guard setting 0, CRITICAL heat leaves the recording running and thermalStopped
        // false.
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
        // Policy access is not granted here, so choosing priority-only opens the system
        // policy-access settings and the filter stays ALL.
        camera.settingsController.refreshDoNotDisturbMenu();
        camera.dndOptionsLayout.findViewWithTag("do_not_disturb_2").performClick();
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getCurrentInterruptionFilter());
    }

    @Test
    public void theScreenOffLimitCoversAnIdleScreenUntilItIsTouched() {
        CameraActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get().mainFragment;
        // The limit's row steps it to one minute.
        camera.countdownText.performClick();
        // One click goes from the default 0, never, to 1 minute; the value is static and also
        // saved under screen_off_limit.
        assertEquals(1, CameraActivity.screenOffLimit);
        assertEquals(1, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("screen_off_limit", 0));

        // The last touch was a minute ago: the screen is covered black.
        camera.lastTouchTime -= 60_000L;
        // With the last touch moved a minute back, advancing the looper a minute lets the idle
        // check find the limit passed and show the cover dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover.isShowing());

        // A touch of the cover takes it away.
        View black = cover.getWindow().getDecorView().findViewById(android.R.id.content);
        ((ViewGroup) black).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A single down event on the cover's content child is enough to dismiss it.
        assertFalse(cover.isShowing());

        // The ring 1, 3, 5, 10 comes back to 0: never.
        for (int i = 0; i < 4; i++) {
            camera.countdownText.performClick();
        }
        assertEquals(0, CameraActivity.screenOffLimit);
    }
}
