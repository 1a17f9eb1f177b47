/*
 * Checks the gates in front of opening a camera: the policy screen, the camera permission, the
 * camera-opening lock, a device with no camera, and reopening through the camera index button.
 * Each test prepares the fake device through TestDevices and starts the camera screen through
 * CameraOpenTest. It then either asserts that no camera was chosen or opened, or waits for a
 * preview and a ready camera. The @After hook closes the screens after each test.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraDevice;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActivityHost;
import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

/** openCamera's early returns: no camera is chosen or opened until every gate passes. */
@RunWith(RobolectricTestRunner.class)
public class OpenCameraRulesTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    private static void assertNothingOpened(CameraActivity camera) {
        // Idling the main looper first runs any queued open attempt, so a null id and device mean
        // a gate held rather than that the open had not been reached yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(camera.selectedCameraId);
        assertNull(camera.cameraDevice);
    }

    @Test
    public void withoutThePolicyAcceptedThePolicyShowsInstead() {
        TestDevices.install();
        // The device is installed but first run is not marked done, and with the
        // permission-request flag set the policy container takes the screen instead of a camera.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("permission_request", true).commit();
        CameraActivity camera = CameraOpenTest.start(null);
        assertEquals(View.VISIBLE, camera.policyContainer.getVisibility());
        assertNothingOpened(camera);
    }

    @Test
    public void withoutTheCameraPermissionNothingOpens() {
        TestDevices.installCameras();
        TestDevices.firstRunDone();
        CameraActivity camera = CameraOpenTest.start(null);
        assertNothingOpened(camera);
        // Nor is the microphone granted: the sound source is none, and its label says so.
        assertEquals(camera.getAudioSourceName(-1) + " (" + camera.getRouteName(0) + ")", ((TextView) camera.audioSourceButton).getText().toString());
    }

    @Test
    public void aHeldCameraLockTimesOutWithAnErrorAndTheOpenIsTriedAgain() {
        TestDevices.install();
        TestDevices.firstRunDone();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        CameraActivity camera = (CameraActivity) ((ActivityHost) controller.get().fragmentController.target).store.findById(0x7f08010f);
        // The activity is only created and started, so the lock is taken before resume. The open
        // that resume starts then finds it held and has to time out.
        camera.cameraLock.acquireUninterruptibly();
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1: Time out waiting to lock camera opening.", ShadowToast.getTextOfLatestToast());
        // The pending state is reset and the open retried with the lock given back.
        CameraOpenTest.awaitPreview(camera, "0");
    }

    @Test
    public void aPhoneWithoutACameraShowsTheLossAndTriesAgainWithTheLockGivenBack() {
        TestDevices.grantPermissions();
        TestDevices.firstRunDone();
        CameraOpenTest.start(null);
        // Waiting for three toasts shows the open is retried after each loss. No lock-timeout
        // toast among them shows each failed try gave the lock back.
        TestDevices.await("three tries", () -> ShadowToast.shownToastCount() >= 3);
        assertTrue(ShadowToast.showedToast("1: Camera was lost."));
        assertFalse(ShadowToast.showedToast("1: Time out waiting to lock camera opening."));
    }

    @Test
    public void theCameraIndexOpensTheCameraAgainAfterClosingIt() {
        TestDevices.install();
        TestDevices.firstRunDone();
        CameraActivity camera = CameraOpenTest.start(null);
        CameraOpenTest.awaitPreview(camera, "0");
        CameraDevice first = camera.cameraDevice;
        camera.view.findViewById(R.id.camera_index).performClick();
        TestDevices.await("the camera open again", () -> camera.cameraDevice != first && camera.cameraDevice != null && camera.ready);
        // Robolectric's shadow of the first device records closing in its closed field, read here
        // by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(Shadow.extract(first), "closed"));
    }
}
