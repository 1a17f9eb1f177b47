package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.View;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.VideoSampleEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import lv.brivirio.mcpro24fps.jcodec.codecs.h264.mp4.HvcCBoxTest;
import unnamed.AudioMonitorTask;
import unnamed.CameraActivity;
import unnamed.PreferenceUtils;
import unnamed.TwoTrackBuffer;

/**
 * The rules recording rests on: the encoder's format, the codec a running recording keeps, the
 * key that stops it, the gyro track, the hvcC the metadata job writes back, the chunks of a long
 * file, a failed write, a recording without sound or with a PCM choice, the audio thread the
 * sound's callbacks run on.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingRulesTest {
    @Before
    public void phone() {
        TestDevices.install();
        TestDevices.firstRunDone();
    }

    @After
    public void defaults() {
        TestDevices.closeScreens();
        CameraActivity.videoCodec = "avc";
        CameraActivity.bitDepth = 0;
        CameraActivity.colorRangeHevc = 0;
        CameraActivity.maxBufferDepth = 8;
        CameraActivity.desqueezeRatio = 1.0f;
        CameraActivity.useGyroData = false;
        CameraActivity.audioSource = 0;
    }

    @Test
    public void theEncoderFormatFollowsTheCodecAndBitDepth() {
        CameraActivity camera = RecordingTest.startCamera();
        // 1080p30 by default: a quarter of a bit a pixel a frame.
        assertEquals(16, CameraActivity.bitrateMbps);
        assertEquals(16000000, camera.buildVideoFormat(false).getInteger(MediaFormat.KEY_BIT_RATE));

        CameraActivity.videoCodec = "hevc";
        // The bits setting's HDR10 choice.
        CameraActivity.bitDepth = 102;
        CameraActivity.colorRangeHevc = MediaFormat.COLOR_RANGE_FULL;
        MediaFormat hdr10 = camera.buildVideoFormat(false);
        assertEquals(MediaFormat.MIMETYPE_VIDEO_HEVC, hdr10.getString(MediaFormat.KEY_MIME));
        assertEquals(MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10, hdr10.getInteger(MediaFormat.KEY_PROFILE));
        assertEquals(MediaFormat.COLOR_TRANSFER_ST2084, hdr10.getInteger(MediaFormat.KEY_COLOR_TRANSFER));
        assertEquals(MediaFormat.COLOR_RANGE_FULL, hdr10.getInteger(MediaFormat.KEY_COLOR_RANGE));
        // The plain format the encoder falls back to carries none of it.
        assertFalse(camera.buildVideoFormat(true).containsKey(MediaFormat.KEY_PROFILE));

        // 8 bits: no 10-bit profile, no HDR colour; 9 leaves the range to the encoder.
        CameraActivity.bitDepth = 8;
        CameraActivity.colorRangeHevc = 9;
        MediaFormat sdr = camera.buildVideoFormat(false);
        assertFalse(sdr.containsKey(MediaFormat.KEY_PROFILE));
        assertFalse(sdr.containsKey(MediaFormat.KEY_COLOR_TRANSFER));
        assertFalse(sdr.containsKey(MediaFormat.KEY_COLOR_RANGE));

        // A codec the phone has no encoder for records AVC.
        CameraActivity.videoCodec = "vp9";
        assertEquals(MediaFormat.MIMETYPE_VIDEO_AVC, camera.buildVideoFormat(false).getString(MediaFormat.KEY_MIME));
    }

    @Test
    public void anHevcRecordComesBackAsItWasWhenOnlyThePixelAspectChanges() throws Exception {
        CameraActivity.videoCodec = "hevc";
        // The desqueeze ratio camera 0 keeps (the desqueeze arrows save it).
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putFloat("desqueeze_0", 1.33f).apply();
        CameraActivity camera = RecordingTest.startCamera();
        JobInfo job = RecordingTest.record(camera, 5).get(0);
        File video = RecordingTest.file(job);
        // The hvcC of HvcCBoxTest, its source flagged progressive only.
        byte[] record = HvcCBoxTest.hvcC();
        record[6] = (byte) 0x80;
        VideoSampleEntry hvc1 = VideoSampleEntry.videoSampleEntry("hvc1", new Size(1920, 1080), "host");
        Box.LeafBox hvcC = new Box.LeafBox(Header.createHeader("hvcC", 8 + record.length));
        hvcC.parse(ByteBuffer.wrap(record));
        hvc1.add(hvcC);
        RecordingTest.writeMp4(video, hvc1);
        RecordingTest.runJob(job);
        TestDevices.await("the pixel aspect", () -> text(video).contains("pasp"));
        byte[] data = Files.readAllBytes(video.toPath());
        int at = text(video).lastIndexOf("hvcC") + 4;
        assertArrayEquals(record, Arrays.copyOfRange(data, at, at + record.length));
        ByteBuffer pasp = ByteBuffer.wrap(data, text(video).lastIndexOf("pasp") + 4, 8);
        assertEquals(133, pasp.getInt());
        assertEquals(100, pasp.getInt());
    }

    private static String text(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theVolumeKeyStartsAndStopsARecording() {
        CameraActivity camera = RecordingTest.startCamera();
        MainActivity activity = (MainActivity) camera.activity;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        TestDevices.await("the recording", () -> camera.isRecording);
        TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, 5);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        TestDevices.await("the closed file", () -> !camera.isRecording && camera.muxerTracks.isEmpty());
        assertEquals(1, RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs().size());
    }

    @Test
    public void aCodecPickedWhileRecordingLeavesTheRecordingItsCodec() {
        CameraActivity camera = RecordingTest.startCamera();
        View rec = camera.view.findViewById(R.id.rec_button);
        rec.performClick();
        TestDevices.await("the recording", () -> camera.isRecording);
        camera.view.findViewById(R.id.codec_next).performClick();
        TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, 5);
        rec.performClick();
        TestDevices.await("the closed file", () -> !camera.isRecording && camera.muxerTracks.isEmpty());
        // The metadata job rewrites the file as the AVC it was recorded in.
        JobInfo job = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals("avc", job.getExtras().getString("mCodec"));
        assertEquals("avc", CameraActivity.videoCodec);
    }

    @Test
    public void withItsSettingOnTheGyroscopeIsRecordedAsTheGyroTrack() {
        CameraActivity camera = RecordingTest.startCamera();
        camera.view.findViewById(R.id.gyro_data_next).performClick();
        camera.view.findViewById(R.id.rec_button).performClick();
        TestDevices.await("the recording", () -> camera.isRecording);
        TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, 2);
        SensorManager sensors = camera.sensorManager;
        Sensor gyroscope = sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setValues(new float[]{0.5f, -0.25f, 2.0f}).setTimestamp(System.nanoTime()).build());
        // One 12-byte sample, the three rates as floats, in the buffers' gyro half.
        TwoTrackBuffer buffers = camera.videoBuffers;
        assertEquals(1, buffers.groupTwoPrimaryWriteIndex);
        assertEquals(12, buffers.gyroSizes[0][0]);
        assertEquals(-0.25f, ByteBuffer.wrap(buffers.groupTwoPrimaryBytes).getFloat(4), 0.0f);
    }

    @Test
    public void aLongRecordingIsCutIntoChunksAtAKeyFrame() throws Exception {
        CameraActivity camera = RecordingTest.startCamera();
        View rec = camera.view.findViewById(R.id.rec_button);
        rec.performClick();
        TestDevices.await("the recording", () -> camera.isRecording);
        // A chunk size of 20 KiB: the file is past 90% of it at the second key frame (frame 30).
        camera.maxBytes = 20 * 1024;
        TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, 50);
        rec.performClick();
        TestDevices.await("the closed files", () -> !camera.isRecording && camera.muxerTracks.isEmpty());

        // One file and one metadata job a chunk, the second named after the first.
        List<JobInfo> jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(2, jobs.size());
        File first = new File(RecordingTest.file(jobs.get(0)).getParent(), camera.recordingName + ".mp4");
        File second = new File(first.getParent(), camera.recordingName + "_1.mp4");
        // Each chunk starts with its video: 30 frames, then 20 from the key frame on, and sound.
        int sample = TestDevices.FRAME_BYTES / 12;
        byte[] head = Files.readAllBytes(first.toPath());
        byte[] tail = Files.readAllBytes(second.toPath());
        assertTrue(RecordingTest.startsWithFrames(head, 30));
        assertTrue(head[30 * sample] != TestDevices.PICTURE);
        assertTrue(RecordingTest.startsWithFrames(tail, 20));
        assertTrue(tail.length > 20 * sample && tail[20 * sample] != TestDevices.PICTURE);
    }

    @Test
    public void aMuxerWriteThatFailsStopsTheRecording() throws Exception {
        // One-second halves, so the first one is written to the file while recording.
        CameraActivity.maxBufferDepth = 1;
        CameraActivity camera = RecordingTest.startCamera();
        camera.view.findViewById(R.id.rec_button).performClick();
        TestDevices.await("the recording", () -> camera.isRecording);
        TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, 10);
        TestDevices.ejectStorage();
        for (int i = 0; i < 40 && camera.isRecording; i++) {
            TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, 1);
        }
        // The recording stops by itself: the encoder and the file are let go, the preview runs.
        TestDevices.await("the stopped recording", () -> !camera.isRecording && camera.muxerTracks.isEmpty());
        CameraOpenTest.awaitPreview(camera, "0");
        assertEquals(View.GONE, camera.recordIndicator.getVisibility());
    }

    @Test
    public void withoutTheMicrophoneTheRecordingHoldsItsVideoAlone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        CameraActivity camera = RecordingTest.startCamera();
        List<JobInfo> jobs = RecordingTest.record(camera, 20);
        assertEquals("Sound is off", ShadowToast.getTextOfLatestToast());
        byte[] data = Files.readAllBytes(RecordingTest.file(jobs.get(0)).toPath());
        assertTrue(RecordingTest.startsWithFrames(data, 20));
        assertEquals(20 * TestDevices.FRAME_BYTES / 12, data.length);
    }

    @Test
    public void aSavedPcmSoundChoiceLeavesTheFileItsVideo() throws Exception {
        // PCM (9997 and up, here float) goes through the native buffer: no AAC track is waited for.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("audioBitrate", 9998).commit();
        CameraActivity camera = RecordingTest.startCamera();
        byte[] data = Files.readAllBytes(RecordingTest.file(RecordingTest.record(camera, 15).get(0)).toPath());
        assertEquals(15 * TestDevices.FRAME_BYTES / 12, data.length);
    }

    @Test
    public void aLevelMonitorQueuedBeforeRecLeavesTheAudioThreadToTheRecording() throws Exception {
        CameraActivity camera = RecordingTest.startCamera();
        // A headset plug queues the monitor's restart (updateAudioState) behind a read still running.
        CountDownLatch reading = new CountDownLatch(1);
        camera.audioHandler.post(() -> {
            try {
                reading.await();
            } catch (InterruptedException e) {
            }
        });
        camera.audioHandler.post(new AudioMonitorTask(camera));
        View rec = camera.view.findViewById(R.id.rec_button);
        rec.performClick();
        TestDevices.await("the recording's sound", () -> camera.isRecording && camera.audioEncoder != null);
        reading.countDown();
        TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, 20);
        rec.performClick();
        TestDevices.await("the closed file", () -> !camera.isRecording && camera.muxerTracks.isEmpty());
        JobInfo job = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        // The video's samples, then the sound's.
        assertTrue(Files.size(RecordingTest.file(job).toPath()) > 20 * TestDevices.FRAME_BYTES / 12);
    }
}
