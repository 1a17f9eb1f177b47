package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraActivity;

/** The rules recording rests on: the encoder's format, the chunks of a long file, a failed write. */
@RunWith(RobolectricTestRunner.class)
public class RecordingRulesTest {
    @Before
    public void phone() {
        TestDevices.install();
        TestDevices.firstRunDone();
    }

    @After
    public void defaults() {
        CameraActivity.videoCodec = "avc";
        CameraActivity.bitDepth = 0;
        CameraActivity.hdrMode = 0;
        CameraActivity.colorRangeHevc = 0;
        CameraActivity.maxBufferDepth = 8;
    }

    @Test
    public void theEncoderFormatFollowsTheCodecAndBitDepth() {
        CameraActivity camera = RecordingTest.startCamera();
        // 1080p30 by default: a quarter of a bit a pixel a frame.
        assertEquals(16, CameraActivity.bitrateMbps);
        assertEquals(16000000, camera.buildVideoFormat(false).getInteger(MediaFormat.KEY_BIT_RATE));

        CameraActivity.videoCodec = "hevc";
        CameraActivity.bitDepth = 10;
        CameraActivity.hdrMode = 102;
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
    public void aLongRecordingIsCutIntoChunksAtAKeyFrame() throws Exception {
        CameraActivity camera = RecordingTest.startCamera();
        View rec = camera.view.findViewById(R.id.rec_button);
        rec.performClick();
        TestDevices.await("the recording", () -> camera.isRecording);
        // A chunk size of 20 KiB: the file is past 90% of it at the second key frame (frame 30).
        camera.maxBytes = 20 * 1024;
        TestDevices.drawFrames(camera.primaryEncoder, 50);
        rec.performClick();
        TestDevices.await("the closed files", () -> !camera.isRecording && camera.muxerTracks.isEmpty());

        List<JobInfo> jobs = android.app.Application.class.cast(org.robolectric.RuntimeEnvironment.getApplication())
                .getSystemService(android.app.job.JobScheduler.class).getAllPendingJobs();
        assertEquals(2, jobs.size());
        File first = RecordingTest.file(jobs.get(0)).getName().contains("_1.") ? RecordingTest.file(jobs.get(1)) : RecordingTest.file(jobs.get(0));
        File second = new File(first.getParent(), first.getName().replace(".mp4", "_1.mp4"));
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
        TestDevices.drawFrames(camera.primaryEncoder, 10);
        TestDevices.ejectStorage();
        for (int i = 0; i < 40 && camera.isRecording; i++) {
            TestDevices.drawFrames(camera.primaryEncoder, 1);
        }
        // The recording stops by itself: the encoder and the file are let go, the preview runs.
        TestDevices.await("the stopped recording", () -> !camera.isRecording && camera.muxerTracks.isEmpty());
        CameraOpenTest.awaitPreview(camera, "0");
        assertEquals(View.GONE, camera.recordIndicator.getVisibility());
    }
}
