package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

/**
 * Delete button of a file browser row: deletes the file (a storage-tree document or a media store
 * item) and takes its row out of the list.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final Context context;
    public final Uri uri;
    public final View row;

    public DeleteClickListener(CameraSettingsController2 controller, Context context, Uri uri, View row) {
        this.controller = controller;
        this.context = context;
        this.uri = uri;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (DocumentsContract.isDocumentUri(this.context, this.uri)) {
                DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
            } else {
                this.context.getContentResolver().delete(this.uri, null, null);
            }
        } catch (Exception e) {
            this.controller.activity.logException(e, new Pair[0]);
            return;
        }
        ((ViewGroup) this.row.getParent()).removeView(this.row);
    }
}
