package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.view.View;
import android.view.ViewGroup;

/**
 * The delete button of a storage menu row: gives up every persisted folder grant on that volume.
 * Recording falls back to the primary volume if it was this one, and the button leaves the row.
 */
public final class StorageReleaseClickListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final String uuid;
    public final ContentResolver resolver;
    public final String kind;
    public final Context context;

    public StorageReleaseClickListener(CameraSettingsController2 controller, String uuid, ContentResolver resolver, String kind, Context context) {
        this.controller = controller;
        this.uuid = uuid;
        this.resolver = resolver;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Same match as buildStorageRow: the grant's path names the volume uuid.
        for (UriPermission permission : this.resolver.getPersistedUriPermissions()) {
            String path = permission.getUri().getPath();
            if (path != null && path.toLowerCase().contains(this.uuid.toLowerCase())) {
                this.resolver.releasePersistableUriPermission(permission.getUri(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        CameraActivity activity = this.controller.activity;
        if (this.uuid.equalsIgnoreCase(activity.storageUuid)) {
            activity.storageUuid = null;
        }
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
