package unnamed;

import android.media.MediaMuxer;

/**
 * One output file of a recording on the MediaMuxer path, with the indices its tracks got from
 * addTrack.
 */
public final class MuxerTrack {
    public MediaMuxer muxer;
    // The file, which the metadata job (MCJobService) gets once it is closed.
    public android.net.Uri uri;
    // The bytes written into it so far (BufferReleaseTask), which decide where a chunk ends.
    public long bytes;
    public int trackIndex;
    public int videoTrackIndex;
}
