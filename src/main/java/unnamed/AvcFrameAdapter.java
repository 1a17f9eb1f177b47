package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Encoders put out NAL units behind Annex-B start codes; an MP4 sample holds them behind 4-byte
 * big-endian lengths instead.
 */
public final class AvcFrameAdapter {

    public static EncodedFrame adapt(EncodedFrame frame) {
        ByteBuffer in = frame.data.duplicate();
        byte[] b = new byte[in.remaining()];
        in.get(b);
        ByteArrayOutputStream out = new ByteArrayOutputStream(b.length + 16);
        int nal = -1;
        int i = 0;
        while (i + 2 < b.length) {
            if (b[i] == 0 && b[i + 1] == 0 && b[i + 2] == 1) {
                if (nal >= 0) {
                    writeNal(out, b, nal, i);
                }
                i += 3;
                nal = i;
            } else {
                i++;
            }
        }
        // No start code: the sample is length-prefixed already.
        if (nal < 0) {
            return frame;
        }
        writeNal(out, b, nal, b.length);
        EncodedFrame adapted = new EncodedFrame();
        adapted.data = ByteBuffer.wrap(out.toByteArray());
        adapted.flags = frame.flags;
        adapted.pts = frame.pts;
        adapted.duration = frame.duration;
        adapted.timeBase = frame.timeBase;
        adapted.timecode = frame.timecode;
        return adapted;
    }

    private static void writeNal(ByteArrayOutputStream out, byte[] b, int start, int end) {
        // The zero that leads a 4-byte start code belongs to no NAL unit.
        while (end > start && b[end - 1] == 0) {
            end--;
        }
        int length = end - start;
        out.write(length >>> 24);
        out.write(length >>> 16);
        out.write(length >>> 8);
        out.write(length);
        out.write(b, start, length);
    }
}
