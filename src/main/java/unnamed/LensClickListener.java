package unnamed;

import android.view.View;

/**
 * Kind 2: a button of the lens list (ActionClickListener4 1); data is the lens entry
 * {id, focal, name, kind}, and a tap switches the camera to that id.
 */
public final class LensClickListener implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final String[] data;
    public final int kind;

    public LensClickListener(CameraSettingsController2 controller, String[] data, int kind) {
        this.controller = controller;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.controller.switchProfile(this.data[0], false);
    }
}
