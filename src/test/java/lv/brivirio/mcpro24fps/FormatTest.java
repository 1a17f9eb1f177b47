package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.view.View;
import android.widget.TextView;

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
        CameraActivity.videoCodec = "avc";
        CameraActivity.bitDepth = 0;
        CameraActivity.colorRangeHevc = 0;
        CameraActivity.removeHdrHevc = 0;
    }

    @Test
    public void theCodecPanelShowsTheEncodersProfileAndTheSavedChoices() {
        SharedPreferences prefs = PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putInt("bits", 10).putInt("color_range", 1).putInt("removehdr10r", 2).commit();
        CameraActivity.videoCodec = "hevc";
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

    private static String text(CameraActivity camera, int id) {
        return ((TextView) camera.view.findViewById(id)).getText().toString();
    }
}
