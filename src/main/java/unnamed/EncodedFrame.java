package unnamed;

import java.nio.ByteBuffer;

/**
 * One encoded sample on its way to SoftwareMuxer (messages 15, 16, 17), with its time in
 * timeBase ticks per second.
 */
public final class EncodedFrame {
    public ByteBuffer data;
    public int flags;
    public long pts;
    public long duration;
    public int timeBase;
    public Timecode timecode;
}
