package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.CameraActivity;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    private static File recording(File folder, String name, int size, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void recordedFilesAreListedNewestFirstAndOneIsSharedWithItsProviderUri() throws Exception {
        // A phone's shared storage: the public folders lie under the external storage root.
        File root = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mcpro24fps");
        folder.mkdirs();
        recording(folder, "older.mp4", 2048, 1_000_000_000_000L);
        recording(folder, "newer.mp4", 4096, 1_100_000_000_000L);
        recording(folder, "notes.txt", 10, 1_200_000_000_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity camera = activity.mainFragment;
        // The thumbnails are sized from the preview (the open camera's).
        camera.previewSize = new Size(1920, 1080);

        camera.view.findViewById(R.id.files_button).performClick();
        // The list is read on the file browser's worker; its rows come to the screen.
        for (int i = 0; i < 3000 && camera.fileListContainer.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, camera.fileListContainer.getChildCount());
        assertEquals("newer.mp4", ((TextView) details(camera, 0).getChildAt(4)).getText().toString());
        assertEquals("older.mp4", ((TextView) details(camera, 1).getChildAt(4)).getText().toString());
        assertEquals(camera.formatFileSize(4096), ((TextView) details(camera, 0).getChildAt(1)).getText().toString());

        // Its thumbnail comes from the worker too: a video frame, or the video placeholder.
        ImageView thumbnail = (ImageView) ((ViewGroup) ((ViewGroup) ((ViewGroup) camera.fileListContainer.getChildAt(0)).getChildAt(1)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < 3000 && thumbnail.getBackground() == null && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumbnail.getBackground() != null ? thumbnail.getBackground() : thumbnail.getDrawable());

        // The row's share button sends the file with its provider URI.
        ViewGroup actions = (ViewGroup) ((ViewGroup) camera.fileListContainer.getChildAt(0)).getChildAt(0);
        actions.getChildAt(0).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", stream.getScheme());
        assertEquals("lv.brivirio.mcpro24fps.provider", stream.getAuthority());
        assertEquals("newer.mp4", stream.getLastPathSegment());
    }

    private static ViewGroup details(CameraActivity camera, int row) {
        return (ViewGroup) ((ViewGroup) camera.fileListContainer.getChildAt(row)).getChildAt(2);
    }
}
