package unnamed;

import android.media.MediaMuxer;

/**
 * One output file of a recording on the MediaMuxer path, with the indices its tracks got from
 * addTrack.
 */
public final class MuxerTrack {
    public MediaMuxer muxer;
    public int trackIndex;
    public int videoTrackIndex;
}
