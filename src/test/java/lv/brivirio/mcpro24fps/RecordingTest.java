package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.view.View;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.ColorExtension;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.jcodec.containers.mp4.boxes.NodeBox;
import org.jcodec.containers.mp4.boxes.SampleDescriptionBox;
import org.jcodec.containers.mp4.boxes.UdtaBox;
import org.jcodec.containers.mp4.boxes.VideoSampleEntry;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.CameraActivity;

/** Recording a video with sound from REC, and the metadata job the finished file gets. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    @Before
    public void phone() {
        TestDevices.install();
        TestDevices.firstRunDone();
    }

    @After
    public void defaults() {
        TestDevices.closeScreens();
        CameraActivity.colorRangeAvc = 0;
        CameraActivity.removeHdrAvc = 0;
        CameraActivity.gpsLocationEnabled = 0;
        CameraActivity.slowDownValue = 0;
    }

    static CameraActivity startCamera() {
        CameraActivity camera = CameraOpenTest.start(null);
        CameraOpenTest.awaitPreview(camera, "0");
        return camera;
    }

    /** REC, the camera's frames for a while, REC again: the recording's files once closed. */
    static List<JobInfo> record(CameraActivity camera, int frames) {
        View rec = camera.view.findViewById(R.id.rec_button);
        rec.performClick();
        TestDevices.await("the recording", () -> camera.isRecording);
        TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, frames);
        rec.performClick();
        TestDevices.await("the closed file", () -> !camera.isRecording && camera.muxerTracks.isEmpty());
        return RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs();
    }

    static File file(JobInfo job) {
        return new File(Uri.parse(job.getExtras().getString("uri")).getPath());
    }

    /** The encoded frames (the host's encoder keeps a twelfth of each drawn one) at the file's start. */
    static boolean startsWithFrames(byte[] data, int frames) {
        int size = TestDevices.FRAME_BYTES / 12;
        for (int i = 0; i < frames * size; i++) {
            if (data[i] != TestDevices.PICTURE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void recAndRecAgainLeaveAFileWithTheVideoAndTheSound() throws Exception {
        CameraActivity camera = startCamera();
        View rec = camera.view.findViewById(R.id.rec_button);
        rec.performClick();
        TestDevices.await("the recording", () -> camera.isRecording);
        TestDevices.drawFrames(camera.primaryEncoder, camera.encoderHandler, 75);
        // The readouts count while it runs: over a second of video, some kilobytes written.
        assertTrue(camera.recordButtonA.text.matches("00:0[1-9]"));
        assertTrue(camera.recordingSizeView.text.endsWith("kB"));
        rec.performClick();
        TestDevices.await("the closed file", () -> !camera.isRecording && camera.muxerTracks.isEmpty());

        List<JobInfo> jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        File video = file(jobs.get(0));
        assertTrue(video.getParentFile().getPath().contains("DCIM/mcpro24fps"));
        assertTrue(video.getName().matches("_\\d{8}_\\d{6}\\.mp4"));
        // The video's samples (each frame as drawn), then the sound's (the microphone's tone).
        byte[] data = Files.readAllBytes(video.toPath());
        int sample = TestDevices.FRAME_BYTES / 12;
        assertTrue(startsWithFrames(data, 75));
        assertTrue(data.length >= 76 * sample);
        assertEquals(0, data.length % sample);
        assertNotEquals(TestDevices.PICTURE, data[75 * sample + sample / 8]);
        assertNotEquals(0, data[75 * sample + sample / 8]);
        assertEquals(View.GONE, camera.recordIndicator.getVisibility());
        // The preview takes its own request again: the renderer no longer draws for the encoder.
        assertFalse(camera.renderer.mainSurfaceActive);
    }

    @Test
    public void theMetadataJobRewritesTheBoxesTheSettingsAskFor() throws Exception {
        CameraActivity camera = startCamera();
        // AVC: full colour range (0, 9, then 1) and HDR10 taken out of the file.
        camera.view.findViewById(R.id.color_range_next).performClick();
        camera.view.findViewById(R.id.color_range_next).performClick();
        camera.view.findViewById(R.id.remove_hdr_next).performClick();
        // GPS tagging on, and a fix comes: the file is to say where it was recorded.
        shadowOf(camera.locationManager).setProviderEnabled(LocationManager.FUSED_PROVIDER, true);
        camera.view.findViewById(R.id.gps_button).performClick();
        Location fix = new Location(LocationManager.FUSED_PROVIDER);
        fix.setLatitude(-33.8688);
        fix.setLongitude(151.2093);
        shadowOf(camera.locationManager).simulateLocation(fix);
        TestDevices.await("the fix", () -> camera.locationString != null);
        // Slowed down from the camera's 30 fps to 25: the frames (drawn at least 33 ms apart) lie
        // 1.2 times as far apart, and the job is told the slowed rate.
        for (int i = 0; i < 4; i++) {
            camera.view.findViewById(R.id.slow_down_next).performClick();
        }
        JobInfo job = record(camera, 10).get(0);
        assertEquals(1.2, camera.factorA, 1e-9);
        assertTrue((camera.lastPresentationUs - camera.firstTimestampUs) / 9 > 36000);
        assertEquals(25, job.getExtras().getInt("mSlowDown"));
        assertTrue(job.getExtras().getBoolean("checkSlowDown"));
        // Robolectric's muxer writes the bare samples; the file becomes the MP4 a phone's muxer
        // writes: an avc1 track whose colr says BT.2020, PQ, limited range.
        File video = file(job);
        writeMp4(video);

        runJob(job);
        TestDevices.await("the job's end", () -> camera.progressView.getVisibility() == View.GONE && colr(video)[2] == 1);
        byte[] colr = colr(video);
        assertEquals(9, colr[0]);
        // The PQ transfer (16) became BT.709's (1), the range full.
        assertEquals(1, colr[2]);
        assertEquals((byte) 0x80, colr[6]);
        assertEquals("-33.86880+151.20930/", NodeBox.findFirst(MP4Util.parseMovie(video), UdtaBox.class, "udta").latlng());
    }

    /** As the scheduler runs a job: the service bound, onStartJob with the job's extras. */
    static void runJob(JobInfo job) {
        MCJobService service = Robolectric.buildService(MCJobService.class).create().get();
        service.onBind(new Intent());
        service.onStartJob(ReflectionHelpers.callConstructor(JobParameters.class, ClassParameter.from(IBinder.class, null),
                ClassParameter.from(String.class, null), ClassParameter.from(int.class, job.getId()),
                ClassParameter.from(PersistableBundle.class, job.getExtras()), ClassParameter.from(Bundle.class, new Bundle()),
                ClassParameter.from(ClipData.class, null), ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null), ClassParameter.from(Network.class, null)));
    }

    /** An MP4 with one video track whose sample entry is the given one. */
    static void writeMp4(File file, VideoSampleEntry entry) throws Exception {
        try (SeekableByteChannel out = NIOUtils.writableChannel(file)) {
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
            MuxerTrack track = muxer.addVideoTrack(Codec.PNG, VideoCodecMeta.createSimpleVideoCodecMeta(new Size(1920, 1080), ColorSpace.RGB));
            track.addFrame(Packet.createPacket(ByteBuffer.wrap(new byte[1024]), 0, 30, 1, 0, Packet.FrameType.KEY, null));
            MovieBox moov = muxer.finalizeHeader();
            NodeBox.findFirstPath(moov, SampleDescriptionBox.class, Box.path("trak.mdia.minf.stbl.stsd")).getBoxes().set(0, entry);
            muxer.storeHeader(moov);
        }
    }

    private static void writeMp4(File file) throws Exception {
        VideoSampleEntry avc1 = VideoSampleEntry.videoSampleEntry("avc1", new Size(1920, 1080), "host");
        ColorExtension colr = ColorExtension.createColorExtension((short) 9, (short) 16, (short) 9);
        colr.setColorRange((byte) 0);
        avc1.add(colr);
        writeMp4(file, avc1);
    }

    /** The last colr box's body after its type: primaries, transfer, matrix (two bytes each), range. */
    private static byte[] colr(File file) {
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            String text = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
            int at = text.lastIndexOf("colr") + 8;
            return new byte[]{data[at + 1], 0, data[at + 3], 0, data[at + 5], 0, data[at + 6]};
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
