/*
 * Saves one captured frame as a JPG and then tags it with EXIF metadata on whatever thread runs
 * it. run() first picks the destination: a custom-folder Uri, a MediaStore Uri in DCIM, or a plain
 * file path taken from that Uri when MediaStore is off. It opens a stream there and either copies
 * ready JPEG bytes or compresses a raw pixel buffer to JPEG at quality 100. Only after the streams
 * are closed does it reopen the file to write orientation, size and optional GPS tags. Failures in
 * these steps are logged and reported through camera.showMessage.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Holds the frame as handed over by the capture code. When jpegData is true, buffer already holds
 * JPEG bytes; when false, it holds pixel rows of rowStride bytes with pixelStride bytes per pixel,
 * which are copied straight into an ARGB_8888 bitmap.
 */
public final class ImageSaver implements Runnable {
    public final CameraActivity camera;
    public final boolean jpegData;
    public final ByteBuffer buffer;
    public final int rowStride;
    public final int height;
    public final int pixelStride;
    public final int width;

    public ImageSaver(CameraActivity camera, boolean jpegData, ByteBuffer buffer, int rowStride, int height, int pixelStride, int width) {
        this.camera = camera;
        this.jpegData = jpegData;
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.height = height;
        this.pixelStride = pixelStride;
        this.width = width;
    }

    @Override
    public final void run() {
        int rowStride = this.rowStride;
        int pixelStride = this.pixelStride;
        String[] permissions = CameraActivity.locationPermissions;
        Integer zero = 0;

        CameraActivity camera = this.camera;
        boolean useCustomFolder = camera.useCustomFolder;
        Uri uri = null;

        Context context = camera.context;
        String filePath = null;

        // The custom folder takes priority over MediaStore. A null Uri from either builder ends
        // the save before anything is opened, with message (0) for the custom folder and (1) for
        // MediaStore.
        if (useCustomFolder) {
            uri = camera.createCustomFolderUri(context, CameraActivity.storageFolder, camera.buildFileName(), "jpg", zero);
            if (uri == null) {
                camera.showMessage(0, "Creating JPG file exception (0)");
                return;
            }
        } else {
            uri = camera.createMediaStoreUri(context, CameraActivity.storageFolder, Environment.DIRECTORY_DCIM, camera.buildFileName(), "jpg", zero);
            if (uri == null) {
                camera.showMessage(0, "Creating JPG file exception (1)");
                return;
            }

            // With MediaStore off, the Uri only carries a file path. Clearing uri makes every
            // later branch treat this save as a plain file.
            if (!camera.useMediaStore) {
                filePath = uri.getPath();
                uri = null;
            }
        }

        // At most one of these two ends up non-null, and that one decides where the bytes go. Both
        // stay null if opening fails.
        OutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;

        // True for the plain-file case: either both storage modes are off or uri was cleared
        // above. A custom-folder Uri is never null here, so it always takes the ContentResolver
        // branch.
        if (!camera.useCustomFolder && !camera.useMediaStore || uri == null) {
            // getPath() may return null, so the save is abandoned rather than opening a stream on
            // no path.
            if (filePath == null) {
                camera.showMessage(0, "Error while saving JPG");
                return;
            }

            // Files.newOutputStream needs API 26, so older devices fall back to FileOutputStream.
            // A failure to open is only logged, which leaves the stream null, and the later
            // message then reports an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    outputStream = Files.newOutputStream(new File(filePath).toPath());
                } catch (Exception exception) {
                    camera.logException(exception, new Pair[0]);
                    exception.printStackTrace();
                }
            } else {
                try {
                    fileOutputStream = new FileOutputStream(filePath);
                } catch (Exception exception) {
                    camera.logException(exception, new Pair[0]);
                    exception.printStackTrace();
                }
            }
        } else {
            // Content Uris from the custom folder or MediaStore are written through the
            // ContentResolver.
            ContentResolver contentResolver = camera.context.getContentResolver();

            try {
                outputStream = contentResolver.openOutputStream(uri);
            } catch (Exception exception) {
                camera.logException(exception, new Pair[0]);
                exception.printStackTrace();
            }
        }

        ExifReader exifReader = null;
        ParcelFileDescriptor parcelFileDescriptor = null;

        boolean jpegData = this.jpegData;
        ByteBuffer byteBuffer = this.buffer;
        int height = this.height;
        int width = this.width;

        // The outer catch sees only Throwables the inner one does not handle, such as an Error or
        // anything thrown inside the inner catch body. It runs the same close and tagging steps as
        // the normal path below and then rethrows.
        try {
            try {
                if (!jpegData) {
                    // For raw frames, the direct buffer is sized rowStride * height so it holds
                    // every padded row. Rewinding before and after put makes both the copy and the
                    // bitmap read start at byte 0. If the source has more bytes than that, put
                    // throws and the inner catch reports an error.
                    ByteBuffer allocateDirect = ByteBuffer.allocateDirect(rowStride * height);
                    ((Buffer)allocateDirect).rewind();
                    allocateDirect.put(byteBuffer);
                    ((Buffer)allocateDirect).rewind();

                    // Row padding is folded into the bitmap width
                    int calculatedRowStride = (rowStride - pixelStride * width) / pixelStride;
                    int actualWidth = width + calculatedRowStride;

                    Bitmap bitmap = Bitmap.createBitmap(actualWidth, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(allocateDirect);
                    // width now holds the padded width, and that is the value later written to the
                    // ImageWidth tag.
                    width = actualWidth;

                    // Writes to whichever stream opened. If neither did, the bitmap is still built
                    // and recycled but nothing is written.
                    if (outputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    } else if (fileOutputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    }

                    bitmap.recycle();
                } else {
                    // JPEG frames are copied from the buffer's current position to its limit and
                    // written unchanged.
                    int remaining = byteBuffer.remaining();
                    byte[] byteArray = new byte[remaining];
                    byteBuffer.get(byteArray);

                    if (outputStream != null) {
                        outputStream.write(byteArray);
                    } else if (fileOutputStream != null) {
                        fileOutputStream.write(byteArray);
                    }
                }

                // Success is reported whenever a stream was opened. Exceptions thrown while
                // writing go to the catch below instead.
                camera.showMessage(0, outputStream != null || fileOutputStream != null ? "JPG was saved successfully" : "Error while saving JPG");
            } catch (Exception exception) {
                camera.showMessage(0, "Error while saving JPG");
                camera.logException(exception, new Pair[0]);
                exception.printStackTrace();
            }
        } catch (Throwable throwable) {
            // This Throwable path repeats the normal path below step for step: close both streams,
            // reopen the file, write the tags, then close the descriptor.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception exception) {
                    camera.logException(exception, new Pair[0]);
                    exception.printStackTrace();
                }
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception exception) {
                    camera.logException(exception, new Pair[0]);
                    exception.printStackTrace();
                }
            }

            if (!camera.useCustomFolder && !camera.useMediaStore || uri == null) {
                if (filePath != null) {
                    try {
                        exifReader = new ExifReader(filePath);
                    } catch (Exception exception) {
                        camera.logException(exception, new Pair[0]);
                        exception.printStackTrace();
                    }
                }
            } else {
                ContentResolver contentResolver = camera.context.getContentResolver();

                try {
                    parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "rw");
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    exifReader = new ExifReader(fileDescriptor);
                } catch (Exception exception) {
                    camera.logException(exception, new Pair[0]);
                    exception.printStackTrace();
                }
            }

            if (exifReader != null) {
                try {
                    // Map the rotation in degrees to an EXIF orientation value
                    int orientation;
                    switch (camera.getRotationDegrees(false)) {
                        case 0:
                        default:
                            orientation = 1;
                            break;
                        case 90:
                            orientation = 6;
                            break;
                        case 180:
                            orientation = 3;
                            break;
                        case 270:
                            orientation = 8;
                            break;
                    }

                    exifReader.setAttribute("Orientation", String.valueOf(orientation));
                    exifReader.setAttribute("ImageWidth", String.valueOf(width));
                    exifReader.setAttribute("ImageLength", String.valueOf(height));

                    // GPS tags are added only when GPS tagging is on and the location
                    // permissions are held. Otherwise only orientation and size are written.
                    if (CameraActivity.gpsLocationEnabled > 0 && camera.permissionHelper.hasPermissions(permissions)) {
                        camera.permissionHelper.requestLocation();
                        Location location = camera.lastLocation;
                        if (location != null) {
                            exifReader.setAttribute("GPSLatitude", CameraMathUtils.formatGpsCoordinate(location.getLatitude()));

                            String latitudeRef = camera.lastLocation.getLatitude() > 0.0 ? "N" : "S";
                            exifReader.setAttribute("GPSLatitudeRef", latitudeRef);

                            exifReader.setAttribute("GPSLongitude", CameraMathUtils.formatGpsCoordinate(camera.lastLocation.getLongitude()));

                            String longitudeRef = camera.lastLocation.getLongitude() > 0.0 ? "E" : "W";
                            exifReader.setAttribute("GPSLongitudeRef", longitudeRef);

                            if (camera.lastLocation.hasAltitude()) {
                                // Altitude is rounded and written as an EXIF rational, so 123.6
                                // becomes "124/1". Ref "0" marks above sea level, "1" below.
                                exifReader.setAttribute("GPSAltitude", Math.abs(Math.round(camera.lastLocation.getAltitude())) + "/1");
                                exifReader.setAttribute("GPSAltitudeRef", camera.lastLocation.getAltitude() < 0.0 ? "1" : "0");
                            }

                            // A fix time of 0 counts as absent, and then no timestamp is written.
                            // SimpleDateFormat formats it in UTC.
                            if (camera.lastLocation.getTime() != 0L) {
                                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                exifReader.setAttribute("GPSTimeStamp", timeFormat.format(camera.lastLocation.getTime()));
                            }
                        }
                    }

                    exifReader.saveAttributes();
                } catch (Exception exception) {
                    camera.logException(exception, new Pair[0]);
                    exception.printStackTrace();
                }
            }

            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (Exception exception) {
                    camera.logException(exception, new Pair[0]);
                    exception.printStackTrace();
                }
            }

            throw throwable;
        }

        // The streams are closed before the file is reopened for EXIF, so the encoded bytes are
        // written out first. Close failures are only logged.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception exception) {
                camera.logException(exception, new Pair[0]);
                exception.printStackTrace();
            }
        }

        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (Exception exception) {
                camera.logException(exception, new Pair[0]);
                exception.printStackTrace();
            }
        }

        // The file is reopened by the same rule used for writing. Plain files are opened by path;
        // otherwise a read-write descriptor comes from the ContentResolver and the ExifReader is
        // built on it.
        if (!camera.useCustomFolder && !camera.useMediaStore || uri == null) {
            if (filePath != null) {
                try {
                    exifReader = new ExifReader(filePath);
                } catch (Exception exception) {
                    camera.logException(exception, new Pair[0]);
                    exception.printStackTrace();
                }
            }
        } else {
            ContentResolver contentResolver = camera.context.getContentResolver();

            try {
                // Any failure here is logged and leaves exifReader null, which skips all tagging.
                parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "rw");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                exifReader = new ExifReader(fileDescriptor);
            } catch (Exception exception) {
                camera.logException(exception, new Pair[0]);
                exception.printStackTrace();
            }
        }

        if (exifReader != null) {
            try {
                // Map the rotation in degrees to an EXIF orientation value
                int orientation;
                // Example: a result of 90 gives tag 6. Any value other than 0, 90, 180 or 270
                // falls to the default and is tagged 1, the same as 0.
                switch (camera.getRotationDegrees(false)) {
                    case 0:
                    default:
                        orientation = 1;
                        break;
                    case 90:
                        orientation = 6;
                        break;
                    case 180:
                        orientation = 3;
                        break;
                    case 270:
                        orientation = 8;
                        break;
                }

                // Width and height are the values used for the JPEG, so for raw frames the padded
                // width is written.
                exifReader.setAttribute("Orientation", String.valueOf(orientation));
                exifReader.setAttribute("ImageWidth", String.valueOf(width));
                exifReader.setAttribute("ImageLength", String.valueOf(height));

                // The tags use whatever camera.lastLocation holds right after requestLocation
                // returns. If it is null, no GPS tags are written and only orientation and size
                // are saved.
                if (CameraActivity.gpsLocationEnabled > 0 && camera.permissionHelper.hasPermissions(permissions)) {
                    camera.permissionHelper.requestLocation();
                    Location location = camera.lastLocation;
                    if (location != null) {
                        exifReader.setAttribute("GPSLatitude", CameraMathUtils.formatGpsCoordinate(location.getLatitude()));

                        // A latitude of exactly 0.0 is tagged S and a longitude of exactly 0.0 is
                        // tagged W, because only values above zero take N or E.
                        String latitudeRef = camera.lastLocation.getLatitude() > 0.0 ? "N" : "S";
                        exifReader.setAttribute("GPSLatitudeRef", latitudeRef);

                        exifReader.setAttribute("GPSLongitude", CameraMathUtils.formatGpsCoordinate(camera.lastLocation.getLongitude()));

                        String longitudeRef = camera.lastLocation.getLongitude() > 0.0 ? "E" : "W";
                        exifReader.setAttribute("GPSLongitudeRef", longitudeRef);

                        if (camera.lastLocation.hasAltitude()) {
                            // Example: an altitude of -12.4 rounds to -12, is written as 12/1 and
                            // gets ref 1.
                            exifReader.setAttribute("GPSAltitude", Math.abs(Math.round(camera.lastLocation.getAltitude())) + "/1");
                            exifReader.setAttribute("GPSAltitudeRef", camera.lastLocation.getAltitude() < 0.0 ? "1" : "0");
                        }

                        if (camera.lastLocation.getTime() != 0L) {
                            // Only hour, minute and second of the fix time are kept, formatted in
                            // UTC. No date tag is written here.
                            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            exifReader.setAttribute("GPSTimeStamp", timeFormat.format(camera.lastLocation.getTime()));
                        }
                    }
                }

                // saveAttributes writes the tags to the file. A failure here or in any setter is
                // logged, and the JPG stays as it was written.
                exifReader.saveAttributes();
            } catch (Exception exception) {
                camera.logException(exception, new Pair[0]);
                exception.printStackTrace();
            }
        }

        // The descriptor is closed only after saveAttributes has run on the ExifReader built from
        // it.
        if (parcelFileDescriptor != null) {
            try {
                parcelFileDescriptor.close();
            } catch (Exception exception) {
                camera.logException(exception, new Pair[0]);
                exception.printStackTrace();
            }
        }
    }
}
