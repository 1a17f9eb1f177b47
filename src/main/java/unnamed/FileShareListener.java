/*
 * Opens or shares a captured file's URI through a system chooser when the bound view is clicked.
 * Mode 0 opens it with a VIEW intent that carries the URI as data. Any other mode sends it with a
 * SEND intent that carries the URI as the stream extra. Both paths take the MIME type from the
 * static CameraActivity.captureMode and container, add the same two flag sets, and launch through
 * the controller's activity. If launching throws, they show one error message.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class FileShareListener implements View.OnClickListener {
    /**
     * 0 selects the open-with path; every other value selects the share path.
     */
    public final int mode;
    public final CameraSettingsController2 item;
    /**
     * The file handed to the target app: intent data in mode 0, the stream extra otherwise.
     */
    public final Uri uri;

    public FileShareListener(CameraSettingsController2 item, Uri uri, int mode) {
        this.mode = mode;
        this.item = item;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        String Type;
        switch (this.mode) {
            case 0:
                CameraActivity activity = item.activity;
                Uri uri = this.uri;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(335544320);
                // captureMode 2 gives an MXF or ZIP type, chosen case-insensitively from
                // container; 1 gives images; anything else gives video.
                if (CameraActivity.captureMode.equals(2)) {
                    if ((CameraActivity.container.equalsIgnoreCase("mxf"))) {
                        Type = "application/mxf";
                    }
                    else {
                        Type = "application/zip";
                    }
                    intent.setDataAndType(uri, Type);
                }
                else if (CameraActivity.captureMode.equals(1)) {
                    intent.setDataAndType(uri, "image/*");
                } else {
                    intent.setDataAndType(uri, "video/*");
                }
                intent.addFlags(3);
                try {
                    // The chooser gets a null title; any exception from launching ends the click
                    // with an error message instead of propagating.
                    activity.launchIntent(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    activity.showMessage(0, "Error sharing file");
                    return;
                }
                break;
            default:
                CameraActivity activity2 = item.activity;
                Intent intent2 = new Intent("android.intent.action.SEND");
                // The send path sets the type apart from the URI, unlike the view path, which sets
                // both in one call.
                intent2.putExtra("android.intent.extra.STREAM", this.uri);
                if (CameraActivity.captureMode.equals(2)) {
                    if ((CameraActivity.container.equalsIgnoreCase("mxf"))) {
                        Type = "application/mxf";
                    }
                    else {
                        Type = "application/zip";
                    }
                    intent2.setType(Type);
                }
                else if (CameraActivity.captureMode.equals(1)) {
                    intent2.setType("image/*");
                } else {
                    intent2.setType("video/*");
                }
                intent2.addFlags(335544320);
                intent2.addFlags(3);
                try {
                    activity2.launchIntent(Intent.createChooser(intent2, null));
                } catch (Exception e2) {
                    activity2.showMessage(0, "Error sharing file");
                    return;
                }
                break;
        }
    }
}
