package unnamed;

import android.view.View;

/**
 * Click on a volume tab of the file browser: lists that volume's recordings. An external volume
 * without a granted folder opens the system folder picker instead (request 1034).
 */
public final class StorageButtonListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final String uuid;
    public final boolean hasTreePermission;
    public final String storageType;

    public StorageButtonListener(CameraSettingsController2 controller, String uuid, boolean hasTreePermission, String storageType) {
        this.controller = controller;
        this.uuid = uuid;
        this.hasTreePermission = hasTreePermission;
        this.storageType = storageType;
    }

    @Override
    public final void onClick(View view) {
        boolean external = this.storageType.equalsIgnoreCase("secondary") || this.storageType.equalsIgnoreCase("thirty");
        if (external && !this.hasTreePermission) {
            this.controller.selectStorageVolume(this.uuid);
            return;
        }
        new FileListTask(this.controller, this.uuid, this.hasTreePermission, 0).run();
    }
}
