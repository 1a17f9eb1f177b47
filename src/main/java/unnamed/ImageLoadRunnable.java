/*
 * Fills an ImageView on the host's behalf. A non-null bitmap is shown directly; otherwise a
 * background resource is chosen from a media type. Both modes check the host's running flag first,
 * so a stopped host leaves the view untouched. The constructor only stores its arguments, and
 * every choice is made in run.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * mode 0 shows a thumbnail chosen by CameraActivity.mediaType, and any other mode chooses by
 * mimeType. Nothing is shown once the host is no longer running.
 */
public final class ImageLoadRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 reads the static mediaType and treats mimeType as a rotation,
     * while any other value matches words inside mimeType.
     */
    public final int mode;

    public final CameraSettingsController2 host;
    public final Bitmap bitmap;
    public final ImageView imageView;
    /**
     * In mode 0 this is a rotation in degrees written as a decimal string; in other modes it is a
     * MIME type, which must be non-null whenever bitmap is null.
     */
    public final String mimeType;


    public ImageLoadRunnable(CameraSettingsController2 cameraSettingsController2, Bitmap bitmap, ImageView imageView, String str, int i) {
        this.mode = i;
        this.host = cameraSettingsController2;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.mimeType = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CameraSettingsController2 cameraSettingsController22 = host;
                Bitmap bitmap = this.bitmap;
                ImageView imageView = this.imageView;
                String str = this.mimeType;
                // The view is touched only while the host is running.
                if (cameraSettingsController22.running) {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        if (str != null) {
                            // Parsed as a whole number of degrees, so "90" turns the view a
                            // quarter turn, while a non-numeric string such as "abc" throws
                            // NumberFormatException.
                            imageView.setRotation(Integer.parseInt(str));
                            return;
                        }
                        return;
                    } else if (CameraActivity.mediaType.equals(0)) {
                        // mediaType values 0, 1, 3 and 2 use the same resources as the video,
                        // image, audio and zip branches of the other mode.
                        imageView.setBackgroundResource(2131165495);
                        return;
                    } else if (CameraActivity.mediaType.equals(1)) {
                        imageView.setBackgroundResource(2131165432);
                        return;
                    } else if (CameraActivity.mediaType.equals(3)) {
                        imageView.setBackgroundResource(2131165391);
                        return;
                    } else if (CameraActivity.mediaType.equals(2)) {
                        imageView.setBackgroundResource(2131165498);
                        return;
                    } else {
                        // Any mediaType value other than 0, 1, 2 or 3 gets the fallback resource.
                        imageView.setBackgroundResource(2131165419);
                        return;
                    }
                } else {
                    return;
                }
            default:
                CameraSettingsController2 cameraSettingsController23 = host;
                Bitmap bitmap2 = this.bitmap;
                ImageView imageView2 = this.imageView;
                String str2 = this.mimeType;
                if (cameraSettingsController23.running) {
                    if (bitmap2 != null) {
                        imageView2.setImageBitmap(bitmap2);
                        return;
                    } else if (str2.toLowerCase().contains("video")) {
                        imageView2.setBackgroundResource(2131165495);
                        return;
                    } else if (str2.toLowerCase().contains("image")) {
                        imageView2.setBackgroundResource(2131165432);
                        return;
                    } else if (str2.toLowerCase().contains("audio")) {
                        imageView2.setBackgroundResource(2131165391);
                        return;
                    } else if (str2.toLowerCase().contains("zip")) {
                        imageView2.setBackgroundResource(2131165498);
                        return;
                    } else {
                        // Types that contain none of the four words, such as text/plain, get the
                        // same fallback resource that mode 0 uses.
                        imageView2.setBackgroundResource(2131165419);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
