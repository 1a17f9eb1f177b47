/*
 * Tests the two-half sample buffer for the primary and auxiliary tracks. Samples are written into
 * the current half, and a write that finds both halves unread is reported rather than stored.
 * Reads hand back a half's samples in write order, with their metadata. Auxiliary samples near a
 * switch time may go into both halves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoTrackBufferTest {
    // Two halves of three one-byte samples each, as the recording start sizes them.
    private static TwoTrackBuffer buffer() {
        // Each metadata array has one row per half; the four columns exceed the limit of three set
        // here.
        TwoTrackBuffer b = new TwoTrackBuffer();
        b.capacityLimit = 3;
        b.primaryBuffer = ByteBuffer.allocate(16);
        b.secondaryBuffer = ByteBuffer.allocate(16);
        b.primarySizes = new int[2][4];
        b.primaryTimestamps = new long[2][4];
        b.primaryDurations = new long[2][4];
        b.primaryFlags = new int[2][4];
        b.primaryOffsets = new int[2][4];
        b.primaryTrackIds = new int[2][4];
        b.auxBuffer = ByteBuffer.allocate(16);
        b.auxSecondBuffer = ByteBuffer.allocate(16);
        b.auxSizes = new int[2][4];
        b.auxTimestamps = new long[2][4];
        b.auxFlags = new int[2][4];
        b.auxOffsets = new int[2][4];
        return b;
    }

    /**
     * Writes a one-byte sample whose payload is the frame number. The frame number is also passed
     * as the third argument, which the reads below get back as the track id.
     */
    private static int write(TwoTrackBuffer b, long ts, int frame) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, 1, ts, 0);
        return b.writeSample(ByteBuffer.wrap(new byte[]{(byte) frame}), info, frame);
    }

    @Test
    public void videoHalvesReadBackInOrderAndAFullBufferIsAnOverflow() {
        TwoTrackBuffer b = buffer();
        for (int frame = 1; frame <= 6; frame++) {
            // Frames 1–3 fill one half and 4–6 the other; each stored sample returns 1.
            assertEquals(1, write(b, frame * 1000L, frame));
        }
        // Both halves hold unread samples: the encoder callback must report the overflow.
        assertEquals(0, write(b, 7000L, 7));

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        SampleMeta meta = new SampleMeta();
        for (int frame = 1; frame <= 3; frame++) {
            // Reads from the first half come back in write order. Each duration equals the 1000 µs
            // spacing of the timestamps.
            ByteBuffer data = b.readPrimaryBuffer(info, 0, meta);
            assertEquals(frame * 1000L, info.presentationTimeUs);
            assertEquals(frame, data.get(info.offset));
            assertEquals(frame, meta.trackId);
            assertEquals(1000L, meta.durationUs);
        }
        // After the first half's three samples, the read returns null.
        assertNull(b.readPrimaryBuffer(info, 0, meta));
    }

    @Test
    public void aHalfThatFillsWhileTheOtherIsUnreadKeepsItsSamples() {
        TwoTrackBuffer b = buffer();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        SampleMeta meta = new SampleMeta();
        for (int frame = 1; frame <= 6; frame++) {
            write(b, frame * 1000L, frame);
        }
        while (b.readPrimaryBuffer(info, 0, meta) != null) {
        }
        // Frames 7 to 9 refill the first half; 10 and 11 find both halves unread.
        for (int frame = 7; frame <= 11; frame++) {
            write(b, frame * 1000L, frame);
        }
        // After finish, only frames 7–9 read back; 10 and 11, written while both halves were
        // unread, are absent.
        b.finish();
        for (int frame = 7; frame <= 9; frame++) {
            assertEquals(frame, b.readPrimaryBuffer(info, 0, meta).get(info.offset));
        }
        assertNull(b.readPrimaryBuffer(info, 0, meta));
    }

    @Test
    public void audioNearTheSwitchPointGoesIntoBothHalves() {
        TwoTrackBuffer b = buffer();
        b.hasAuxTrack = true;
        // With a tolerance of 100 µs, 4950 lies within 100 of the switch time of 5000, so it is
        // stored in both halves. 2000 goes only into half 0, and 6000 goes only into half 1.
        b.tolerance = 100L;
        b.auxStartTimeUs = 1000L;
        b.auxEndTimeUs = 5000L;
        long[] times = {2000L, 4950L, 6000L};
        for (long ts : times) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            info.set(0, 1, ts, 0);
            assertEquals(1, b.writeAuxSample(ByteBuffer.wrap(new byte[]{7}), info));
        }
        // Closes the auxiliary halves before they are read back.
        b.finishAux();

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        assertEquals(2000L, read(b, info, 0));
        assertEquals(4950L, read(b, info, 0));
        assertNull(b.readAuxBuffer(info, 0));
        assertEquals(4950L, read(b, info, 1));
        assertEquals(6000L, read(b, info, 1));
        assertNull(b.readAuxBuffer(info, 1));
    }

    @Test
    public void audioBackInAnUnreadHalfIsAnOverflow() {
        TwoTrackBuffer b = buffer();
        b.hasAuxTrack = true;
        b.auxStartTimeUs = 1000L;
        assertEquals(1, audio(b, 2000L));
        // The video switches to the second half at 3000 and back to the first at 5000.
        b.auxEndTimeUs = 3000L;
        assertEquals(1, audio(b, 4000L));
        b.auxStartTimeUs = 5000L;
        // 6000 falls after the new start of 5000, which belongs to the first half, and that half
        // is still unread, so the call returns 11 instead of storing the sample.
        assertEquals(11, audio(b, 6000L));

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        assertEquals(2000L, read(b, info, 0));
        // Half 0 holds only the 2000 sample; the rejected one was not added.
        assertNull(b.readAuxBuffer(info, 0));
    }

    private static int audio(TwoTrackBuffer b, long ts) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, 1, ts, 0);
        return b.writeAuxSample(ByteBuffer.wrap(new byte[]{7}), info);
    }

    /**
     * When readAuxBuffer returns null, the info keeps its previous time, so the tests check for
     * empty halves by calling readAuxBuffer directly.
     */
    private static long read(TwoTrackBuffer b, MediaCodec.BufferInfo info, int half) {
        b.readAuxBuffer(info, half);
        return info.presentationTimeUs;
    }
}
