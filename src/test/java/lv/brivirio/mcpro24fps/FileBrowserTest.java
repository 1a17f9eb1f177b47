package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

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
        for (int i = 0; i < 3000 && (camera.fileListContainer.getChildCount() < 2 || camera.fileListLoading.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, camera.fileListContainer.getChildCount());
        assertEquals(View.GONE, camera.fileListLoading.getVisibility());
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

    @Test
    public void theStorageMenuListsTheVolumesAndAMemoryCardAsksForItsFolder() {
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // The phone's own storage (no uuid, as a phone gives it) and a memory card.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("phone", Environment.getExternalStorageDirectory(), "Phone",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).setFsUuid(null).build());
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("card", new File("/storage/1234-ABCD"), "SD card",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(false).setFsUuid("1234-ABCD").setIsRemovable(true).build());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity camera = activity.mainFragment;

        camera.view.findViewById(R.id.storage_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup menu = camera.storageMenuLayout;
        assertEquals(2, menu.getChildCount());
        View phone = ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        Button card = (Button) ((ViewGroup) menu.getChildAt(1)).getChildAt(0);
        // Recordings go to the phone's storage until another volume is chosen.
        assertTrue(phone.isSelected());
        assertEquals("SD card (1234-ABCD)", card.getText().toString());
        // The card holds no granted folder yet: its row asks the folder picker for one (request 1034).
        card.performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(1034, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // From API 30 the card's own picker opens at the card's root.
        assertEquals("content://com.android.externalstorage.documents/root/1234-ABCD",
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
        assertEquals("1234-ABCD", camera.storageUuid);
        // A cancelled picker leaves the storage as it was.
        activity.onActivityResult(1034, android.app.Activity.RESULT_CANCELED, null);
        assertNull(camera.storageUuid);
        // A folder granted on the card takes the recordings.
        card.performClick();
        activity.onActivityResult(1034, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/1234-ABCD%3AFilms")));
        assertTrue(camera.useCustomFolder);
        // The phone's storage needs no grant: it is taken at once, without the card's folder (also
        // as saved for the next start), and a row marked before loses its mark.
        card.setSelected(true);
        phone.performClick();
        assertNull(camera.storageUuid);
        assertFalse(camera.useCustomFolder);
        assertNull(camera.preferences.getString("storage_folder", null));
        assertTrue(phone.isSelected());
        assertFalse(card.isSelected());
    }

    private static ViewGroup details(CameraActivity camera, int row) {
        return (ViewGroup) ((ViewGroup) camera.fileListContainer.getChildAt(row)).getChildAt(2);
    }
}
