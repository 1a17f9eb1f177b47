/*
 * Starts MainActivity on the simulated devices and waits for the preview session to be ready. It
 * then prints the view tree, the camera and session state, and the fields of the last repeating
 * request. Finally it draws the whole window into a bitmap and writes it as a PNG. install must
 * run before the activity is built, and firstRunDone stores the first-run answers the start reads.
 */
package lv.brivirio.mcpro24fps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CaptureRequest;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CameraActivity;

/**
 * The start: Robolectric is the host that launches MainActivity. Prints the view tree and saves the
 * window as target/start-screen.png. Run with `mvn -q test -Dtest=StartScreen`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        TestDevices.install();
        TestDevices.firstRunDone();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity camera = (CameraActivity) activity.mainFragment;
        TestDevices.await("the preview session", () -> camera.captureSession != null && camera.ready);
        View root = activity.getWindow().getDecorView();
        print(root, "");
        System.out.println("camera " + camera.cameraDevice.getId() + " open, session " + camera.captureSession
                + (camera.sessionReady ? " configured" : " not configured"));
        // The Session shadow keeps the request from each setRepeatingRequest, so after the wait
        // this is the preview's current request.
        CaptureRequest request = TestDevices.Session.lastRequest;
        System.out.println("preview request: AF mode " + request.get(CaptureRequest.CONTROL_AF_MODE)
                + ", AE mode " + request.get(CaptureRequest.CONTROL_AE_MODE) + ", fps " + request.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE)
                + ", exposure " + request.get(CaptureRequest.SENSOR_EXPOSURE_TIME) + " ns, ISO " + request.get(CaptureRequest.SENSOR_SENSITIVITY)
                + ", video size " + CameraActivity.videoSize);
        // createBitmap rejects a zero width or height, so an unmeasured window still gives a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, as it does under a Maven build.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first, with two more spaces per level, so each child prints under its parent.
     */
    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at run time have no resource entry and throw, so the bare number is
                // printed instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generatedId) {
                id = " #" + view.getId();
            }
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
