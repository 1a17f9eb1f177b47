package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CameraActivity;
import unnamed.PreferenceUtils;

/**
 * The format the camera records in: what the encoders the phone lists allow, and the saved
 * choices the codec panel shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatTest {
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
        CameraActivity.removeHdrHevc = 0;
        CameraActivity.fileChunkSize = 37;
        CameraActivity.cropFactor = 0f;
        CameraActivity.constantFpsType = 0;
        CameraActivity.desqueezeType = 0;
        CameraActivity.desqueezeFactor = 1f;
        CameraActivity.desqueezeRatio = 1f;
        CameraActivity.bitrateValue = 0;
        CameraActivity.desqueezeMode = CameraActivity.proVideoMode = CameraActivity.cinemaMode = 0;
        CameraActivity.anamorphicMode = CameraActivity.anamorphicEnabled = 0;
    }

    @Test
    public void theCodecPanelShowsTheEncodersProfileAndTheSavedChoices() {
        SharedPreferences prefs = PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("codec", "hevc").putInt("bits", 10).putInt("color_range", 1).putInt("removehdr10r", 2).commit();
        CameraActivity camera = RecordingTest.startCamera();
        camera.view.findViewById(R.id.ll_button_codec_panel).performClick();

        // 10 bits on HEVC: the encoder's Main10 profile at the highest level it lists.
        assertEquals(MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10 + ":" + MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51, text(camera, R.id.codec_profile_text));
        // The colour range and HDR removal saved for HEVC.
        assertEquals(camera.getStringRes(2131624197), text(camera, R.id.codec_label));
        assertEquals(camera.getStringRes(2131624550), text(camera, R.id.codec_setting_label));

        camera.view.findViewById(R.id.color_range_next).performClick();
        assertEquals(camera.getStringRes(2131624196), text(camera, R.id.codec_label));
        assertEquals(2, prefs.getInt("color_range", 0));
    }

    @Test
    public void theCodecArrowsPickTheEncoderTheRecordingUsesAndKeepIt() {
        CameraActivity camera = RecordingTest.startCamera();
        MediaCodec avc = camera.primaryEncoder;
        camera.view.findViewById(R.id.ll_button_codec_panel).performClick();
        // The phone encodes AVC and HEVC only: HEVC is next, and the codecs it lacks are passed.
        camera.view.findViewById(R.id.codec_next).performClick();
        assertEquals(camera.getStringRes(2131624477), text(camera, R.id.codec_text));
        assertEquals("hevc", PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getString("codec", null));
        // REC while the camera restarts for it starts nothing: the session it would record is gone.
        camera.view.findViewById(R.id.rec_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.isRecording);
        TestDevices.await("the HEVC encoder", () -> camera.primaryEncoder != avc && camera.primaryEncoder != null && camera.ready);
        assertEquals(MediaFormat.MIMETYPE_VIDEO_HEVC, camera.primaryEncoder.getOutputFormat().getString(MediaFormat.KEY_MIME));
        camera.view.findViewById(R.id.codec_next).performClick();
        assertEquals("avc", CameraActivity.videoCodec);
    }

    @Test
    public void theBitsButtonOffersTenBitsWhereTheCodecsEncoderRecordsThem() {
        CameraActivity camera = RecordingTest.startCamera();
        View bits = camera.view.findViewById(R.id.bits_next);
        // The phone's AVC encoder records High (8 bits) only: there is nothing to step to.
        bits.performClick();
        assertEquals(8, (int) CameraActivity.bitDepth);
        // Its HEVC one lists Main10 as well; the camera reopens with it.
        CameraActivity.videoCodec = "hevc";
        bits.performClick();
        assertEquals("10", text(camera, R.id.bits_text));
        assertEquals(10, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("bits", 0));
        CameraOpenTest.awaitPreview(camera, "0");
    }

    @Test
    public void theFormatRowsSetChunkSizeCropFactorConstantFpsAndTheDesqueezeType() {
        CameraActivity camera = RecordingTest.startCamera();
        SharedPreferences prefs = PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication());
        // A recording's files end at 3.7 GB; a step up makes them 9.9 GB, the last size.
        camera.view.findViewById(R.id.chunk_size_next).performClick();
        camera.view.findViewById(R.id.chunk_size_next).performClick();
        assertEquals(99, CameraActivity.fileChunkSize);
        assertEquals(99, prefs.getInt("file_chunk_size", 0));
        // The extra options panel names it as it opens, its arrows dimmed at the last size.
        camera.extraPanel.setVisibility(View.GONE);
        camera.view.findViewById(R.id.extra_options_button).performClick();
        assertEquals(camera.getStringRes(2131624820), text(camera, R.id.quality_text));
        assertEquals(0.5f, camera.qualityPanel.getAlpha(), 0f);
        // The crop factor steps 1.0, 1.5, 2.0, 100 and is kept for the camera.
        camera.view.findViewById(R.id.crop_factor_prev).performClick();
        camera.view.findViewById(R.id.crop_factor_prev).performClick();
        assertEquals(1.0f, prefs.getFloat("crop_factor_0", 0f), 0f);
        camera.view.findViewById(R.id.constant_fps_next).performClick();
        assertEquals(1, prefs.getInt("constant_fps_mode_type", 0));
        camera.view.findViewById(R.id.desqueeze_type_button).performClick();
        assertEquals(1, prefs.getInt("meta_desqueeze_type_0", 0));
    }

    @Test
    public void theVideoDesqueezeArrowsActInTheVideoModeOnly() {
        CameraActivity camera = RecordingTest.startCamera();
        View increase = camera.view.findViewById(R.id.desqueeze_increase_button);
        increase.performClick();
        assertEquals(1f, CameraActivity.desqueezeFactor, 0f);
        // Camera 0 in video mode 1: the arrows step the factor and its type, kept per camera.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("video_gpu_0", 1).commit();
        camera = RecordingTest.startCamera();
        increase = camera.view.findViewById(R.id.desqueeze_increase_button);
        increase.performClick();
        increase.performClick();
        assertEquals(1.25f, CameraActivity.desqueezeFactor, 0f);
        assertEquals(1, (int) CameraActivity.desqueezeType);
        assertEquals(1.25f, camera.preferences.getFloat("video_desqueeze_float_0", 0f), 0f);
        // The frame guide takes the desqueezed 16:9 frame's proportion, 2.20:1.
        assertEquals(220, camera.gridView.proportionWidth);
        assertEquals(100, camera.gridView.proportionHeight);
        // Its label names the factor and the direction, as the preset info does.
        assertEquals(camera.getStringRes(2131624224) + "\n" + camera.getStringRes(2131624842), text(camera, R.id.squeeze_text));
        assertTrue(increase.isClickable());
    }

    @Test
    public void theDesqueezeRatioWidensTheFrameGuideAsThePreview() {
        CameraActivity camera = RecordingTest.startCamera();
        Size preview = CameraActivity.previewSize;
        // The guide takes the preview's own ratio (code 0); a ratio of 1.25 widens both.
        camera.view.findViewById(R.id.desqueeze_ratio_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.25f, CameraActivity.desqueezeRatio, 0f);
        assertEquals(1.25f * preview.getWidth() / preview.getHeight(),
                (float) camera.gridView.proportionWidth / camera.gridView.proportionHeight, 0.01f);
    }

    @Test
    public void theBitratePickerListsMegabitsAndTheNextRecordingsEncoderTakesThePick() {
        CameraActivity camera = RecordingTest.startCamera();
        MediaCodec before = camera.primaryEncoder;
        camera.view.findViewById(R.id.bitrate_button).performClick();
        MCNumberPicker picker = camera.bitratePicker;
        assertEquals(View.VISIBLE, picker.getVisibility());
        int to = Arrays.asList(picker.idValues).indexOf("20");
        assertTrue(to > 0);
        picker.setValue(to);
        picker.onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(20, PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getInt("nibitrate", 0));
        TestDevices.await("the encoder at 20 Mbit/s", () -> camera.primaryEncoder != before && camera.primaryEncoder != null && camera.ready);
        assertEquals(20000000, camera.primaryEncoder.getOutputFormat().getInteger(MediaFormat.KEY_BIT_RATE));
        // The screen made again reads the kept pick back.
        CameraActivity.bitrateValue = 0;
        CameraActivity again = RecordingTest.startCamera();
        again.view.findViewById(R.id.bitrate_button).performClick();
        assertEquals("20", again.bitratePicker.getIDValue());
    }

    private static String text(CameraActivity camera, int id) {
        return ((TextView) camera.view.findViewById(id)).getText().toString();
    }
}
