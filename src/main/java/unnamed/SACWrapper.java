package unnamed;

import android.content.UriPermission;
import android.view.View;

/**
 * Click on a volume row of the storage menu: the volume becomes the recording storage (a null uuid
 * is the primary volume), with the folder granted on it or none. An external volume without a
 * granted folder asks for one first through the folder picker (request 1034).
 */
public final class SACWrapper implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final String kind;
    public final String uuid;
    public final boolean granted;

    public SACWrapper(CameraSettingsController2 controller, String kind, String uuid, boolean granted) {
        this.controller = controller;
        this.kind = kind;
        this.uuid = uuid;
        this.granted = granted;
    }

    @Override
    public final void onClick(View view) {
        boolean external = this.kind.equalsIgnoreCase("secondary") || this.kind.equalsIgnoreCase("thirty");
        if (external && !this.granted) {
            this.controller.selectStorageVolume(this.uuid);
            return;
        }
        CameraSettingsController2.clearStorageSelection(this.controller.activity.storageMenuLayout);
        view.setSelected(true);
        CameraActivity activity = this.controller.activity;
        activity.storageUuid = this.uuid;
        // The folder goes with its volume: the phone records into DCIM, a card into its granted tree.
        CameraActivity.storageFolder = null;
        for (UriPermission grant : view.getContext().getContentResolver().getPersistedUriPermissions()) {
            if (external && grant.getUri().getPath().toLowerCase().contains(this.uuid.toLowerCase())) {
                CameraActivity.storageFolder = grant.getUri().toString();
            }
        }
        activity.useCustomFolder = CameraActivity.storageFolder != null;
        activity.preferences.edit().putString("storage_uuid", this.uuid).putString("storage_folder", CameraActivity.storageFolder).apply();
    }
}
