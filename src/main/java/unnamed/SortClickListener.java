package unnamed;

import android.view.View;

/**
 * A media-type button of the file browser (0 videos, 1 images, 2 other files): lists that type
 * on the same volume.
 */
public final class SortClickListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final String uuid;
    public final boolean useTree;
    public final int mediaType;

    public SortClickListener(CameraSettingsController2 controller, String uuid, boolean useTree, int mediaType) {
        this.controller = controller;
        this.uuid = uuid;
        this.useTree = useTree;
        this.mediaType = mediaType;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity.mediaType = this.mediaType;
        new FileListTask(this.controller, this.uuid, this.useTree, 0).run();
    }
}
