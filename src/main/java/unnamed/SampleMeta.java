package unnamed;

/**
 * What TwoTrackBuffer hands back with each video sample besides its BufferInfo: the frame index
 * it was written with and its duration.
 */
public final class SampleMeta {
    public int trackId;
    public long durationUs;
}
