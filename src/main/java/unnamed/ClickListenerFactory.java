package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 1: a GPU preset button. It selects its value, marks itself as the selected button and
 * has the camera handler rebuild the colour matrix and curves (DispatchRunnable2 kind 1).
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final CameraSettingsController2 controller;
    public final Integer value;
    public final int kind;

    public ClickListenerFactory(CameraSettingsController2 controller, Integer value, int kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity.selectedValue = this.value;
        ViewGroup container = (ViewGroup) view.getParent();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setSelected(child == view);
        }
        CameraActivity activity = this.controller.activity;
        if (activity.cameraHandler != null) {
            activity.cameraHandler.post(new DispatchRunnable2(1, this));
        }
    }
}
