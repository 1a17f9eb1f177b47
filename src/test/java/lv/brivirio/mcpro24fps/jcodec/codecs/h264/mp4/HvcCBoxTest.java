/*
 * Round-trip tests for HvcCBox, the HEVC decoder configuration box. hvcC() builds a box body from
 * a fixed header followed by one SPS; parse() reads that body into a box; write() writes the box
 * back and strips the box header so the result can be compared with the original body. The tests
 * check decoded SPS fields, byte-for-byte rewrites, edited fields that survive a write and
 * reparse, scaling lists, and emulation prevention in a re-encoded SPS.
 */
package lv.brivirio.mcpro24fps.jcodec.codecs.h264.mp4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.jcodec.containers.mp4.boxes.Header;
import org.junit.Test;

public class HvcCBoxTest {
    // A hardware encoder's 1920x1088 SPS: emulation prevention bytes, a conformance window,
    // one short-term reference picture set and VUI timing.
    private static final int[] SPS = {
            0x42, 0x01, 0x01, 0x01, 0x40, 0x00, 0x00, 0x03, 0x00, 0x00, 0x03, 0x00, 0x00, 0x03, 0x00, 0x00,
            0x03, 0x00, 0x7b, 0xa0, 0x03, 0xc0, 0x80, 0x11, 0x07, 0xcb, 0x96, 0xb4, 0xa4, 0x25, 0x92, 0xe3,
            0x01, 0x6a, 0x02, 0x02, 0x02, 0x08, 0x00, 0x00, 0x03, 0x00, 0x08, 0x00, 0x00, 0x03, 0x01, 0xe3,
            0x00, 0x2e, 0xf2, 0x88, 0x00, 0x07, 0x27, 0x0c, 0x00, 0x00, 0x98, 0x96, 0x82};

    // The same SPS with scaling lists: a coded 4x4 list (deltas wrapping past 255), a copy of it,
    // a coded 16x16 list with DC 20, a 32x32 inter list copied from the intra one, the rest default.
    private static final int[] SCALING_SPS = {
            0x42, 0x01, 0x01, 0x01, 0x40, 0x00, 0x00, 0x03, 0x00, 0x00, 0x03, 0x00, 0x00, 0x03, 0x00, 0x00,
            0x03, 0x00, 0x7b, 0xa0, 0x03, 0xc0, 0x80, 0x11, 0x07, 0xcb, 0x96, 0xb4, 0xa4, 0x27, 0xc4, 0x00,
            0x89, 0x01, 0x30, 0x23, 0xff, 0x92, 0xaa, 0xaa, 0xc3, 0x02, 0x7f, 0xff, 0xff, 0xff, 0xff, 0xff,
            0xff, 0xff, 0x4a, 0xaa, 0x59, 0x2e, 0x30, 0x16, 0xa0, 0x20, 0x20, 0x20, 0x80, 0x00, 0x00, 0x03,
            0x00, 0x80, 0x00, 0x00, 0x1e, 0x30, 0x02, 0xef, 0x28, 0x80, 0x00, 0x72, 0x70, 0xc0, 0x00, 0x09,
            0x89, 0x68, 0x20};

    public static byte[] hvcC() {
        return hvcC(SPS);
    }

    /**
     * The last element of the fixed header is the SPS byte count held in a single byte, so this
     * helper only suits an SPS of up to 255 bytes; both tables here are shorter than that.
     */
    private static byte[] hvcC(int[] sps) {
        int[] fixed = {1, 0x01, 0x40, 0, 0, 0, 0x90, 0, 0, 0, 0, 0, 123, 0xf0, 0, 0xfc, 0xfd, 0xf8, 0xf8,
                0, 0, 0x0f, 1, 0xa1, 0, 1, 0, sps.length};
        byte[] body = new byte[fixed.length + sps.length];
        for (int i = 0; i < body.length; i++) {
            // Each int is narrowed to a byte, so table values from 0x80 to 0xff become negative
            // Java bytes but keep the same bit pattern.
            body[i] = (byte) (i < fixed.length ? fixed[i] : sps[i - fixed.length]);
        }
        return body;
    }

    private static HvcCBox parse(byte[] body) {
        HvcCBox box = new HvcCBox(Header.createHeader("hvcC", 0));
        box.parse(ByteBuffer.wrap(body));
        return box;
    }

    private static byte[] write(HvcCBox box) {
        // 256 bytes must hold the box header plus the largest body written here, including the
        // bigger SPS produced by the edits.
        ByteBuffer out = ByteBuffer.allocate(256);
        box.write(out);
        // estimateSize has to agree with the number of bytes write really produces, header
        // included, or size calculations made before writing would be off.
        assertEquals(box.estimateSize(), out.position());
        // Skips the 8-byte MP4 box header (size and type) so what remains lines up with the body
        // that hvcC() built.
        return Arrays.copyOfRange(out.array(), 8, out.position());
    }

    @Test
    public void parsesSpsAndWritesTheSameBytesBack() {
        HvcCBox box = parse(hvcC());
        assertEquals(1920, box.sps.picWidth);
        // The coded height stays 1088; the cropping is kept separately in confWinBottom and is not
        // folded into picHeight.
        assertEquals(1088, box.sps.picHeight);
        assertEquals(4, box.sps.confWinBottom);
        assertEquals(1, box.sps.shortTermRefPicSets[0].numNegativePics);
        assertEquals(60, box.sps.vuiParameters.vuiTimeScale);
        assertTrue(box.progressiveSourceFlag);
        assertEquals(123, box.generalLevelIdc);
        // A byte-exact match means the emulation prevention bytes are dropped on read and put back
        // in the same places on write.
        assertArrayEquals(hvcC(), write(box));
    }

    @Test
    public void changedSpsFieldReachesTheWrittenBox() {
        HvcCBox box = parse(hvcC());
        assertFalse(box.sps.vuiParameters.videoFullRange);
        box.sps.vuiParameters.videoFullRange = true;
        // Writing re-encodes the SPS from its fields instead of copying the parsed bytes, so a
        // flag flipped in memory is there after reparsing while the fields left alone, such as
        // height and timing, stay the same.
        HvcCBox reparsed = parse(write(box));
        assertTrue(reparsed.sps.vuiParameters.videoFullRange);
        assertEquals(1088, reparsed.sps.picHeight);
        assertEquals(60, reparsed.sps.vuiParameters.vuiTimeScale);
    }

    @Test
    public void scalingListsAreReadAndWrittenAsHevcScalingListData() {
        HvcCBox box = parse(hvcC(SCALING_SPS));
        assertEquals(60, box.sps.vuiParameters.vuiTimeScale);
        // The scaling-list SPS also has to come back byte for byte, which checks the copy, DC and
        // wrapping-delta cases in both directions.
        assertArrayEquals(hvcC(SCALING_SPS), write(box));
        // Enabled lists without data of their own: only the data-present flag follows.
        box = parse(hvcC());
        box.sps.scalingListEnabled = true;
        box = parse(write(box));
        // Reaching the unchanged timescale after the added flag shows that the extra bit did not
        // shift any later field.
        assertTrue(box.sps.scalingListEnabled);
        assertEquals(60, box.sps.vuiParameters.vuiTimeScale);
    }

    @Test
    public void editedSpsIsWrittenWholeAndEscaped() {
        HvcCBox box = parse(hvcC());
        // An explicit sample aspect ratio adds 32 bits; the new timing moves the zero runs.
        box.sps.vuiParameters.aspectRatioIdc = 255;
        box.sps.vuiParameters.sarWidth = 4;
        box.sps.vuiParameters.vuiNumUnitsInTick = 1001;
        box.sps.vuiParameters.vuiTimeScale = 60000;
        HvcCBox reparsed = parse(write(box));
        assertEquals(4, reparsed.sps.vuiParameters.sarWidth);
        assertEquals(60000, reparsed.sps.vuiParameters.vuiTimeScale);
        // Without the video signal type the SPS shrinks and holds the bytes 00 00 00 01.
        box = parse(hvcC());
        box.sps.vuiParameters.videoSignalTypePresent = false;
        reparsed = parse(write(box));
        assertEquals(60, reparsed.sps.vuiParameters.vuiTimeScale);
        // The box holds a single array with a single NAL, the rewritten SPS.
        byte[] nal = reparsed.nalArrays.get(0).nals.get(0);
        assertTrue(nal.length < SPS.length);
        // Starts at 2 so that both earlier bytes exist; the check is that no 00 00 pair is
        // followed by a byte from 0 to 2, and the >= 0 test is needed because Java bytes are
        // signed.
        for (int i = 2; i < nal.length; i++) {
            assertFalse(nal[i - 2] == 0 && nal[i - 1] == 0 && nal[i] >= 0 && nal[i] < 3);
        }
    }
}
