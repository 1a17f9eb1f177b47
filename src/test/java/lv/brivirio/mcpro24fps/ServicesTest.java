/*
 * Tests of the camera screen's donate and store-link listeners, its event logging into a
 * measurement upload queue, and its capture of a caught error into a crash-report session. Each
 * test builds the main activity, takes its fragment as the camera screen and acts on it. It then
 * waits for background executors or schedulers before reading the result from logs, started
 * intents, a database table or files.
 */
package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.ActionClickListener3;
import unnamed.ActionClickListener4;
import unnamed.CameraActivity;
import unnamed.CrashlyticsWorker;
import unnamed.EventLogListener;
import unnamed.UploadController;

// Donate, store links and the bundled Google services, on their stand-ins.
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Runs after each test, so the screens one test opened are closed before the next test starts.
     */
    @After
    public void leave() {
        TestDevices.closeScreens();
    }

    /**
     * setup() takes the activity through create, start and resume; the cast throws
     * ClassCastException if mainFragment is not a CameraActivity.
     */
    private static CameraActivity startScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (CameraActivity) activity.mainFragment;
    }

    /**
     * Waiting on an empty task returns once every task queued before it has run, as long as the
     * executor runs tasks in submission order; otherwise get throws TimeoutException after ten
     * seconds.
     */
    private static void drain(ExecutorService executor) throws Exception {
        executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /**
     * Strings are added as their UTF-8 bytes and any other part must be an Integer, which is
     * written as its low byte; for example, bytes(0x0A, 3, "app") gives 0A 03 61 70 70.
     */
    private static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof String) {
                out.writeBytes(((String) part).getBytes(StandardCharsets.UTF_8));
            } else {
                out.write((Integer) part);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void donateEndsUnpaidAndStoreLinksOpenTheAppsPage() {
        CameraActivity camera = startScreen();
        new ActionClickListener3(camera, 9).onClick(camera.view);
        List<ShadowLog.LogItem> billing = ShadowLog.getLogsForTag("GoogleBilling");
        // Exactly one billing message is expected, so a retry or a second query would fail this
        // test.
        assertEquals(1, billing.size());
        assertEquals("ProductDetailsResponseListener:onProductDetailsResponse:getDebugMessage: Billing is not available", billing.get(0).msg);
        // No purchase flow was launched, so no session is kept for one.
        assertNull(camera.storeHelper.item);

        new ActionClickListener4(camera, 2).onClick(camera.view);
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // intent the vendor button started.
        Intent intent = shadowOf(camera.hostActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("rustore://apps.rustore.ru/app/lv.brivirio.mcpro24fps", intent.getDataString());
        // The about panel's Huawei button opens the page in Huawei's store.
        camera.view.findViewById(R.id.vendor_huawei).performClick();
        assertEquals("appmarket://details?id=lv.brivirio.mcpro24fps", shadowOf(camera.hostActivity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLoggedEventLandsInTheQueuedBatchInProtobufWireFormat() throws Exception {
        CameraActivity camera = startScreen();
        UploadController measurement = ((EventLogListener) camera.eventLog).appMeasurement;
        long before = System.currentTimeMillis();
        // The volume key's release starts a recording, and the screen logs it.
        camera.hostActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        camera.hostActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // Posting a countdown to the measurement scheduler and waiting for it lets the work queued
        // by the key release finish before the table is read.
        CountDownLatch done = new CountDownLatch(1);
        measurement.scheduler().post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        Cursor cursor = measurement.database.writableDatabase().rawQuery("SELECT measurement_batch FROM upload_queue", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        byte[] batch = cursor.getBlob(0);
        cursor.close();
        // Field 1 (key 0x0A) the app id; field 2 (0x12) the event: its name (0x0A), origin (0x12)
        // and time as a varint (0x18).
        byte[] head = bytes(0x0A, 22, "lv.brivirio.mcpro24fps", 0x12);
        byte[] eventHead = bytes(0x0A, 13, "onVolumeKeyUp", 0x12, 3, "app", 0x18);
        assertTrue(Arrays.equals(head, Arrays.copyOf(batch, head.length)));
        // The byte after the head is the event's length, and it must cover the rest of the batch;
        // this holds only while the event is under 128 bytes, so that its length fits in one
        // varint byte.
        assertEquals(batch.length - head.length - 1, batch[head.length]);
        int at = head.length + 1;
        assertTrue(Arrays.equals(eventHead, Arrays.copyOfRange(batch, at, at + eventHead.length)));
        long time = 0;
        int shift = 0;
        // Decodes a base-128 varint with the least significant group first; for example, AC 02
        // gives 0x2C + (2 << 7) = 300. Only the last byte may have its high bit clear.
        for (at += eventHead.length; at < batch.length; at++, shift += 7) {
            time |= (long) (batch[at] & 0x7F) << shift;
            assertEquals(at == batch.length - 1, (batch[at] & 0x80) == 0);
        }
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }

    @Test
    public void aCaughtErrorIsKeptAsAnEventOfTheCrashReportSession() throws Exception {
        CameraActivity camera = startScreen();
        // A settings file that can't be read: the import reports the error.
        camera.onActivityResult(1036, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/no/such/settings.json"))));
        // Draining the background executor lets the failing read run and pass its error to the
        // crash reports.
        drain(CameraActivity.backgroundExecutor);
        ExecutorService worker = ((CrashlyticsWorker) camera.crashReports.workers.primary).executor;
        // The common worker writes the event and hands it to the disk worker on the same thread.
        drain(worker);
        drain(worker);

        File session = new File(camera.hostActivity.getFilesDir(), "crash-reports/" + camera.crashReports.sessionId);
        JSONObject event = new JSONObject(new String(Files.readAllBytes(new File(session, "event0").toPath()), StandardCharsets.UTF_8));
        assertEquals("error", event.getString("type"));
        assertEquals("java.io.FileNotFoundException", event.getString("exception"));
        assertTrue(event.getJSONArray("frames").getJSONObject(0).getString("symbol").startsWith("java.io.FileInputStream."));
        // The timestamp is in seconds, so the current time is divided by 1000 before the two are
        // compared within a minute.
        assertTrue(Math.abs(event.getLong("timestamp") - System.currentTimeMillis() / 1000) < 60);
    }
}
