package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * Menu button of a file browser row whose list has no delete button (kind 0: media list, kind 1:
 * storage-tree list): asks with a delete icon and the file's name, and on OK deletes it like
 * DeleteClickListener.
 */
public final class ItemMenuListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final Context context;
    public final Uri uri;
    public final View row;

    public ItemMenuListener(CameraSettingsController2 controller, Context context, Uri uri, View row, int kind) {
        this.controller = controller;
        this.context = context;
        this.uri = uri;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        DeleteClickListener delete = new DeleteClickListener(this.controller, this.context, this.uri, this.row);
        new AlertDialog.Builder(view.getContext())
                .setIcon(android.R.drawable.ic_menu_delete)
                .setTitle(this.uri.getLastPathSegment())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> delete.onClick(view))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
