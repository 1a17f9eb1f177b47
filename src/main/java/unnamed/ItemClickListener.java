package unnamed;

import android.net.Uri;
import android.view.View;

/**
 * A recorded file's row or share button: even kinds open the file, odd kinds share it, through
 * the file list's FileShareListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final Uri uri;
    public final String mimeType;
    public final int kind;

    public ItemClickListener(CameraSettingsController2 controller, Uri uri, String mimeType, int kind) {
        this.controller = controller;
        this.uri = uri;
        this.mimeType = mimeType;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new FileShareListener(this.controller, this.uri, this.kind % 2).onClick(view);
    }
}
