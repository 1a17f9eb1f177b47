package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 1: a touch on the profile spinner marks the next selection as the user's own
 * (SpinnerItemListener kind 3). The touch itself is not consumed.
 */
public final class SpinnerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final CameraSettingsController2 controller;

    public SpinnerTouchListener(int kind, CameraSettingsController2 controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.kind == 1 && event.getAction() == MotionEvent.ACTION_UP) {
            this.controller.spinnerTouched = true;
        }
        return false;
    }
}
