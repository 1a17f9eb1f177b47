/*
 * Walks the camera screen's first-run flow: the privacy policy's checkbox and accept button, the
 * runtime permission request and its answers, and a preview held back until the policy is
 * accepted. Each test builds MainActivity, clicks views of its CameraActivity and feeds permission
 * answers back through onRequestPermissionsResult, as the platform would. Outcomes are read from
 * the shared preferences, the screen's fields and the intents the shadows record, and denied
 * builds an all-refused answer for the refusal count.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    @Test
    public void acceptingThePolicyStoresItAndAsksForThePermissions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity camera = activity.mainFragment;
        SharedPreferences preferences = PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication());
        View accept = camera.view.findViewById(R.id.policy_accept_button);

        // Accepting with the box unchecked saves nothing and puts an error on the checkbox.
        accept.performClick();
        assertFalse(preferences.getBoolean("privacy_policy_accepted", false));
        assertNotNull(((CheckBox) camera.view.findViewById(R.id.policy_check)).getError());

        ((CheckBox) camera.view.findViewById(R.id.policy_check)).setChecked(true);
        // With the box checked the acceptance is saved, the policy panel is hidden and a
        // permission request that includes CAMERA goes out.
        accept.performClick();
        assertTrue(preferences.getBoolean("privacy_policy_accepted", false));
        assertEquals(View.GONE, camera.policyContainer.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));

        // The answer (the camera granted) is delivered as the platform does it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A zero-filled array is all PERMISSION_GRANTED, matching the grant just above; the answer
        // sets both the saved permission_request flag and permissionsRequested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(preferences.getBoolean("permission_request", false));
        assertTrue(camera.permissionsRequested);
    }

    @Test
    public void theCameraDeniedTwiceIsAskedForInTheAppSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity camera = activity.mainFragment;
        View request = camera.view.findViewById(R.id.permission_view);

        request.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));

        // Each refusal is counted; after the second the system no longer asks.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied(asked));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied(asked));
        assertEquals(2, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("nongranted_video_request_count", 0));
        // Once two refusals are counted, the click opens this package's own app details settings
        // page, started from the application context.
        request.performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:lv.brivirio.mcpro24fps", settings.getDataString());
    }

    @Test
    public void thePreviewWaitsForThePolicyAndStartsAfterAccept() throws InterruptedException {
        TestDevices.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity camera = activity.mainFragment;
        // The camera service answers on its own thread: give it time to open one if asked.
        Thread.sleep(300);
        // Even after the wait and a second of looper time, the policy panel is still shown and no
        // camera device is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, camera.policyContainer.getVisibility());
        assertNull(camera.cameraDevice);

        ((CheckBox) camera.view.findViewById(R.id.policy_check)).setChecked(true);
        camera.view.findViewById(R.id.policy_accept_button).performClick();
        // The phone has granted the permissions already, so none is asked for.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // After accepting, the preview of camera 0 comes up, and the last capture request must
        // target the main surface.
        CameraOpenTest.awaitPreview(camera, "0");
        assertTrue(TestDevices.Session.lastRequest.containsTarget(camera.mainSurface));
    }

    private static int[] denied(ShadowActivity.PermissionsRequest request) {
        int[] results = new int[request.requestedPermissions.length];
        // -1 is PackageManager.PERMISSION_DENIED, so every permission in the request counts as
        // refused.
        Arrays.fill(results, -1);
        return results;
    }
}
