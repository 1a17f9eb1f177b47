/*
 * A plain value holding a start timecode's fields exactly as given; the constructor checks no
 * ranges.
 */
package unnamed;

/**
 * A start timecode (hours:minutes:seconds:frames at fps, drop-frame or not).
 */
public final class Timecode {
    public final short hours;
    public final byte minutes;
    public final byte seconds;
    public final byte frames;
    /**
     * Whether the count uses drop-frame numbering; the flag is only stored here.
     */
    public final boolean dropFrame;
    /**
     * The frame rate that the frames field counts against.
     */
    public final int fps;

    public Timecode(short hours, byte minutes, byte seconds, byte frames, boolean dropFrame, int fps) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.frames = frames;
        this.dropFrame = dropFrame;
        this.fps = fps;
    }
}
