package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * UI-thread view updates: kind 0 shows or hides a view (if there is one), kind 1 marks a freshly
 * built storage button as the selected volume. Kind 2 steps the controller's shutter index off the
 * UI thread.
 */
public final class SetupTask implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public SetupTask(View view, boolean visible, int kind) {
        this.target = view;
        this.flag = visible;
        this.kind = kind;
    }

    public SetupTask(CameraSettingsController2 controller, boolean increase, int kind) {
        this.target = controller;
        this.flag = increase;
        this.kind = kind;
    }

    public SetupTask(boolean selected, Button button) {
        this.target = button;
        this.flag = selected;
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A Bluetooth device's row (found by its tag) is absent while the list has no rows.
                if (this.target != null) ((View) this.target).setVisibility(this.flag ? View.VISIBLE : View.GONE);
                return;
            case 1:
                ((Button) this.target).setSelected(this.flag);
                return;
            case 2:
                ((CameraSettingsController2) this.target).stepSensitivity(this.flag);
                return;
            default:
                return;
        }
    }
}
