package unnamed;

/**
 * HEVC samples take the same 4-byte length prefixes as AVC ones in MP4.
 */
public final class HevcFrameAdapter {

    public static EncodedFrame adapt(EncodedFrame frame) {
        return AvcFrameAdapter.adapt(frame);
    }
}
