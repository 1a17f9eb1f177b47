package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * A video's thumbnail frame decoded straight at the list's thumbnail size (API 27+).
 */
public final class FrameExtractor {

    public static Bitmap getFrameAtSize(MediaMetadataRetriever retriever, int width, int height) {
        return retriever.getScaledFrameAtTime(-1L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
    }
}
