/*
 * Background job that fills one gallery row. It loads or extracts a thumbnail bitmap, reads media
 * details, and posts text and image updates to the current activity's UI thread. The two
 * constructors fix taskType, and run sends type 0 to runDngTask and type 1 to runHolderTask. Both
 * paths check the owner's metadataCache and the activity's thumbnailCache first, store what they
 * compute back there, and recheck owner.running between slow steps, so work stops once the owner
 * is no longer running. CameraActivity.mediaType picks the branch within each path: frame
 * extraction for 0, image decoding for 1 and a separate thumbnail Uri for 2.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

import lv.brivirio.mcpro24fps.NativeMuxer;

public final class ThumbnailTask implements Runnable {
    /**
     * Type 0 keeps the thumbnailDngUri here; type 1 keeps an extra TextView.
     */
    public final Object extra;
    /**
     * Type 0 keeps the Long duration here; type 1 keeps the MultiHolder.
     */
    public final Object source;
    public final ImageView thumbView;
    /**
     * Type 0 keys both caches by this value; type 1 shows it as fallback detail text.
     */
    public final String cacheKey;
    public final Context context;
    public final TextView dateView;
    /**
     * Position passed to the UI runnables along with the views.
     */
    public final String label;
    public final CameraSettingsController2 owner;
    public final int height;
    public final ContentResolver resolver;
    public final TextView subtitleView;
    public final TextView titleView;
    public final int width;
    public final Uri uri;
    /**
     * Set to 0 or 1 by the constructor; run treats any value other than 0 as the holder path.
     */
    public final int taskType;

    /**
     * Builds a type 0 task; duration must be non-null, because runDngTask unboxes it when
     * mediaType is 0.
     */
    public ThumbnailTask(CameraSettingsController2 owner, Long duration, String cacheKey, ContentResolver resolver,
                  Uri uri, TextView titleView, TextView subtitleView, TextView dateView, Context context,
                  int width, int height, Uri thumbnailDngUri, ImageView thumbView, String position) {
        this.taskType = 0;
        this.owner = owner;
        this.source = duration;
        this.cacheKey = cacheKey;
        this.resolver = resolver;
        this.uri = uri;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.context = context;
        this.width = width;
        this.height = height;
        this.extra = thumbnailDngUri;
        this.thumbView = thumbView;
        this.label = position;
    }

    /**
     * Builds a type 1 task; the holder's second element must be a Uri, because runHolderTask casts
     * it and reads the file through it.
     */
    public ThumbnailTask(CameraSettingsController2 owner, MultiHolder holder, ContentResolver resolver,
                  Uri uri, Context context, int width, int height, String cacheKey,
                  TextView titleView, TextView subtitleView, String position,
                  TextView dateView, TextView extraView, ImageView thumbView) {
        this.taskType = 1;
        this.owner = owner;
        this.source = holder;
        this.resolver = resolver;
        this.uri = uri;
        this.context = context;
        this.width = width;
        this.height = height;
        this.cacheKey = cacheKey;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.label = position;
        this.dateView = dateView;
        this.extra = extraView;
        this.thumbView = thumbView;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runDngTask();
                break;
            default:
                runHolderTask();
                break;
        }
    }

    /**
     * Type 0 path: fills in metadata at most once per cacheKey, then finds a thumbnail from the
     * cache, a video frame or a provider thumbnail, and posts it.
     */
    private void runDngTask() {
        CameraSettingsController2 outer = owner;
        Long duration = (Long) source;
        String cacheKey = this.cacheKey;
        ContentResolver resolver = this.resolver;
        Uri uri = this.uri;
        Context context = this.context;
        int width = this.width;
        int height = this.height;
        Uri thumbnailDngUri = (Uri) extra;
        ImageView thumbView = this.thumbView;
        String position = this.label;
        if (outer.running && outer.running) {
            long timestamp = 0;
            // Metadata is read only for mediaType 0 with a positive duration and no entry yet
            // under cacheKey, so each key's file is parsed once.
            if (CameraActivity.mediaType.equals(0) && duration > 0 && !outer.metadataCache.containsKey(cacheKey)) {
                // Metadata not yet loaded — attempt to fetch it
                try {
                    // detachFd hands the raw descriptor to NativeMuxer.getMediaInfo, and from then
                    // on the ParcelFileDescriptor no longer owns it.
                    ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
                    if (pfd != null) {
                        String[] meta = outer.describeMediaInfo(NativeMuxer.getMediaInfo(pfd.detachFd()), duration);
                        if (meta != null) {
                            outer.metadataCache.put(cacheKey, meta);
                            try {
                                // meta[1] is the timestamp in milliseconds as text; text that does
                                // not parse leaves timestamp at 0, and dateStr is then null.
                                timestamp = Long.parseLong(meta[1]);
                            } catch (Exception ignored) {}
                            try {
                                String resTitle = meta[0];
                                String modTime = meta[2];
                                String dateStr = timestamp > 0 ? outer.activity.dateFormat.format(new Date(timestamp)) : null;
                                Activity act = outer.activity.currentActivity;
                                // UI updates are posted only while an activity is attached and not
                                // finishing; otherwise they are dropped.
                                if (act != null && !act.isFinishing()) {
                                    outer.activity.currentActivity.runOnUiThread(new TitleUpdater(resTitle, titleView, modTime, subtitleView, dateStr, dateView, 1));
                                }
                            } catch (Exception ex) {
                                Log.w("MCPro24FPS", "getMediaInfo failed", ex);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.w("MCPro24FPS", "getMediaInfo failed", ex);
                }
            }

            if (outer.running) {
                // A cache hit skips every extraction below and goes straight to the UI post.
                Bitmap thumb = outer.activity.thumbnailCache.loadBitmap(cacheKey);
                if (thumb == null) {
                    // For mediaType 0 on API 27 or newer, MediaMetadataRetriever is tried first
                    // and the native decoder only as a fallback. Type 0 below API 27, and type 1,
                    // reach the final else and use loadThumbnail on the media Uri.
                    if (CameraActivity.mediaType.equals(0) && Build.VERSION.SDK_INT >= 27) {
                        MediaMetadataRetriever retriever = null;
                        try {
                            retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(context, uri);
                            thumb = FrameExtractor.getFrameAtSize(retriever, width, height);
                            outer.activity.thumbnailCache.saveBitmap(cacheKey, thumb);
                        } catch (Exception ex) { outer.activity.reportError(ex, new Pair[0]); ex.printStackTrace(); } finally {
                            if (retriever != null) try { retriever.release(); } catch (Exception ex) { outer.activity.reportError(ex, new Pair[0]); ex.printStackTrace(); }
                        }
                        // Returning here also skips the UI post.
                        if (!outer.running) return;
                        if (thumb == null) {
                            try {
                                ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
                                if (pfd != null) {
                                    byte[] frameData = NativeMuxer.getFirstVideoFrame(pfd.detachFd());
                                    if (frameData != null) {
                                        thumb = outer.decodeFrameFromNativeData(frameData, width, height);
                                        if (thumb != null) outer.activity.thumbnailCache.saveBitmap(cacheKey, thumb);
                                    }
                                }
                            } catch (Exception ex) {
                                Log.w("MCPro24FPS", "native frame extraction failed", ex);
                            }
                        }
                    } else if (!CameraActivity.mediaType.equals(0) && !CameraActivity.mediaType.equals(1)) {
                        if (CameraActivity.mediaType.equals(2) && thumbnailDngUri != null) {
                            try {
                                try {
                                    thumb = WindowInsetsBuilderCompat.loadThumbnail(resolver, thumbnailDngUri, new Size(width, height));
                                    outer.activity.thumbnailCache.saveBitmap(cacheKey, thumb);
                                } catch (Exception ex) {
                                    outer.activity.reportError(ex, new Pair[0]);
                                    ex.printStackTrace();
                                }
                            } finally {
                                // The thumbnail entry is deleted whether loading worked or not, so
                                // each thumbnailDngUri is used once.
                                try { resolver.delete(thumbnailDngUri, null, null); } catch (Exception ignored) {}
                            }
                        }
                    } else {
                        try {
                            thumb = WindowInsetsBuilderCompat.loadThumbnail(resolver, uri, new Size(width, height));
                            outer.activity.thumbnailCache.saveBitmap(cacheKey, thumb);
                        } catch (Exception ex) {
                            outer.activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                }

                // thumb may still be null; the image runnable receives it as it is.
                Activity act = outer.activity.currentActivity;
                if (act != null && !act.isFinishing()) {
                    outer.activity.currentActivity.runOnUiThread(new ImageLoadRunnable(outer, thumb, thumbView, position, 1));
                }
            }
        }
    }

    /**
     * Type 1 path: gathers the resolution, time, modification text and rotation for the holder's
     * file, finds a thumbnail, then posts the details and the image in two separate UI updates.
     */
    private void runHolderTask() {
        String resolution;
        Bitmap thumb;
        String timeText;
        String modTime;
        String rotation;
        String imageWidth;
        String imageHeight;
        String dateStr;
        CameraSettingsController2 outer = owner;
        MultiHolder holder = (MultiHolder) source;
        ContentResolver resolver = this.resolver;
        Uri uri = this.uri;
        Context context = this.context;
        int width = this.width;
        int height = this.height;
        String cacheKey = this.cacheKey;
        TextView titleView = this.titleView;
        TextView subtitleView = this.subtitleView;
        String position = this.label;
        TextView dateView = this.dateView;
        TextView extraView = (TextView) extra;
        ImageView thumbView = this.thumbView;

        if (!outer.running) return;
        // This path keys both caches by md5Hex of the holder Uri's path, not by cacheKey.
        String key = CameraMathUtils.md5Hex(((Uri) holder.second).getPath());
        thumb = outer.activity.thumbnailCache.loadBitmap(key);

        // For mediaType 2 nothing is extracted and all details stay empty, so only the formatted
        // size reaches the resolution text.
        if (CameraActivity.mediaType.equals(2)) {
            if (holder.getFileSize() > 0) {
                try {
                    ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
                    if (pfd != null) {
                        File dngFile = new File(context.getCacheDir(), holder.getDisplayName() + ".dng");
                        boolean cached = outer.activity.thumbnailCache.hasCachedFile(key);
                        pfd.close();
                        dngFile.getAbsolutePath();
                        if (!cached && dngFile.exists()) {
                            String pkg = context.getApplicationContext().getPackageName();
                            FileProvider.getUriForFile(context, pkg + ".provider", dngFile);
                        }
                    }
                } catch (Exception ignored) {}
            }
            timeText = null;
            resolution = "";
            modTime = "";
            rotation = null;
            imageWidth = null;
            imageHeight = null;
        } else if (CameraActivity.mediaType.equals(1)) {
            rotation = null;
            imageWidth = null;
            imageHeight = null;
            timeText = null;
            try (InputStream is = resolver.openInputStream((Uri) holder.second)) {
                if (is != null) {
                    ExifReader reader = new ExifReader(is);
                    imageWidth = String.valueOf(reader.getAttributeInt(0, "ImageWidth"));
                    imageHeight = String.valueOf(reader.getAttributeInt(0, "ImageLength"));
                    int orientation = reader.getAttributeInt(1, "Orientation");
                    // EXIF orientations 1, 3, 6 and 8 are the unmirrored rotations; any other
                    // value, mirrored ones included, leaves rotation null.
                    switch (orientation) {
                        case 1: rotation = "0"; break;
                        case 3: rotation = "180"; break;
                        case 6: rotation = "90"; break;
                        case 8: rotation = "270"; break;
                    }
                }
            } catch (Exception ex) { outer.activity.reportError(ex, new Pair[0]); ex.printStackTrace(); }
            // Without a cached bitmap, the full image is decoded and then scaled to width by
            // height; this result is not written to the cache.
            if (thumb == null) {
                try (InputStream is = resolver.openInputStream((Uri) holder.second)) {
                    thumb = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeStream(is), width, height);
                } catch (Exception ignored) {}
            }
            resolution = "";
            modTime = "";
        } else if (CameraActivity.mediaType.equals(0)) {
            if (!outer.running) return;
            String resolution2 = "";
            String modTime2 = "";
            // Files of size zero or less skip metadata reading and both frame extraction steps.
            if (holder.getFileSize() <= 0) {
                timeText = null;
                rotation = null;
            } else {
                // metadataCache entries hold resolution, timestamp text, modTime and rotation at
                // indexes 0 to 3, the same layout as a fresh meta array.
                String[] cachedMeta = (String[]) outer.metadataCache.get(key);
                if (cachedMeta != null) {
                    resolution2 = cachedMeta[0];
                    timeText = cachedMeta[1];
                    modTime2 = cachedMeta[2];
                    rotation = cachedMeta[3];
                } else {
                    String[] meta = null;
                    timeText = null;
                    rotation = null;
                    try {
                        ParcelFileDescriptor pfd = resolver.openFileDescriptor((Uri) holder.second, "r");
                        if (pfd != null) {
                            meta = outer.describeMediaInfo(NativeMuxer.getMediaInfo(pfd.detachFd()), holder.getFileSize());
                            if (meta != null) {
                                resolution2 = meta[0];
                                timeText = meta[1];
                                modTime2 = meta[2];
                                rotation = meta[3];
                                outer.metadataCache.put(key, meta);
                            }
                        }
                    } catch (Exception ex) {
                        Log.w("MCPro24FPS", "getMediaInfo failed: " + holder.getDisplayName(), ex);
                    }
                }
            }

            if (!outer.running) return;
            if (thumb == null && holder.getFileSize() > 0) {
                MediaMetadataRetriever retriever = null;
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor((Uri) holder.second, "r")) {
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(pfd.getFileDescriptor());
                    // Below API 27, the frame at 33 microseconds is taken and scaled to width by
                    // height without filtering.
                    if (Build.VERSION.SDK_INT >= 27) {
                        thumb = FrameExtractor.getFrameAtSize(retriever, width, height);
                    } else {
                        Bitmap frame = retriever.getFrameAtTime(33);
                        if (frame != null) thumb = Bitmap.createScaledBitmap(frame, width, height, false);
                    }
                    if (thumb != null) outer.activity.thumbnailCache.saveBitmap(key, thumb);
                } catch (Exception ignored) {
                } finally {
                    if (retriever != null) try { retriever.release(); } catch (Exception ignored) {}
                }
            }

            if (!outer.running) return;
            // The native decoder runs only when the retriever left thumb null.
            if (thumb == null && holder.getFileSize() > 0) {
                try {
                    ParcelFileDescriptor pfd = resolver.openFileDescriptor((Uri) holder.second, "r");
                    if (pfd != null) {
                        byte[] frameData = NativeMuxer.getFirstVideoFrame(pfd.detachFd());
                        if (frameData != null) {
                            thumb = outer.decodeFrameFromNativeData(frameData, width, height);
                            if (thumb != null) outer.activity.thumbnailCache.saveBitmap(key, thumb);
                        }
                    }
                } catch (Exception ex) {
                    Log.w("MCPro24FPS", "native frame extraction failed", ex);
                }
            }
            resolution = resolution2;
            modTime = modTime2;
            imageWidth = null;
            imageHeight = null;
        } else {
            resolution = "";
            timeText = null;
            modTime = "";
            rotation = null;
            imageWidth = null;
            imageHeight = null;
        }

        // Example: imageWidth 4000, imageHeight 3000 and rotation 90 give "3000x4000", then the
        // separator and the formatted file size are appended; with no dimensions only the
        // separator and the size are used.
        if (resolution.isEmpty()) {
            String res = resolution;
            if (imageWidth != null && imageHeight != null) {
                String second;
                if (rotation != null && (rotation.equalsIgnoreCase("90") || rotation.equalsIgnoreCase("270"))) {
                    second = imageWidth;
                    imageWidth = imageHeight;
                } else {
                    second = imageHeight;
                }
                res = res + imageWidth + "x" + second;
            }
            resolution = SizeConfigurator.concat(res, "   ").append(outer.activity.formatSize(holder.getFileSize())).toString();
        }

        dateStr = "";
        // timeText must be numeric text in milliseconds, since Long.valueOf is not guarded here;
        // zero or negative values leave dateStr empty.
        if (timeText != null) {
            long ts = Long.valueOf(timeText);
            if (ts > 0) dateStr = outer.activity.dateFormat.format(new Date(ts));
        }
        // When no modTime is known, cacheKey is shown in its place.
        String detailText = modTime.isEmpty() ? cacheKey : modTime;

        Activity act = outer.activity.currentActivity;
        if (act != null && !act.isFinishing()) {
            outer.activity.currentActivity.runOnUiThread(new DetailsUpdater(titleView, resolution,
                    subtitleView, position, timeText, dateView, dateStr, extraView, detailText));
        }

        // Each post checks the activity on its own, so the image update is dropped separately if
        // the activity is gone or finishing.
        act = outer.activity.currentActivity;
        if (act != null && !act.isFinishing()) {
            outer.activity.currentActivity.runOnUiThread(new BufferDrainTask(thumb, 17, thumbView));
        }
    }
}
