package unnamed;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds camera UI state and builds the media list rows. The static fields are shared by every
 * instance.
 */
public final class CameraSettingsController2 {

    public Handler uiHandler;
    public Timer refreshTimer;
    /**
     * volatile because the loader loop reads this flag while another thread may clear it.
     */
    public volatile boolean running;
    public Long lastTimestamp;
    public boolean isAutoFocus;
    public boolean flashOn;
    public String statusText;
    public String activeKey;
    public Boolean autoExposure;
    public static String lastLabel;
    public static Integer activeCameraId;
    public static Integer cachedIsoIndex;
    public static Integer hmFlag;

    public final CacheStore backCameraHandle;
    public final MediaAdapter itemAdapter;
    /**
     * Maps pathHash to a three-element String[] of info text, duration and color info.
     */
    public final ConcurrentHashMap metadataCache;
    public final CameraActivity activity;
    public MediaCallback callback;

    /**
     * Builds one row per media item for the current mediaType. Tree URIs are passed to
     * populateFileList instead. A null non-tree uri does nothing.
     */
    public final void loadMediaItems(final Context context, final ContentResolver contentResolver, final Uri uri, boolean isTree, final int targetSize, final int itemSize, final int margin) {
        MergeCursor mergeCursor;
        if (isTree) {
            DocumentRef documentUriFile;
            try {
                // If the document URI can't be built, populateFileList is still called, with a
                // null DocumentRef.
                documentUriFile = new DocumentRef(context, 13, DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
            } catch (Exception e) {
                activity.logException(e, new Pair[0]);
                e.printStackTrace();
                documentUriFile = null;
            }
            populateFileList(context, contentResolver, documentUriFile, targetSize, itemSize, margin);
            return;
        }
        if (uri != null) {
            // The projection depends on mediaType and on API level, and it must stay in step with
            // the getColumnIndex calls below. A column left out of it yields -1, which later reads
            // treat as absent and turn into null.
            String[] strArr = CameraActivity.mediaType.equals(2) ? Build.VERSION.SDK_INT >= 30 ? new String[]{"_id", "is_pending", "is_trashed", "_data", "_display_name", "relative_path", "date_added", "mime_type", "_size"} : new String[]{"_id", "is_pending", "_data", "_display_name", "relative_path", "date_added", "mime_type", "_size"} : CameraActivity.mediaType.equals(1) ? Build.VERSION.SDK_INT >= 30 ? new String[]{"_id", "orientation", "is_pending", "is_trashed", "_data", "_display_name", "relative_path", "date_added", "width", "height", "mime_type", "duration", "_size", "bitrate"} : new String[]{"_id", "orientation", "is_pending", "_data", "_display_name", "relative_path", "date_added", "width", "height", "mime_type", "duration", "_size"} : Build.VERSION.SDK_INT >= 30 ? new String[]{"_id", "orientation", "is_pending", "is_trashed", "_data", "_display_name", "relative_path", "date_added", "width", "height", "mime_type", "duration", "_size", "color_range", "color_standard", "color_transfer", "capture_framerate", "bitrate"} : new String[]{"_id", "orientation", "is_pending", "_data", "_display_name", "relative_path", "date_added", "width", "height", "mime_type", "duration", "_size"};
            Bundle bundle = new Bundle();
            if (Build.VERSION.SDK_INT >= 30) {
                // Includes items that are still pending, that is, still being written.
                bundle.putInt("android:query-arg-match-pending", 1);
            }
            // Every type filters on relative_path LIKE and sorts newest first. Types 1 and 0 use
            // the same DCIM folder pattern; type 2 uses the Download one.
            if (CameraActivity.mediaType.equals(2)) {
                bundle.putString("android:query-arg-sql-selection", "relative_path like ? ");
                bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{"%Download/mcpro24fps%"});
                bundle.putString("android:query-arg-sql-sort-order", "date_added DESC");
            } else if (CameraActivity.mediaType.equals(1)) {
                bundle.putString("android:query-arg-sql-selection", "relative_path like ? ");
                bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{"%DCIM/mcpro24fps%"});
                bundle.putString("android:query-arg-sql-sort-order", "date_added DESC");
            } else {
                bundle.putString("android:query-arg-sql-selection", "relative_path like ? ");
                bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{"%DCIM/mcpro24fps%"});
                bundle.putString("android:query-arg-sql-sort-order", "date_added DESC");
            }
            try {
                // If the query throws, mergeCursor stays null and nothing is listed.
                mergeCursor = new MergeCursor(new Cursor[]{MediaQuery.query(contentResolver, uri, strArr, bundle)});
            } catch (Exception e2) {
                activity.logException(e2, new Pair[0]);
                e2.printStackTrace();
                mergeCursor = null;
            }
            if (mergeCursor != null) {
                int idColumn;
                int nameColumn;
                int dateAddedColumn;
                int mimeColumn;
                int trashedColumn;
                int sizeColumn;
                int pathColumn;
                // -1 means the column is unavailable for this type or API level; every read below
                // checks for it and produces null.
                int widthColumn = -1;
                int heightColumn = -1;
                int orientationColumn = -1;
                int durationColumn = -1;
                int colorStandardColumn = -1;
                int colorTransferColumn = -1;
                int frameRateColumn = -1;
                int bitrateColumn = -1;
                int colorRangeColumn = -1;
                String itemMimeType;
                // mediaType 2 lists zip files, 1 lists images and any other value lists videos.
                // itemMimeType is what the row and share listeners receive.
                if (CameraActivity.mediaType.equals(2)) {
                    itemMimeType = "application/zip";
                    idColumn = mergeCursor.getColumnIndex("_id");
                    mergeCursor.getColumnIndex("is_pending");
                    mergeCursor.getColumnIndex("_data");
                    nameColumn = mergeCursor.getColumnIndex("_display_name");
                    dateAddedColumn = mergeCursor.getColumnIndex("date_added");
                    mimeColumn = mergeCursor.getColumnIndex("mime_type");
                    trashedColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("is_trashed");
                    sizeColumn = mergeCursor.getColumnIndex("_size");
                    pathColumn = mergeCursor.getColumnIndex("relative_path");
                } else if (CameraActivity.mediaType.equals(1)) {
                    itemMimeType = "image/*";
                    idColumn = mergeCursor.getColumnIndex("_id");
                    mergeCursor.getColumnIndex("is_pending");
                    mergeCursor.getColumnIndex("_data");
                    nameColumn = mergeCursor.getColumnIndex("_display_name");
                    dateAddedColumn = mergeCursor.getColumnIndex("date_added");
                    widthColumn = mergeCursor.getColumnIndex("width");
                    heightColumn = mergeCursor.getColumnIndex("height");
                    mimeColumn = mergeCursor.getColumnIndex("mime_type");
                    trashedColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("is_trashed");
                    sizeColumn = mergeCursor.getColumnIndex("_size");
                    // Orientation is read only from API 29 on, even though it is in the projection
                    // on older levels.
                    orientationColumn = Build.VERSION.SDK_INT < 29 ? -1 : mergeCursor.getColumnIndex("orientation");
                    pathColumn = mergeCursor.getColumnIndex("relative_path");
                } else {
                    itemMimeType = "video/*";
                    idColumn = mergeCursor.getColumnIndex("_id");
                    mergeCursor.getColumnIndex("is_pending");
                    mergeCursor.getColumnIndex("_data");
                    nameColumn = mergeCursor.getColumnIndex("_display_name");
                    dateAddedColumn = mergeCursor.getColumnIndex("date_added");
                    widthColumn = mergeCursor.getColumnIndex("width");
                    heightColumn = mergeCursor.getColumnIndex("height");
                    mimeColumn = mergeCursor.getColumnIndex("mime_type");
                    durationColumn = mergeCursor.getColumnIndex("duration");
                    trashedColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("is_trashed");
                    colorStandardColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("color_standard");
                    colorTransferColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("color_transfer");
                    frameRateColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("capture_framerate");
                    bitrateColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("bitrate");
                    colorRangeColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("color_range");
                    sizeColumn = mergeCursor.getColumnIndex("_size");
                    orientationColumn = Build.VERSION.SDK_INT < 29 ? -1 : mergeCursor.getColumnIndex("orientation");
                    pathColumn = mergeCursor.getColumnIndex("relative_path");
                }
                // running is checked once per row, so clearing it stops the load partway through.
                // Rows already handed to the UI stay where they are.
                while (mergeCursor.moveToNext()) {
                    if (!this.running) {
                        return;
                    }
                    // Trashed rows are skipped only when the is_trashed column exists, which is
                    // API 30 and up; below that trashedColumn is -1 and every row is kept.
                    if (trashedColumn <= -1 || mergeCursor.getInt(trashedColumn) <= 0) {
                        // Each item URI is the collection URI with the row's _id appended.
                        final Uri itemUri = Uri.withAppendedPath(uri, String.valueOf(mergeCursor.getString(idColumn)));
                        final String mimeType = mergeCursor.getString(mimeColumn);
                        long size = mergeCursor.getLong(sizeColumn);
                        final Long sizeValue = Long.valueOf(size);
                        // Width and height are both null unless both columns are present.
                        final Integer width = (heightColumn <= -1 || widthColumn <= -1) ? null : Integer.valueOf(mergeCursor.getInt(widthColumn));
                        final Integer height = (heightColumn <= -1 || widthColumn <= -1) ? null : Integer.valueOf(mergeCursor.getInt(heightColumn));
                        final Integer orientation = orientationColumn > -1 ? Integer.valueOf(mergeCursor.getInt(orientationColumn)) : null;
                        final Float frameRate = frameRateColumn > -1 ? Float.valueOf(mergeCursor.getFloat(frameRateColumn)) : null;
                        final Long bitrate = bitrateColumn > -1 ? Long.valueOf(mergeCursor.getLong(bitrateColumn)) : null;
                        Long duration = durationColumn > -1 ? Long.valueOf(mergeCursor.getLong(durationColumn)) : null;
                        final Integer colorStandard = colorStandardColumn > -1 ? Integer.valueOf(mergeCursor.getInt(colorStandardColumn)) : null;
                        final Integer colorTransfer = colorTransferColumn > -1 ? Integer.valueOf(mergeCursor.getInt(colorTransferColumn)) : null;
                        final Integer colorRange = colorRangeColumn > -1 ? Integer.valueOf(mergeCursor.getInt(colorRangeColumn)) : null;
                        String dateAdded = mergeCursor.getString(dateAddedColumn);
                        String displayName = mergeCursor.getString(nameColumn);
                        String relativePath = mergeCursor.getString(pathColumn);
                        // pathHash is the key for metadataCache, for the storage exclusion check
                        // and for the PostTask.
                        String pathHash = ViewUtils.md5Hex(itemUri.getPath());
                        String infoText = null;
                        String colorInfo = null;
                        // Only mediaType 0 consults metadataCache. A cached info or color string
                        // replaces the computed one, because the formatting blocks below run only
                        // while those values are still null. The cached duration wins only when it
                        // parses to a value above zero; a parse failure keeps the cursor's
                        // duration.
                        if (CameraActivity.mediaType.equals(0)) {
                            // Cached entry: [0] info text, [1] duration, [2] color info
                            String[] cached = (String[]) this.metadataCache.get(pathHash);
                            if (cached != null) {
                                infoText = cached[0];
                                colorInfo = cached[2];
                                try {
                                    long parsedDuration = Long.parseLong(cached[1]);
                                    if (parsedDuration > 0) {
                                        duration = Long.valueOf(parsedDuration);
                                    }
                                } catch (Exception e3) {
                                }
                            }
                        }
                        // Use a matching .dng file from the cache directory, if one exists
                        Uri dngUri = null;
                        // The DNG lookup runs only for mediaType 2 items with a non-zero size. It
                        // looks for "<displayName>.dng" in the cache directory. The FileProvider
                        // authority is package name + ".provider" and has to match the provider
                        // declared for the app. Any exception leaves dngUri null.
                        if (CameraActivity.mediaType.equals(2) && size > 0) {
                            try {
                                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(itemUri, "r");
                                if (descriptor != null) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(displayName);
                                    sb.append(".dng");
                                    File dngFile = new File(context.getCacheDir(), sb.toString());
                                    boolean excluded = activity.storage.isExcluded(pathHash);
                                    descriptor.detachFd();
                                    dngFile.getAbsolutePath();
                                    if (!excluded && dngFile.exists()) {
                                        dngUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", dngFile);
                                    }
                                }
                            } catch (Exception e4) {
                            }
                        }
                        // Views are built on the calling thread and attached to the window only
                        // through runOnUiThread below.
                        final LinearLayout rowLayout = new LinearLayout(activity.hostView.getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.bottomMargin = margin;
                        rowLayout.setLayoutParams(layoutParams);
                        rowLayout.setOrientation(0);
                        rowLayout.setMinimumHeight(itemSize);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(10.0f));
                        gradientDrawable.setColor(ColorPalette.background);
                        rowLayout.setBackground(gradientDrawable);
                        gradientDrawable.setStroke(1, ColorPalette.foreground);
                        RelativeLayout thumbFrame = new RelativeLayout(activity.hostView.getContext());
                        thumbFrame.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
                        RelativeLayout thumbHolder = new RelativeLayout(activity.hostView.getContext());
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(itemSize, -2);
                        layoutParams2.addRule(13, -1);
                        layoutParams2.leftMargin = margin;
                        layoutParams2.topMargin = margin;
                        layoutParams2.bottomMargin = margin;
                        thumbHolder.setLayoutParams(layoutParams2);
                        thumbHolder.setBackgroundColor(-7829368);
                        final TextView infoView = new TextView(activity.hostView.getContext());
                        infoView.setPadding(18, 18, 18, 18);
                        infoView.setTextSize(14.0f);
                        infoView.setTextColor(ColorPalette.foreground);
                        if (infoText == null) {
                            String label;
                            // For orientation 90 or 270 the stored width and height are swapped
                            // for display, for example 1920x1080 at 90 shows as "1080x1920".
                            if (width != null && height != null) {
                                if (orientation != null && (orientation.equals(90) || orientation.equals(270))) {
                                    label = height + "x" + width;
                                } else {
                                    label = width + "x" + height;
                                }
                            } else {
                                label = "";
                            }
                            if (frameRate != null && frameRate.floatValue() > 0.0f) {
                                // A whole frame rate prints without decimals (30.0 gives "30");
                                // otherwise it uses two decimals in Locale.US (29.97 gives
                                // "29.97").
                                String rateText = frameRate.floatValue() == ((float) Math.round(frameRate.floatValue())) ? String.valueOf(Math.round(frameRate.floatValue())) : String.format(Locale.US, "%.2f", frameRate);
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(label);
                                sb2.append("@");
                                sb2.append(rateText);
                                label = sb2.toString();
                            }
                            if (bitrate != null) {
                                // Above 1e9 the value is shown in Gbps to three decimals, for
                                // example 1,234,567,890 gives round(1234.57) = 1235, then 1235 /
                                // 1000 = 1.235Gbps. The lower tiers use integer division and
                                // truncate: 45,600,000 gives 45Mbps. Exactly 1,000,000 is not
                                // above the Mbps bound, so it shows as 1000Kbps.
                                if (bitrate.longValue() > 1000000000) {
                                    StringBuilder n = ResourceFormatter.builderWith(label, "   ");
                                    n.append(String.valueOf(Math.round(bitrate.longValue() / 1000000.0d) / 1000.0d));
                                    n.append("Gbps");
                                    label = n.toString();
                                } else if (bitrate.longValue() > 1000000) {
                                    StringBuilder n2 = ResourceFormatter.builderWith(label, "   ");
                                    n2.append(bitrate.longValue() / 1000000);
                                    n2.append("Mbps");
                                    label = n2.toString();
                                } else if (bitrate.longValue() > 1000) {
                                    StringBuilder n3 = ResourceFormatter.builderWith(label, "   ");
                                    n3.append(bitrate.longValue() / 1000);
                                    n3.append("Kbps");
                                    label = n3.toString();
                                } else {
                                    StringBuilder n4 = ResourceFormatter.builderWith(label, "   ");
                                    n4.append(bitrate.longValue());
                                    n4.append("bit/s");
                                    label = n4.toString();
                                }
                            }
                            StringBuilder n5 = ResourceFormatter.builderWith(label, "   ");
                            n5.append(activity.formatSize(size));
                            infoText = n5.toString();
                        }
                        final TextView dateView = new TextView(activity.hostView.getContext());
                        dateView.setPadding(18, 18, 18, 18);
                        dateView.setTextSize(12.0f);
                        dateView.setTextColor(ColorPalette.foreground);
                        // date_added holds seconds since the epoch, hence the factor of 1000. A
                        // null value formats as the epoch itself, in the default time zone.
                        long addedSeconds = dateAdded != null ? Long.valueOf(dateAdded).longValue() : 0L;
                        String dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(addedSeconds * 1000L));
                        TextView durationView = new TextView(activity.hostView.getContext());
                        durationView.setPadding(18, 18, 18, 18);
                        durationView.setTextSize(14.0f);
                        durationView.setTextColor(ColorPalette.foreground);
                        // -1 marks an unknown duration and gives empty text; a duration of zero is
                        // still formatted.
                        long durationMs = duration != null ? duration.longValue() : -1L;
                        String durationText;
                        if (durationMs >= 0) {
                            durationText = activity.dateFormat.format(new Date(durationMs));
                        } else {
                            durationText = "";
                        }
                        TextView colorView = new TextView(activity.hostView.getContext());
                        colorView.setPadding(18, 18, 18, 18);
                        colorView.setTextSize(12.0f);
                        colorView.setTextColor(ColorPalette.foreground);
                        if (colorInfo == null) {
                            if (colorStandard != null) {
                                int standard = colorStandard.intValue();
                                // These codes follow the MediaFormat color constants. Values not
                                // listed here map to an empty string, but the separator below is
                                // still added whenever the earlier field was present, so the text
                                // can end up with stray spaces.
                                colorInfo = standard == 1 ? "BT.709" : standard == 2 ? "BT.601 PAL" : standard == 4 ? "BT.601 NTSC" : standard == 6 ? "BT.2020" : "";
                            } else {
                                colorInfo = "";
                            }
                            if (colorTransfer != null) {
                                if (colorStandard != null) {
                                    colorInfo = colorInfo + " ";
                                }
                                StringBuilder s = ByteFormatter.builderOf(colorInfo);
                                int transfer = colorTransfer.intValue();
                                // Transfer 1 is linear, 3 is SDR video, 6 is ST 2084 (PQ) and 7 is
                                // HLG.
                                s.append(transfer != 1 ? transfer != 3 ? transfer != 6 ? transfer != 7 ? "" : "HLG" : "PQ" : "SDR" : "Linear");
                                colorInfo = s.toString();
                            }
                            if (colorRange != null) {
                                if (colorStandard != null || colorTransfer != null) {
                                    colorInfo = colorInfo + " ";
                                }
                                StringBuilder s2 = ByteFormatter.builderOf(colorInfo);
                                int range = colorRange.intValue();
                                // Range 1 is full and 2 is limited.
                                s2.append(range != 1 ? range != 2 ? "" : "Limited" : "Full");
                                colorInfo = s2.toString();
                            }
                        }
                        if (!"".isEmpty()) {
                            if (!colorInfo.isEmpty()) {
                                colorInfo = colorInfo + " ";
                            }
                            colorInfo = ByteFormatter.builderOf(colorInfo).append(getRawFormatLabel("")).toString();
                        }
                        // When no color details could be built, the MIME type is shown in their
                        // place.
                        if (colorInfo.isEmpty() && mimeType != null) {
                            colorInfo = mimeType;
                        }
                        final ImageView imageView = new ImageView(activity.hostView.getContext());
                        imageView.setMinimumHeight(itemSize);
                        imageView.setMinimumWidth(itemSize);
                        imageView.setMaxHeight(itemSize);
                        imageView.setMaxWidth(itemSize);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LinearLayout textColumn = new LinearLayout(activity.hostView.getContext());
                        textColumn.setOrientation(1);
                        TextView nameView = new TextView(activity.hostView.getContext());
                        nameView.setText(displayName);
                        nameView.setPadding(18, 18, 18, 6);
                        nameView.setTextSize(12.0f);
                        nameView.setTextColor(ColorPalette.foreground);
                        TextView pathView = new TextView(activity.hostView.getContext());
                        pathView.setText(relativePath);
                        pathView.setPadding(18, 6, 18, 18);
                        pathView.setTextSize(10.0f);
                        pathView.setTextColor(ColorPalette.foreground);
                        // The row and the share button use the same listener class and differ only
                        // in the code passed.
                        rowLayout.setOnClickListener(new ItemClickListener(this, itemUri, itemMimeType, 2));
                        LinearLayout buttonColumn = new LinearLayout(activity.hostView.getContext());
                        buttonColumn.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        buttonColumn.setOrientation(1);
                        Button deleteButton = new Button(activity.hostView.getContext());
                        deleteButton.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dpToPx(36.0f), ViewUtils.dpToPx(36.0f)));
                        deleteButton.setBackgroundResource(R.drawable.cbg_selector);
                        deleteButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.delete_24dp, 0, 0, 0);
                        deleteButton.setMinHeight(0);
                        deleteButton.setMinWidth(0);
                        deleteButton.setPadding(ViewUtils.dpToPx(10.0f), 0, 0, 0);
                        deleteButton.setClickable(true);
                        deleteButton.setFocusable(true);
                        deleteButton.setDuplicateParentStateEnabled(false);
                        deleteButton.setOnClickListener(new DeleteClickListener(this, context, itemUri, rowLayout));
                        Button shareButton = new Button(activity.hostView.getContext());
                        shareButton.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dpToPx(36.0f), ViewUtils.dpToPx(36.0f)));
                        shareButton.setBackgroundResource(R.drawable.cbg_selector);
                        shareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.share_24dp, 0, 0, 0);
                        shareButton.setMinHeight(0);
                        shareButton.setMinWidth(0);
                        shareButton.setPadding(ViewUtils.dpToPx(9.0f), 0, 0, 0);
                        shareButton.setClickable(true);
                        shareButton.setFocusable(true);
                        shareButton.setDuplicateParentStateEnabled(false);
                        shareButton.setOnClickListener(new ItemClickListener(this, itemUri, itemMimeType, 3));
                        // Add order sets the layout: the row runs left to right (buttons,
                        // thumbnail, text), and the text column runs top to bottom in the order
                        // added.
                        buttonColumn.addView(shareButton);
                        buttonColumn.addView(deleteButton);
                        rowLayout.addView(buttonColumn);
                        thumbHolder.addView(imageView);
                        thumbFrame.addView(thumbHolder);
                        rowLayout.addView(thumbFrame);
                        textColumn.addView(dateView);
                        textColumn.addView(infoView);
                        textColumn.addView(durationView);
                        textColumn.addView(colorView);
                        textColumn.addView(nameView);
                        textColumn.addView(pathView);
                        rowLayout.addView(textColumn);
                        // running is checked again before anything is handed off, so a stop during
                        // row building posts nothing more. The text update is skipped if there is
                        // no current activity or it is finishing, yet the PostTask is still queued
                        // on uiHandler. A failure to post is ignored.
                        if (this.running) {
                            Activity currentActivity = activity.currentActivity;
                            if (currentActivity != null && !currentActivity.isFinishing()) {
                                activity.currentActivity.runOnUiThread(new UiUpdateTask(this, infoView, infoText, dateView, dateText, durationView, durationText, colorView, colorInfo, rowLayout));
                            }
                            Handler handler = this.uiHandler;
                            if (handler != null) {
                                try {
                                    handler.post(new PostTask(this, sizeValue, pathHash, contentResolver, itemUri, infoView, colorView, durationView, context, targetSize, itemSize, dngUri, imageView, mimeType));
                                } catch (Exception e5) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Portrait sets sensor rotation to 180, otherwise 0. With refresh, a ModeRefreshTask is queued
     * only while the executor is still running, because execute on a shut-down executor throws
     * RejectedExecutionException.
     */
    public final void applyOrientation(boolean refresh) {
        // Update sensor rotation based on orientation
        if (CameraActivity.isPortrait) {
            activity.sensorRotation = 180;
        } else {
            activity.sensorRotation = 0;
        }

        if (refresh) {
            if (!CameraActivity.executor.isShutdown()) {
                CameraActivity.executor.execute(new ModeRefreshTask(CameraSettingsController2.this, 0));
            }

            // frameStats may be null; its rotation and layerIndex both take the current display
            // rotation.
            FrameStats stats = activity.frameStats;
            if (stats != null) {
                stats.rotation = activity.getDisplayRotation();
                activity.frameStats.layerIndex = activity.getDisplayRotation();
                activity.frameStats.zOrder = CameraActivity.isPortrait ? 2 : 0;
            }
        }
    }

    /**
     * hdr10Mode must be non-null; 0 becomes 1 and any other value becomes 0. The new value is
     * saved under "removehdr10" before the controls refresh.
     */
    public final void toggleHdr10() {
        // Toggle HDR10 mode
        if (CameraActivity.hdr10Mode.equals(0)) {
            CameraActivity.hdr10Mode = 1;
        } else {
            CameraActivity.hdr10Mode = 0;
        }

        activity.prefs.putIntPref("removehdr10", CameraActivity.hdr10Mode);

        refreshModeLabel();
        setControlsEnabled();
        updateZoomButtons3();
        updateExposureButtons();
        updateZoomControls();

        // RAW indicator visibility is re-evaluated after the mode change.
        if (canUseRawCapture()) {
            activity.rawIndicator.setVisibility(View.VISIBLE);
        } else {
            activity.rawIndicator.setVisibility(View.GONE);
        }

        updateCodecButtons3();
        updateCodecButtons();
        updateZoomButtons2();
    }

    /**
     * hmFlag must be non-null; 1 becomes 0 and any other value becomes 1. It is saved under
     * "zoom_buttons_hide" after the UI refresh.
     */
    public final void toggleZoomButtons() {
        if (hmFlag.equals(1)) {
            hmFlag = 0;
        } else {
            hmFlag = 1;
        }
        updateHmLabel();
        refreshUi2();

        activity.prefs.putIntPref("zoom_buttons_hide", hmFlag);

    }
}
