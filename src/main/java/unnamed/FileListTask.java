/*
 * Fills the file browser with one row per media file through a chain of Runnables, each posting a
 * new FileListTask with another mode so every step runs on the thread it needs. The worker step
 * picks a source. Without scoped storage, and unless a tree is asked for with a named volume, it
 * searches for a writable folder and builds the rows itself. Text updates go to ItemViewUpdater on
 * the UI thread and thumbnails to ThumbnailLoader on a background HandlerThread. Otherwise it
 * resolves a document-tree or MediaStore URI and hands the work to loadMediaItems. All steps share
 * the CameraSettingsController2 state, whose running flag stops the row loop.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Pair;
import android.util.Size;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import lv.brivirio.mcpro24fps.R;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The mode picks the step. Mode 0 posts mode 1 to the UI thread and submits mode 2 to the shared
 * executor. Mode 1 clears the list, shows the loading indicator and posts mode 3. Mode 2 builds
 * the list off the UI thread and then posts mode 4, which hides the indicator. Any other mode
 * syncs the media-type buttons.
 */
public final class FileListTask implements Runnable {
  /**
   * When true and volumeUuid is non-null, the worker lists a persisted document-tree grant instead
   * of using MediaStore or the file system.
   */
  public final boolean useTree;
  /**
   * Each follow-up task copies state, volumeUuid and useTree and changes only this value.
   */
  public final int mode;
  public final CameraSettingsController2 state;
  /**
   * Null means the primary volume; otherwise it is matched case-insensitively against volume
   * UUIDs, URI grant paths, external files dirs or MediaStore volume names.
   */
  public final String volumeUuid;

  public FileListTask(CameraSettingsController2 state, String volumeUuid, boolean useTree, int mode) {
    this.mode = mode;
    this.state = state;
    this.volumeUuid = volumeUuid;
    this.useTree = useTree;
  }

  @Override
  public final void run() {
    switch (this.mode) {
    case 0: {
      CameraSettingsController2 lvVar = this.state;
      final String usbVolume = volumeUuid;
      boolean useTree = this.useTree;
      lvVar.activity.hostActivity.runOnUiThread(new FileListTask(lvVar, usbVolume, useTree, 1));
      // Clearing is posted to the UI thread while the list build goes to the executor; with a
      // shut-down executor only the clearing runs.
      if (!CameraActivity.executor.isShutdown()) { CameraActivity.executor.execute(new FileListTask(lvVar, usbVolume, useTree, 2)); }

      break;
    }
    case 1: {
      final CameraSettingsController2 lvVar2 = this.state;
      String usbVolume2 = volumeUuid;
      boolean useTree2 = this.useTree;
      CameraActivity activity = lvVar2.activity;
      activity.fileListContainer.removeAllViews();
      // 0 is View.VISIBLE; step 4 hides the indicator again with 8, View.GONE.
      activity.fileListLoading.setVisibility(0);
      // Mode 3 falls into the default branch, which re-syncs the mode buttons; it is skipped once
      // the host activity is finishing.
      if (activity.hostActivity != null && !activity.hostActivity.isFinishing()) { activity.hostActivity.runOnUiThread(new FileListTask(lvVar2, usbVolume2, useTree2, 3)); }

      break;
    }
    case 2: {
      CameraSettingsController2 lvVar = this.state;
      String usbVolume3 = volumeUuid;
      boolean useTree3 = this.useTree;
      Size pvSize = lvVar.activity.previewSize;
      // Thumbnails are square and take 40% of the shorter preview side; for a 1920x1080 preview,
      // 1080 * 0.4 gives 432 px, and the item height is 432 * 2.76 = 1192.32, rounded to 1192.
      int thumbDimen = Math.round(Math.min(pvSize.getWidth(), pvSize.getHeight()) * (0.4f));
      int itemViewHeight = Math.round(thumbDimen * 2.76f);
      int itemMargin = CameraMathUtils.dpToPx(6.0f);
      // Cleared elsewhere, this flag makes the loop below stop at its next check.
      lvVar.running = true;
      // A new worker thread is started only when none is alive, so repeated loads reuse one
      // looper; the handler stored in uiHandler is bound to this worker looper, so ThumbnailLoader
      // tasks posted to it run off the UI thread.
      if (lvVar.backgroundThread == null || !lvVar.backgroundThread.isAlive()) {
        lvVar.backgroundThread = new HandlerThread("FileListWorker");
        lvVar.backgroundThread.start();
        Looper looper = lvVar.backgroundThread.getLooper();
        lvVar.uiHandler = new Handler(looper);
      }
      CameraActivity activity2 = lvVar.activity;
      Context ctx = activity2.appContext;
      // Created on the first load and kept on the activity for later loads.
      if (activity2.thumbnailCache == null) { activity2.thumbnailCache = new TaggedHolder(ctx, 12); }

      // Direct file access needs non-scoped storage and either no named volume or no tree request;
      // every other case goes to the content-resolver branch further down.
      if (!activity2.usesScopedStorage && (usbVolume3 == null || !useTree3)) {
        String videosDirectory = Environment.DIRECTORY_DCIM;
        File dpDir;
        List<UriPermission> uriPermissions = ctx.getContentResolver().getPersistedUriPermissions();
        HashMap<String, ArrayList<StorageVolume>> stVols = activity2.getStorageVolumesByType();
        String directoryPath = null;
        boolean volumeUnwriteable = false;
        // Each lookup that finds a folder sets directoryPath and leaves the block; the order is
        // primary volumes, then secondary, then "thirty", then the DCIM fallback.
        findDirectory:
        {
          for (StorageVolume vz : stVols.get("primary")) {
            String uuid = vz.getUuid();
            // A null volumeUuid matches every primary volume, and a volume without a UUID is
            // compared as an empty string rather than dereferenced.
            if (usbVolume3 == null || (uuid == null ? "" : uuid).equalsIgnoreCase(usbVolume3)) {
              dpDir = Environment.getExternalStoragePublicDirectory(videosDirectory);
              File userDir = new File(dpDir, "mcpro24fps" + CameraActivity.getSessionSuffix());
              userDir.mkdirs();
              if (userDir.canWrite()) {
                directoryPath = userDir.getPath() + "/";
                break findDirectory;
              }
              // Other primary volumes are still tried; if none is writable, the check after the
              // loop ends the search.
              volumeUnwriteable = true;
            }
          }
          // A matched but unwritable primary volume leaves directoryPath null, so the inaccessible
          // status below is shown and the DCIM fallback is not tried.
          if (volumeUnwriteable) {
            break findDirectory;
          }
          // For a matching secondary volume, a persisted URI grant whose decoded path contains the
          // UUID is tried first, then the app's external files directory on that volume.
          for (StorageVolume vz : stVols.get("secondary")) {
            if (vz.getUuid().equalsIgnoreCase(usbVolume3)) {
              String internalUuid = vz.getUuid();
              for (UriPermission permission : uriPermissions) {
                String path = permission.getUri().getPath();
                try {
                  // Decoding lets a percent-encoded grant path still contain the UUID; on failure
                  // the raw path is kept.
                  path = URLDecoder.decode(path, "UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                if (internalUuid != null && path.toLowerCase().contains(internalUuid.toLowerCase())) {
                  // The undecoded URI path is stored, while the decoded one was only used for
                  // matching.
                  directoryPath = permission.getUri().getPath() + "/";
                  break findDirectory;
                }
              }
              for (File file : ctx.getExternalFilesDirs(null)) {
                String s = file.getAbsolutePath().toLowerCase();
                if (s.contains(usbVolume3.toLowerCase())) {
                  File storageUuid = new File(file, "Videos");
                  storageUuid.mkdirs();
                  if (storageUuid.canWrite()) {
                    directoryPath = storageUuid.getPath() + "/";
                    break findDirectory;
                  }
                }
              }
              // Unlike the primary case, this skips only the "thirty" search; the DCIM fallback
              // still runs.
              volumeUnwriteable = true;
            }
          }
          if (!volumeUnwriteable) {
            // For these volumes the decoded grant path is used directly as a folder and must be
            // writable.
            for (StorageVolume uuid : stVols.get("thirty")) {
              if (uuid.getUuid().equalsIgnoreCase(usbVolume3)) {
                String internalUuid = uuid.getUuid();
                for (UriPermission permission : uriPermissions) {
                  String path = permission.getUri().getPath();
                  try {
                    path = URLDecoder.decode(path, "UTF-8");
                  } catch (UnsupportedEncodingException uee) {
                  }
                  if (internalUuid != null && path.toLowerCase().contains(internalUuid.toLowerCase())) {
                    File oldFolder = new File(path);
                    if (oldFolder.canWrite()) {
                      directoryPath = oldFolder.getPath() + "/";
                      break findDirectory;
                    }
                  }
                }
              }
            }
          }
          // fall back to the app folder in DCIM
          dpDir = Environment.getExternalStoragePublicDirectory(videosDirectory);
          File userDir = new File(dpDir, "mcpro24fps" + CameraActivity.getSessionSuffix());
          userDir.mkdirs();
          // If this folder is not writable either, directoryPath stays null.
          if (userDir.canWrite()) {
            directoryPath = userDir.getPath() + "/";
          }
        }
        // Both failure exits still post mode 4, so the loading indicator does not stay visible.
        if (directoryPath == null) {
          activity2.showStatus(1, "Folder is inaccessible.");
          activity2.hostActivity.runOnUiThread(new FileListTask(lvVar, usbVolume3, useTree3, 4));
          return;
        }
        File dirViable = new File(directoryPath);
        if (!dirViable.canRead()) {
          activity2.showStatus(1, dirViable.getName() + " is inaccessible.");
          activity2.hostActivity.runOnUiThread(new FileListTask(lvVar, usbVolume3, useTree3, 4));
          return;
        }
        File[] mediaList = dirViable.listFiles(new MediaFileFilter());
        // Only files accepted by MediaFileFilter are listed, and they are ordered with
        // ByteSource(6) as the comparator.
        Arrays.sort(mediaList, new ByteSource(6));
        ContentResolver resolver = ctx.getContentResolver();
        for (File mediaItem : mediaList) {
          // Checked before each row so that clearing running stops the build between files.
          if (!lvVar.running) { return; }

          // Each row's views are created here off the UI thread; the text views and the row go to
          // ItemViewUpdater on the UI thread, and the image view to ThumbnailLoader.
          TextView tvDate = new TextView(activity2.fileListContainer.getContext());
          tvDate.setPadding(18, 18, 18, 18);
          tvDate.setTextSize(14f);
          tvDate.setTextColor(ThemeColors.textColor);
          // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: rows take the full width and wrap their
          // height.
          LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(-1, -2);
          lpItem.bottomMargin = itemMargin;
          LinearLayout itemView = new LinearLayout(activity2.fileListContainer.getContext());
          itemView.setLayoutParams(lpItem);
          itemView.setOrientation(LinearLayout.HORIZONTAL);
          GradientDrawable drawable = new GradientDrawable();
          drawable.setCornerRadius(CameraMathUtils.dpToPx(10.0f));
          // Colours are signed ARGB ints: -13421773 is opaque 0xFF333333 for the fill and -3355444
          // is 0xFFCCCCCC for the 1 px border.
          drawable.setColor(-13421773);
          drawable.setStroke(1, -3355444);
          itemView.setBackground(drawable);
          RelativeLayout thumbContainer = new RelativeLayout(activity2.fileListContainer.getContext());
          // The container is exactly thumbDimen square, so all rows share one thumbnail size.
          thumbContainer.setLayoutParams(new RelativeLayout.LayoutParams(thumbDimen, thumbDimen));
          RelativeLayout thumbView = new RelativeLayout(activity2.fileListContainer.getContext());
          RelativeLayout.LayoutParams lpThumbView = new RelativeLayout.LayoutParams(thumbDimen, -2);
          // -1 is RelativeLayout.TRUE, centring the thumbnail frame in its container.
          lpThumbView.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
          lpThumbView.leftMargin = itemMargin;
          lpThumbView.topMargin = itemMargin;
          lpThumbView.bottomMargin = itemMargin;
          thumbView.setLayoutParams(lpThumbView);
          thumbView.setBackgroundColor(-7829368);
          TextView tvResolution = new TextView(activity2.fileListContainer.getContext());
          tvResolution.setPadding(18, 18, 18, 18);
          tvResolution.setTextSize(14f);
          tvResolution.setTextColor(ThemeColors.textColor);
          ImageView imThumbnail = new ImageView(activity2.fileListContainer.getContext());
          imThumbnail.setMinimumHeight(thumbDimen);
          imThumbnail.setMinimumWidth(thumbDimen);
          imThumbnail.setMaxHeight(thumbDimen);
          imThumbnail.setMaxWidth(thumbDimen);
          imThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
          LinearLayout detailsContainer = new LinearLayout(activity2.fileListContainer.getContext());
          detailsContainer.setOrientation(LinearLayout.VERTICAL);
          TextView tvTimestamp = new TextView(activity2.fileListContainer.getContext());
          long timestamp = mediaItem.lastModified();
          // Shows the file's last-modified time in the device's local time zone.
          tvTimestamp.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(timestamp)));
          tvTimestamp.setPadding(18, 18, 18, 18);
          tvTimestamp.setTextSize(12f);
          tvTimestamp.setTextColor(ThemeColors.textColor);
          TextView tvFileName = new TextView(activity2.fileListContainer.getContext());
          tvFileName.setText(mediaItem.getName());
          tvFileName.setPadding(18, 18, 18, 18);
          tvFileName.setTextSize(12f);
          tvFileName.setTextColor(ThemeColors.textColor);
          // This content URI, with authority package name plus ".provider", serves the row click
          // (FileShareListener mode 0), the share button (mode 1), the menu and the metadata reads
          // below.
          Uri uri = FileProvider.getUriForFile(ctx, ctx.getApplicationContext().getPackageName() + ".provider", mediaItem);
          itemView.setOnClickListener(new FileShareListener(lvVar, uri, 0));
          LinearLayout actionsContainer = new LinearLayout(activity2.fileListContainer.getContext());
          actionsContainer.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
          actionsContainer.setOrientation(LinearLayout.VERTICAL);
          Button btnMenu = new Button(activity2.fileListContainer.getContext());
          int btnSize = CameraMathUtils.dpToPx(36.0f);
          btnMenu.setLayoutParams(new LinearLayout.LayoutParams(btnSize, CameraMathUtils.dpToPx(36.0f)));
          btnMenu.setBackgroundResource(R.drawable.base_button_bg_dark);
          btnMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.more, 0, 0, 0);
          btnMenu.setMinHeight(0);
          btnMenu.setMinWidth(0);
          btnMenu.setPadding(CameraMathUtils.dpToPx(10.0f), 0, 0, 0);
          btnMenu.setClickable(true);
          btnMenu.setFocusable(true);
          btnMenu.setDuplicateParentStateEnabled(false);
          btnMenu.setOnClickListener(new ItemMenuListener(lvVar, ctx, uri, itemView, 0));
          Button btnShare = new Button(activity2.fileListContainer.getContext());
          int sharePadding = CameraMathUtils.dpToPx(36.0f);
          btnShare.setLayoutParams(new LinearLayout.LayoutParams(sharePadding, CameraMathUtils.dpToPx(36.0f)));
          btnShare.setBackgroundResource(R.drawable.base_button_bg_dark);
          btnShare.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.share, 0, 0, 0);
          btnShare.setMinHeight(0);
          btnShare.setMinWidth(0);
          btnShare.setPadding(CameraMathUtils.dpToPx(9.0f), 0, 0, 0);
          btnShare.setClickable(true);
          btnShare.setFocusable(true);
          btnShare.setDuplicateParentStateEnabled(false);
          btnShare.setOnClickListener(new FileShareListener(lvVar, uri, 1));
          // Row order is actions column, thumbnail, then details; in the actions column share sits
          // above menu.
          actionsContainer.addView(btnShare);
          actionsContainer.addView(btnMenu);
          itemView.addView(actionsContainer);
          thumbView.addView(imThumbnail);
          thumbContainer.addView(thumbView);
          itemView.addView(thumbContainer);
          TextView tvRotation = new TextView(activity2.fileListContainer.getContext());
          tvRotation.setPadding(18, 18, 18, 18);
          tvRotation.setTextSize(12f);
          tvRotation.setTextColor(ThemeColors.textColor);
          detailsContainer.addView(tvTimestamp);
          detailsContainer.addView(tvResolution);
          detailsContainer.addView(tvDate);
          detailsContainer.addView(tvRotation);
          detailsContainer.addView(tvFileName);
          itemView.addView(detailsContainer);
          // A second check after the views are built skips metadata and posting for this file; the
          // next pass then returns at the top.
          if (!lvVar.running) {
            continue;
          }
          // The MD5 of the file path keys both the thumbnail cache and metadataCache.
          String checkSum = CameraMathUtils.md5Hex(mediaItem.getPath());
          Uri thumbUri = null;
          String widthStr = null;
          String heightStr = null;
          String timestampStr = null;
          String rotationStr = null;
          String infoStr = null;
          String extraInfo = null;
          // mediaType 2 reads no metadata; it only passes thumbUri to ThumbnailLoader when the
          // file is non-empty, opens for reading, exists and has no cached thumbnail.
          if (CameraActivity.mediaType.equals(2)) {
            if (mediaItem.length() > 0L) {
              try {
                ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
                if (pfd != null) {
                  File rawFile = new File(ctx.getCacheDir(), mediaItem.getName() + ".dng");
                  boolean thumbCached = activity2.thumbnailCache.hasCachedFile(checkSum);
                  pfd.close();
                  rawFile.getAbsolutePath();
                  if (!thumbCached && mediaItem.exists()) {
                    thumbUri = FileProvider.getUriForFile(ctx, ctx.getApplicationContext().getPackageName() + ".provider", mediaItem);
                  }
                }
              } catch (Exception dngEx) {
                /* ignored */
              }
            }
          } else if (CameraActivity.mediaType.equals(1)) {
            // mediaType 1 reads EXIF width, length and orientation from the file;
            // try-with-resources closes the stream.
            try (InputStream exifInputStream = resolver.openInputStream(uri)) {
              if (exifInputStream != null) {
                ExifReader exifReader = new ExifReader(exifInputStream);
                widthStr = String.valueOf(exifReader.getAttributeInt(0, "ImageWidth"));
                heightStr = String.valueOf(exifReader.getAttributeInt(0, "ImageLength"));
                int orientation = exifReader.getAttributeInt(1, "Orientation");
                // The EXIF orientation codes 1, 3, 6 and 8 mean rotations of 0, 180, 90 and 270
                // degrees; any other code leaves the rotation unknown.
                switch (orientation) {
                case 3:
                  rotationStr = "180";
                  break;
                case 6:
                  rotationStr = "90";
                  break;
                case 8:
                  rotationStr = "270";
                  break;
                case 1:
                  rotationStr = "0";
                  break;
                default:
                  rotationStr = null;
                }
              }
            } catch (Exception exifEx) {
              // A failed EXIF read is reported, and the row is still posted with empty size text.
              activity2.reportException(exifEx, new Pair[0]);
              exifEx.printStackTrace();
            }
          } else if (CameraActivity.mediaType.equals(0)) {
            // mediaType 0 uses a metadataCache entry whose slots 0 to 3 hold info, timestamp,
            // extra text and rotation; on a miss only the formatted file size is shown.
            String[] cachedMeta = (String[]) lvVar.metadataCache.get(checkSum);
            if (cachedMeta != null) {
              infoStr = cachedMeta[0];
              timestampStr = cachedMeta[1];
              extraInfo = cachedMeta[2];
              rotationStr = cachedMeta[3];
            } else {
              infoStr = activity2.formatFileSize(mediaItem.length());
            }
          }
          long timestampMs = 0L;
          if (timestampStr != null) {
            // The cached timestamp is epoch milliseconds; Long.valueOf throws
            // NumberFormatException on a non-numeric string.
            timestampMs = Long.valueOf(timestampStr).longValue();
          }
          // A missing or zero timestamp gives an empty date line.
          String dateStr = timestampMs > 0L ? activity2.dateFormat.format(new Date(timestampMs)) : "";
          // Empty info is rebuilt from EXIF size, swapped for portrait rotations: width 4000,
          // height 3000 and rotation "90" give "3000x4000"; a missing or zero dimension leaves it
          // empty.
          if (infoStr == null || infoStr.isEmpty()) {
            infoStr = "";
            if (widthStr != null && heightStr != null && !widthStr.equals("0") && !heightStr.equals("0")) {
              if (rotationStr != null && (rotationStr.equalsIgnoreCase("90") || rotationStr.equalsIgnoreCase("270"))) {
                String tmp = heightStr;
                heightStr = widthStr;
                widthStr = tmp;
              }
              infoStr = widthStr + "x" + heightStr;
            }
            if (0f > 0) { infoStr = SizeConfigurator.concat(infoStr, "@").append(String.valueOf(0f)).toString(); }

          }
          if (extraInfo == null) {
            extraInfo = "";
          }
          // The text update is dropped if the host activity is gone or finishing.
          if (activity2.hostActivity != null && !activity2.hostActivity.isFinishing()) {
            activity2.hostActivity.runOnUiThread(new ItemViewUpdater(lvVar, tvDate, dateStr, tvResolution, infoStr, tvRotation, extraInfo, itemView));
          }
          // Thumbnail work goes to the worker looper; with no handler the row keeps an empty
          // image.
          Handler handler = lvVar.uiHandler;
          if (handler != null) {
            try {
              handler.post(new ThumbnailLoader(lvVar, mediaItem, checkSum, resolver, uri, tvResolution, tvRotation, tvDate, thumbUri, itemViewHeight, thumbDimen,
                    imThumbnail, rotationStr));
            } catch (Exception handlerEx) {
              /* ignored */
            }
          }
        }
        // Posted after the last row's updates, so the indicator is hidden once the rows are
        // queued.
        activity2.hostActivity.runOnUiThread(new FileListTask(lvVar, usbVolume3, useTree3, 4));
        return;
      }
      // From here one content URI is built, and loadMediaItems does the query and row building.
      final ContentResolver resolver = ctx.getContentResolver();
      Uri contentUri = null;
      if (useTree3) {
        for (UriPermission p : resolver.getPersistedUriPermissions()) {
          // The first persisted grant with read permission whose path contains volumeUuid is used,
          // and its root's children are listed; with no match contentUri stays null.
          if (p.getUri().getPath().toLowerCase().contains(usbVolume3.toLowerCase()) && p.isReadPermission()) {
            String docId = DocumentsContract.getTreeDocumentId(p.getUri());
            contentUri = DocumentsContract.buildChildDocumentsUriUsingTree(p.getUri(), docId);
            break;
          }
        }
      } else {
        // Holds one MediaStore volume name whose lowercase form contains volumeUuid; with no match
        // or a null volumeUuid, "external_primary" is used instead.
        String volumes = null;
        if (usbVolume3 != null) {
          for (String expectedUuid : MediaStore.getExternalVolumeNames(activity2.appContext)) {
            if (expectedUuid.toLowerCase().contains(usbVolume3.toLowerCase())) {
              volumes = expectedUuid;
              break;
            }
          }
        }
        if (volumes != null) {
          // mediaType 2 queries the generic Files table, 1 queries Images, and any other value
          // queries Video.
          if (CameraActivity.mediaType.equals(2)) {
            contentUri = MediaStore.Files.getContentUri(volumes);
          } else if (CameraActivity.mediaType.equals(1)) {
            contentUri = MediaStore.Images.Media.getContentUri(volumes);
          } else {
            contentUri = MediaStore.Video.Media.getContentUri(volumes);
          }
        } else if (CameraActivity.mediaType.equals(2)) {
          contentUri = MediaStore.Files.getContentUri("external_primary");
        } else if (CameraActivity.mediaType.equals(1)) {
          contentUri = MediaStore.Images.Media.getContentUri("external_primary");
        } else {
          contentUri = MediaStore.Video.Media.getContentUri("external_primary");
        }
      }
      lvVar.loadMediaItems(ctx, resolver, contentUri, useTree3, itemViewHeight, thumbDimen, itemMargin);
      activity2.hostActivity.runOnUiThread(new FileListTask(lvVar, usbVolume3, useTree3, 4));
      break;
    }
    case 4:
      // Posted after the rows, so the indicator goes once the list is shown.
      this.state.activity.fileListLoading.setVisibility(8);
      break;
    // Activates just one of the three buttons (mediaType 1 the second, 2 the third, any other the
    // first) and reinstalls SortClickListener 0, 1 and 2 with this task's volume and tree flag.
    default: {
      CameraSettingsController2 lvVar6 = this.state;
      String usbVolume4 = volumeUuid;
      boolean useTree4 = this.useTree;
      boolean imagesSelected = CameraActivity.mediaType.equals(1);
      CameraActivity camera = lvVar6.activity;
      if (imagesSelected) {
        camera.secondModeButton.setActivated(true);
        camera.firstModeButton.setActivated(false);
        camera.thirdModeButton.setActivated(false);
      } else if (CameraActivity.mediaType.equals(2)) {
        camera.thirdModeButton.setActivated(true);
        camera.firstModeButton.setActivated(false);
        camera.secondModeButton.setActivated(false);
      } else {
        camera.firstModeButton.setActivated(true);
        camera.secondModeButton.setActivated(false);
        camera.thirdModeButton.setActivated(false);
      }
      camera.firstModeButton.setOnClickListener(new SortClickListener(lvVar6, usbVolume4, useTree4, 0));
      camera.secondModeButton.setOnClickListener(new SortClickListener(lvVar6, usbVolume4, useTree4, 1));
      camera.thirdModeButton.setOnClickListener(new SortClickListener(lvVar6, usbVolume4, useTree4, 2));
      break;
    }
    }
  }
}
