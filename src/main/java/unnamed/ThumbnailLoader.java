/*
 * Runs once per file row off the UI thread. It checks that the owner is still running, tries the
 * thumbnail cache by key, and decodes and caches the bitmap on a miss. It then posts the result,
 * which may be null, to an ImageLoadRunnable on the current activity's UI thread with the row's
 * rotation text.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Pair;
import android.util.Size;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Loads the thumbnail of one file row on the file browser's worker thread: from the thumbnail
 * cache, else decoded (a video's frame, or the file's own preview) and cached, then shown rotated
 * by the row's rotation text.
 */
public final class ThumbnailLoader implements Runnable {
    public final CameraSettingsController2 owner;
    public final File file;
    public final String cacheKey;
    public final ContentResolver resolver;
    public final Uri uri;
    public final Uri thumbUri;
    public final int width;
    public final int height;
    public final ImageView thumbView;
    public final String rotation;

    public ThumbnailLoader(CameraSettingsController2 owner, File file, String cacheKey, ContentResolver resolver, Uri uri,
                           TextView resolutionView, TextView rotationView, TextView dateView, Uri thumbUri, int width, int height,
                           ImageView thumbView, String rotation) {
        this.owner = owner;
        this.file = file;
        this.cacheKey = cacheKey;
        this.resolver = resolver;
        this.uri = uri;
        this.thumbUri = thumbUri;
        this.width = width;
        this.height = height;
        this.thumbView = thumbView;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        CameraSettingsController2 owner = this.owner;
        // The browser may have stopped since this task was queued; in that case nothing is loaded
        // or posted.
        if (!owner.running) {
            return;
        }
        Bitmap thumb = owner.activity.thumbnailCache.loadBitmap(this.cacheKey);
        if (thumb == null) {
            try {
                // A mediaType of 0 takes a frame from the file with MediaMetadataRetriever at the
                // requested size; any other value asks the resolver for a thumbnail, from thumbUri
                // when set and else from uri.
                if (CameraActivity.mediaType.equals(0)) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(this.file.getPath());
                        thumb = FrameExtractor.getFrameAtSize(retriever, this.width, this.height);
                    } finally {
                        // Released in finally, so the retriever's native resources are freed even
                        // when setDataSource or frame extraction throws.
                        retriever.release();
                    }
                } else {
                    thumb = WindowInsetsBuilderCompat.loadThumbnail(this.resolver, this.thumbUri != null ? this.thumbUri : this.uri, new Size(this.width, this.height));
                }
                // Only a decoded bitmap is cached; a null result leaves the cache as it was, so a
                // later task for the same key tries again.
                if (thumb != null) {
                    owner.activity.thumbnailCache.saveBitmap(this.cacheKey, thumb);
                }
            } catch (Exception ex) {
                // The failure is reported, not thrown, so the row is still posted; thumb keeps
                // whatever value it had reached, possibly null.
                owner.activity.reportError(ex, new Pair[0]);
            }
        }
        Activity act = owner.activity.currentActivity;
        // Skipped when there is no activity or it is finishing, since its UI thread will no longer
        // show the row.
        if (act != null && !act.isFinishing()) {
            act.runOnUiThread(new ImageLoadRunnable(owner, thumb, this.thumbView, this.rotation, 0));
        }
    }
}
